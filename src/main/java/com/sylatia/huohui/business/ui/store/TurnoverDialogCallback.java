package com.sylatia.huohui.business.ui.store;

import android.app.Dialog;

import com.sylatia.huohui.business.util.YearMonthPicker;

/**
 * Forwards the picker dialog and the chosen year and month strings to TurnoverActivity.handleMonthSelected
 * exactly as the picker delivers them.
 */
final class TurnoverDialogCallback implements YearMonthPicker.OnYearMonthSelectedListener {
    private final TurnoverActivity activity;

    private TurnoverDialogCallback(TurnoverActivity activity) {
        this.activity = activity;
    }

    public static YearMonthPicker.OnYearMonthSelectedListener create(TurnoverActivity activity) {
        return new TurnoverDialogCallback(activity);
    }

    @Override
    public void onSelected(Dialog dialog, String year, String month) {
        TurnoverActivity.handleMonthSelected(activity, dialog, year, month);
    }
}
