package com.sylatia.huohui.business.ui.store;

import android.app.Dialog;

import com.sylatia.huohui.business.util.YearMonthPicker;

/**
 * Month picker listener that passes the dialog and the chosen year and month strings to
 * FundActivity.handleMonthSelected for its activity.
 */
final class FundTimeCallback implements YearMonthPicker.OnYearMonthSelectedListener {
    private final FundActivity activity;

    private FundTimeCallback(FundActivity activity) {
        this.activity = activity;
    }

    public static YearMonthPicker.OnYearMonthSelectedListener create(FundActivity activity) {
        return new FundTimeCallback(activity);
    }

    @Override
    public void onSelected(Dialog dialog, String year, String month) {
        FundActivity.handleMonthSelected(activity, dialog, year, month);
    }
}
