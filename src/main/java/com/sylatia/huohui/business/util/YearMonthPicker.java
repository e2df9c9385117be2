/*
 * Shows a dialog for picking a month within a year. The arrow images step the year label down or
 * up by one. Checking a month radio button reports the dialog, year and month to the listener,
 * with the 年 and 月 suffixes removed. An optional bundle presets the year label and the checked
 * month. Nothing here dismisses the dialog, so the listener decides when to close it.
 */
package com.sylatia.huohui.business.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatia.huohui.business.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class YearMonthPicker {
    public static void show(Context context, Bundle bundle, OnYearMonthSelectedListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_select_year_month, null);
        Dialog dialog = new Dialog(context, R.style.SelectDialog);
        dialog.show();
        dialog.setContentView(view);

        final TextView tvYear = view.findViewById(R.id.tv_year);
        ImageView ivLeft = view.findViewById(R.id.iv_left);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        RadioGroupPlus rgMonth = view.findViewById(R.id.rg_plus_month);

        // The bundle keys key_year and key_month hold plain numbers as strings. A month outside 1
        // to 12 checks no button, because monthToRadioId returns -1.
        if (bundle != null) {
            tvYear.setText(bundle.getString("key_year")+"年");
            int id = monthToRadioId(bundle.getString("key_month"));
            if (id != -1) {
                rgMonth.check(id);
            }
        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only year state. Each click strips the suffix, parses the
                // number, subtracts one and appends 年 again, so the label must always hold digits
                // followed by 年.
                tvYear.setText(Integer.parseInt(removeYearSuffix(tvYear.getText().toString().trim())) - 1 + "年");
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYear.setText(Integer.parseInt(removeYearSuffix(tvYear.getText().toString().trim())) + 1 + "年");
            }
        });

        // The listener is attached after the preset check call, so presetting a month from the
        // bundle reports no selection.
        rgMonth.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                if (listener != null) {
                    // The month value comes from the checked button's own label text, so each
                    // month button's text must be its number followed by 月.
                    listener.onSelected(dialog, removeYearSuffix(tvYear.getText().toString()), removeMonthSuffix(((TextView)view.findViewById(checkedId)).getText().toString()));
                }
            }
        });
    }

    public interface OnYearMonthSelectedListener {
        void onSelected(Dialog dialog, String year, String month);
    }

    static String removeYearSuffix(String year) {
        return year.replace("年", "");
    }

    static String removeMonthSuffix(String month) {
        return month.replace("月", "");
    }

    /**
     * Accepts "1" to "12" without leading zeros. Any other text, including "01", returns -1.
     */
    private static int monthToRadioId(String month) {
        int id = -1;
        switch (month) {
            case "1":
                id = R.id.rb_month_1;
                break;
            case "2":
                id = R.id.rb_month_2;
                break;
            case "3":
                id = R.id.rb_month_3;
                break;
            case "4":
                id = R.id.rb_month_4;
                break;
            case "5":
                id = R.id.rb_month_5;
                break;
            case "6":
                id = R.id.rb_month_6;
                break;
            case "7":
                id = R.id.rb_month_7;
                break;
            case "8":
                id = R.id.rb_month_8;
                break;
            case "9":
                id = R.id.rb_month_9;
                break;
            case "10":
                id = R.id.rb_month_10;
                break;
            case "11":
                id = R.id.rb_month_11;
                break;
            case "12":
                id = R.id.rb_month_12;
                break;
        }
        return id;
    }

    public static String padMonth(String monthStr) {
        // Left-pads by length only, so 3 becomes 03 and 11 stays 11. An empty string becomes 0.
        return monthStr.length() == 2 ? monthStr : "0" + monthStr;
    }
}
