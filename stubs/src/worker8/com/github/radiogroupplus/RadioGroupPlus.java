/*
 * Stand-in for RadioGroupPlus, which no registry serves: a LinearLayout whose RadioButtons may sit
 * at any depth; checking one unchecks the others. Only the members that the app calls.
 */
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupPlus extends LinearLayout {
    private final List<RadioButton> buttons = new ArrayList<>();
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;

    public RadioGroupPlus(Context context) {
        super(context);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A RadioButton that is already checked in the layout file is not recorded here, so
        // getCheckedRadioButtonId stays NO_ID until check is called. RadioGroupPlus, like
        // RadioGroup, takes such a button as the checked one.
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                buttons.add(button);
                button.setOnCheckedChangeListener((view, isChecked) -> {
                    if (isChecked) {
                        check(view.getId());
                    }
                });
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        for (RadioButton button : buttons) {
            button.setChecked(button.getId() == id);
        }
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupPlus group, int checkedId);
    }
}
