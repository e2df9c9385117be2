/*
 * Shows the agreement screen. onCreate inflates the layout, binds views with ButterKnife and then
 * calls initViews, which shows the back button and title and loads a bundled HTML asset into the
 * WebView. The back button finishes the activity.
 */
package com.sylatia.huohui.business.ui.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.wv_content)
    WebView wvContent;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    private void initViews() {
        setupTitleBar();
        loadAgreement();
    }

    private void loadAgreement() {
        wvContent.loadUrl("file:///android_asset/agreement.html");
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getText(R.string.title_agreement));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must come before initViews, because setupTitleBar and loadAgreement use the
        // bound fields, which are null until then.
        ButterKnife.bind(this);
        initViews();
    }
}
