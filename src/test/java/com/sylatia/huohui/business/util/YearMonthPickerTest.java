/*
 * Checks YearMonthPicker.show. It opens a dialog on the year and month given in a Bundle and
 * reports a pick to a callback as plain year and month strings. pick, which the fund and turnover
 * tests also use, steps the year label with the arrow buttons until it reads the wanted year, then
 * clicks that month's radio.
 */
package com.sylatia.huohui.business.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylatia.huohui.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YearMonthPickerTest {
    /**
     * Month radios in calendar order, so month m is MONTHS[m - 1]; for example, 12 is index 11.
     */
    private static final int[] MONTHS = {R.id.rb_month_1, R.id.rb_month_2, R.id.rb_month_3, R.id.rb_month_4, R.id.rb_month_5,
            R.id.rb_month_6, R.id.rb_month_7, R.id.rb_month_8, R.id.rb_month_9, R.id.rb_month_10, R.id.rb_month_11, R.id.rb_month_12};

    /** Turns the shown picker to the year with its arrows and picks the month. */
    public static void pick(int year, int month) {
        Dialog picker = ShadowDialog.getLatestDialog();
        TextView label = picker.findViewById(R.id.tv_year);
        while (!label.getText().toString().equals(year + "年")) {
            // The label is compared after dropping the 年 suffix: a label above the target steps
            // left, otherwise right, so going from 2027 to 2025 takes two left clicks.
            boolean back = Integer.parseInt(label.getText().toString().replace("年", "")) > year;
            picker.findViewById(back ? R.id.iv_left : R.id.iv_right).performClick();
        }
        picker.findViewById(MONTHS[month - 1]).performClick();
    }

    @Test
    public void opensOnTheGivenMonthAndReportsThePickWithoutSuffixes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Bundle start = new Bundle();
        start.putString("key_year", "2026");
        start.putString("key_month", "3");
        String[] picked = new String[2];
        YearMonthPicker.show(activity, start, (dialog, year, month) -> {
            picked[0] = year;
            picked[1] = month;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        TextView label = picker.findViewById(R.id.tv_year);
        assertEquals("2026年", label.getText().toString());
        assertTrue(((RadioButton) picker.findViewById(R.id.rb_month_3)).isChecked());
        // Opening reports nothing; the callback runs only when a month is clicked.
        assertNull(picked[0]);

        picker.findViewById(R.id.iv_right).performClick();
        assertEquals("2027年", label.getText().toString());
        // From 2027 the picker steps back two years and December is clicked; the callback gets
        // 2025 and 12 without suffixes, and March is no longer checked.
        pick(2025, 12);
        assertArrayEquals(new String[]{"2025", "12"}, picked);
        assertFalse(((RadioButton) picker.findViewById(R.id.rb_month_3)).isChecked());
    }
}
