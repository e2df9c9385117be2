/*
 * Lets a member edit a short advertising text for their store, pick one of four themes, then
 * preview or submit it. On each resume it loads the store detail from company/detail, fills the
 * editor, checks the saved theme and records the review status. Submit sends the theme number and
 * trimmed text to company/update only for a member whose text is not under review, with a theme
 * chosen and non-empty text. Preview shows the text in a popup layout chosen by theme and does not
 * require membership.
 */
package com.sylatia.huohui.business.ui.vip;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseFragment;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;
import com.sylatia.huohui.business.util.PopupHelper;

import java.util.HashMap;

public class EditDocFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rg_doc_theme)
    RadioGroup rgDocTheme;
    @BindView(R.id.et_doc_content)
    EditText etDocContent;
    @BindView(R.id.tv_theme_label)
    TextView tvThemeLabel;
    @BindView(R.id.tv_doc_content_count_tips)
    TextView tvDocContentCountTips;
    /**
     * Filled by the detail load and shown on every preview popup; it stays null until that load
     * succeeds.
     */
    String companyName;
    /**
     * Read from the key_is_vip argument in onCreate and false by default, including when no
     * arguments were passed.
     */
    boolean isVip;
    // memberTextStatus value while the text is waiting for review
    String pendingStatus = "1";
    /**
     * Starts as "0" so submit is allowed before the detail load; the load replaces it with the
     * server value, and a successful submit sets it to pendingStatus.
     */
    String memberTextStatus = "0";

    /**
     * Maps the checked radio id to the theme number sent to the server and used by preview. The
     * four theme buttons give 1 to 4, and any other id, such as the -1 RadioGroup reports when
     * nothing is checked, gives 0, which callers treat as no theme chosen.
     */
    private int themeIdToType(int id) {
        int type = 0;
        switch (id) {
            case R.id.rb_main_product:
                type = 1;
                break;
            case R.id.rb_grand_opening:
                type = 2;
                break;
            case R.id.rb_little_story:
                type = 3;
                break;
            case R.id.rb_promotion:
                type = 4;
                break;
        }
        return type;
    }

    /**
     * Arguments are set only when extras exist, so a null bundle leaves getArguments() null and
     * isVip false.
     */
    public static Fragment newInstance(Bundle extras) {
        EditDocFragment fragment = new EditDocFragment();
        if (extras != null) {
            fragment.setArguments(extras);
        }
        return fragment;
    }

    private void bindListeners() {
        rgDocTheme.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            tvThemeLabel.setText("#" + button.getText().toString() + "#");
        });
        etDocContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows 30 minus the current length, so 12 characters give 18; it also runs for
                // the setText done by the detail load.
                int len = s.length();
                tvDocContentCountTips.setText("还可以输入" + (30 - len) + "个字");
            }
        });
    }

    /**
     * Fills the editor from a successful detail response; if the saved text is still under review,
     * the editor is disabled and a dialog asks the user to wait for review.
     */
    private void showDocContent(ApiResponse result) {
        companyName = result.getString("companyName");
        etDocContent.setText(result.getString("results>memberText"));
        memberTextStatus = result.getString("results>memberTextStatus");
        checkThemeRadio(result.getString("results>memberType"));

        if (memberTextStatus.equals(pendingStatus)) {
            etDocContent.setEnabled(false);
            new MaterialDialog.Builder(activity)
                    .content("您的广告词正在审核中，请审核完成后再进行修改")
                    .positiveText("确定")
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();

        }
    }

    /**
     * Inverse of themeIdToType for the server values "1" to "4"; any other value leaves the radio
     * group unchanged.
     */
    private void checkThemeRadio(String typeStr) {
        switch (typeStr) {
            case "1":
                rgDocTheme.check(R.id.rb_main_product);
                break;
            case "2":
                rgDocTheme.check(R.id.rb_grand_opening);
                break;
            case "3":
                rgDocTheme.check(R.id.rb_little_story);
                break;
            case "4":
                rgDocTheme.check(R.id.rb_promotion);
                break;
        }
    }

    /**
     * Requests the store detail for the saved store id through the alternate URL. The progress
     * dialog is dismissed whatever the result; a nonzero code shows the server message, and code 0
     * fills the editor.
     */
    private void loadCompanyDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", AppSettings.getValue("key_store_id"));
        MaterialDialog dialog = ActivityUtils.showProgressDialog(activity, null, null);
        ApiHelper.requestWithAltUrl(activity, "company/detail", map, result -> {
            ActivityUtils.dismissDelayed(dialog);
            if (result.code != 0) {
                ActivityUtils.showToast(activity, result.message);
            } else {
                showDocContent(result);
            }
        });
    }

    /**
     * The checks run in order and each stops at its toast: not a member, text under review, no
     * theme (type 0), then empty text after trimming. Only when all pass is the update sent with
     * the theme number, text and store id.
     */
    private void submitDoc() {
        if (!isVip) {
            ActivityUtils.showToast(this.activity, "需要成为会员才能使用");
        } else if (memberTextStatus.equals(pendingStatus)) {
            ActivityUtils.showToast(this.activity, "正在审核中，预计一个工作日内完成");
        } else {
            int memberType = themeIdToType(rgDocTheme.getCheckedRadioButtonId());
            String memberText = etDocContent.getText().toString().trim();
            if (memberType == 0) {
                ActivityUtils.showToast(this.activity, "请选择文案主题");
            } else if (TextUtils.isEmpty(memberText)) {
                ActivityUtils.showToast(this.activity, "请填写文案内容");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("member_type", memberType);
                map.put("member_text", memberText);
                map.put("id", AppSettings.getValue("key_store_id"));
                MaterialDialog dialog = ActivityUtils.showProgressDialog(this.activity, null, null);
                ApiHelper.request(this.activity, "company/update", map, result -> {
                    ActivityUtils.dismissDelayed(dialog);
                    if (result.code != 0) {
                        ActivityUtils.showToast(activity, result.message);
                    } else {
                        ActivityUtils.showToast(activity, "编辑成功！");
                        // After a successful update the text counts as under review. Another
                        // submit shows the review toast until a later load returns a different
                        // status.
                        etDocContent.setEnabled(false);
                        memberTextStatus = pendingStatus;
                    }
                });
            }
        }
    }

    /**
     * The four popup setups follow one pattern: the receive button only dismisses the popup, the
     * tips view shows the text and the store view shows companyName. They differ in which asset
     * fonts go on which view.
     */
    private void setUpHotSalePopup(String text, View view, PopupWindow window) {
        TextView tvPacketTips = view.findViewById(R.id.tv_packet_tips);
        TextView tvPacketStore = view.findViewById(R.id.tv_packet_store);
        view.findViewById(R.id.btn_receive_immediately).setOnClickListener(v -> window.dismiss());
        tvPacketTips.setText(text);
        tvPacketStore.setText(companyName);
        tvPacketTips.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/方正少儿_GBK_0.ttf"));
        tvPacketStore.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/方正正中黑简体_1.TTF"));
    }

    private void setUpGrandOpeningPopup(String text, View view, PopupWindow window) {
        TextView tvPacketTips = view.findViewById(R.id.tv_packet_tips);
        TextView tvPacketStore = view.findViewById(R.id.tv_packet_store);
        view.findViewById(R.id.btn_receive_immediately).setOnClickListener(v -> window.dismiss());
        tvPacketTips.setText(text);
        tvPacketStore.setText(companyName);
        tvPacketStore.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/SourceHanSansCN-Bold.otf"));
    }

    private void setUpLittleStoryPopup(String text, View view, PopupWindow window) {
        TextView tvPacketTips = view.findViewById(R.id.tv_packet_tips);
        TextView tvPacketStore = view.findViewById(R.id.tv_packet_store);
        view.findViewById(R.id.btn_receive_immediately).setOnClickListener(v -> window.dismiss());
        tvPacketTips.setText(text);
        tvPacketStore.setText(companyName);
        tvPacketTips.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/方正卡通简体_0.ttf"));
    }

    private void setUpPromotionPopup(String text, View view, PopupWindow window) {
        TextView tvPacketTips = view.findViewById(R.id.tv_packet_tips);
        TextView tvPacketStore = view.findViewById(R.id.tv_packet_store);
        view.findViewById(R.id.btn_receive_immediately).setOnClickListener(v -> window.dismiss());
        tvPacketTips.setText(text);
        tvPacketStore.setText(companyName);
        tvPacketTips.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FZMWFont_0.ttf"));
        tvPacketStore.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/SourceHanSansCN-Bold.otf"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isVip = getArguments().getBoolean("key_is_vip", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_doc, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set here, before bindListeners and before onResume, which uses it for dialogs and the
        // detail load.
        activity = getActivity();
        bindListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, leaving the view fields null until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Non-members only get a notice, and the detail still loads on every resume, which also
     * refreshes the review status.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isVip) {
            new MaterialDialog.Builder(activity)
                    .content("该功能需要充值会员才能使用，当前可以预览效果")
                    .positiveText("确定")
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();

        }
        loadCompanyDetail();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        submitDoc();
    }

    @OnClick(R.id.btn_preview)
    public void preview() {
        // Preview ignores membership and review status. An empty text falls back to the hint
        // string, and the theme number picks the popup layout, with 0 giving the choose-a-theme
        // toast.
        int memberType = themeIdToType(rgDocTheme.getCheckedRadioButtonId());
        String memberText = etDocContent.getText().toString().trim();
        if (TextUtils.isEmpty(memberText)) {
            memberText = getText(R.string.hint_fill_words_to_show_customer).toString();
        }
        // A separate final copy is needed because memberText is reassigned above and the popup
        // lambdas capture it.
        final String popupText = memberText;
        switch (memberType) {
            case 1:
                PopupHelper.showPopup(activity, R.layout.activity_main, R.layout.popup_packet_hot_sale, (view, window) -> setUpHotSalePopup(popupText, view, window));
                break;
            case 2:
                PopupHelper.showPopup(activity, R.layout.activity_main, R.layout.popup_packet_grand_opening, (view, window) -> setUpGrandOpeningPopup(popupText, view, window));
                break;
            case 3:
                PopupHelper.showPopup(activity, R.layout.activity_main, R.layout.popup_packet_little_story, (view, window) -> setUpLittleStoryPopup(popupText, view, window));
                break;
            case 4:
                PopupHelper.showPopup(activity, R.layout.activity_main, R.layout.popup_packet_promotion, (view, window) -> setUpPromotionPopup(popupText, view, window));
                break;
            default:
                ActivityUtils.showToast(this.activity, "请选择文案主题");
                break;
        }

    }
}
