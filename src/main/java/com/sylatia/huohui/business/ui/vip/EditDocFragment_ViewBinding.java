/*
 * Connects an EditDocFragment to its inflated view. The constructor fills the fragment's theme
 * group, editor and two text fields, and wires debouncing click listeners from the preview and
 * submit buttons to preview() and submit(). unbind, called from the fragment's onDestroyView,
 * nulls those fields and detaches both listeners, and it throws if called a second time.
 */
package com.sylatia.huohui.business.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class EditDocFragment_ViewBinding implements Unbinder {
    private EditDocFragment target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View previewButtonView;
    private View submitButtonView;

    @UiThread
    public EditDocFragment_ViewBinding(EditDocFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must contain all four views.
        target.rgDocTheme = Utils.findRequiredViewAsType(source, R.id.rg_doc_theme, "field 'rgDocTheme'", RadioGroup.class);
        target.etDocContent = Utils.findRequiredViewAsType(source, R.id.et_doc_content, "field 'etDocContent'", EditText.class);
        target.tvThemeLabel = Utils.findRequiredViewAsType(source, R.id.tv_theme_label, "field 'tvThemeLabel'", TextView.class);
        target.tvDocContentCountTips = Utils.findRequiredViewAsType(source, R.id.tv_doc_content_count_tips, "field 'tvDocContentCountTips'", TextView.class);
        previewButtonView = Utils.findRequiredView(source, R.id.btn_preview, "method 'preview'");
        previewButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.preview();
            }
        });
        submitButtonView = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the target first makes a repeated unbind throw instead of clearing twice.
        EditDocFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rgDocTheme = null;
        target.etDocContent = null;
        target.tvThemeLabel = null;
        target.tvDocContentCountTips = null;

        previewButtonView.setOnClickListener(null);
        previewButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
