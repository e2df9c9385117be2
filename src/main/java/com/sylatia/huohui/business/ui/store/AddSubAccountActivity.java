/*
 * Adds a store sub-account, or edits one when the starting intent carries key_id. onCreate reads
 * key_id into accountId and pre-fills name and phone before init sets the title, so both steps see
 * the mode. Confirm trims and checks the two fields, then posts to company_sub_account/add or
 * /update with the company id. On success it shows a toast and finishes.
 */
package com.sylatia.huohui.business.ui.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;

import java.util.HashMap;

public class AddSubAccountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;

    /**
     * Null or empty means add mode. Otherwise it holds the id of the account being edited, which
     * is sent as the id parameter.
     */
    String accountId;

    private void init() {
        initTitle();
    }

    private void fillFromBundle(Bundle extras) {
        // Without an accountId the extras are ignored, so add mode always starts with empty fields
        // even if key_name or key_tel were passed.
        if (extras == null || TextUtils.isEmpty(accountId)) {
            return;
        }
        etName.setText(extras.getString("key_name"));
        etTel.setText(extras.getString("key_tel"));
    }

    private void initTitle() {
        int title = TextUtils.isEmpty(accountId) ? R.string.title_add : R.string.title_edit;
        tvTitle.setText(getText(title));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        submit();
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        // Name is checked before phone, so with both empty only the name prompt appears. Input
        // that is only whitespace counts as empty after trim.
        if (TextUtils.isEmpty(name)) {
            ActivityUtils.showToast(activity, "请填写姓名");
            return;
        } else if (TextUtils.isEmpty(tel)) {
            ActivityUtils.showToast(activity, "请填写手机号");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("telephone", tel);
        params.put("name", name);
        String domain = "company_sub_account/add";
        if (!TextUtils.isEmpty(accountId)) {
            domain = "company_sub_account/update";
            params.put("id", accountId);
        }
        ApiHelper.request(activity, domain, params, AddSubAccountCallback.create(this));
    }

    static void handleSubmitResult(AddSubAccountActivity activity, ApiResponse resp) {
        // On failure the screen stays open with the entered values, ready for another attempt.
        if (resp.code != 0) {
            ActivityUtils.showToast(activity, resp.message);
        } else {
            String msg = TextUtils.isEmpty(activity.accountId) ? "添加成功！" : "编辑成功！";
            ActivityUtils.showToast(activity, msg);
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_account);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Must be set before fillFromBundle and init, which both branch on accountId.
            accountId = extras.getString("key_id");
            fillFromBundle(extras);
        }
        init();
    }
}
