/*
 * Hosts the member screens. On creation it shows the title and back arrow and places the
 * privileges fragment in the container, and two text views swap between the privileges fragment
 * and the text editor. Both fragments receive the intent's extras unchanged, so the key_is_vip
 * flag the editor reads comes from whoever started this activity.
 */
package com.sylatia.huohui.business.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;

public class VipActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content)
    FrameLayout content;

    Bundle extras;

    private void showPrivileges() {
        initTitleBar();
        ActivityUtils.replaceFragment(activity, PrivilegeFragment.newInstance(extras));
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getText(R.string.title_vip));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_edit_doc)
    public void editDoc() {
        ActivityUtils.replaceFragment(activity, EditDocFragment.newInstance(extras));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binding must follow setContentView so the ids resolve. The extras may be null when the
        // intent carries none, which leaves the editor's isVip false.
        ButterKnife.bind(this);

        extras = getIntent().getExtras();

        showPrivileges();
    }

    @OnClick(R.id.tv_privileges)
    public void privileges() {
        ActivityUtils.replaceFragment(activity, PrivilegeFragment.newInstance(extras));
    }
}
