/*
 * Checks the turnover screen. Its first page of 20 orders comes with a total of 396.00元. The total
 * is expected to stay the same after a failed and then a successful load-more bring the list to
 * 24. Picking January 2026 narrows the list to that month's 8 orders, with their own total of
 * 140.00元.
 */
package com.sylatia.huohui.business.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.util.YearMonthPickerTest;

import org.junit.Test;

import java.io.IOException;

public class TurnoverActivityTest extends BackendTest {

    @Test
    public void pagesTheOrdersWithTheTotalAndNarrowsThemToAPickedMonth() throws IOException {
        signInAsOwner();
        TurnoverActivity turnover = start(TurnoverActivity.class, null);
        TextView total = turnover.findViewById(R.id.tv_total_turnover);
        waitFor(() -> turnover.orders.size() == 20);
        assertEquals("396.00元", total.getText().toString());
        whileBackendIsDown(() -> AdFeeActivityTest.scrollToEnd(turnover.xRecyclerView));
        AdFeeActivityTest.scrollToEnd(turnover.xRecyclerView);
        waitFor(() -> turnover.orders.size() == 24);
        assertEquals("396.00元", total.getText().toString());

        turnover.month = "6"; // the picker opens on June, whatever month it is now
        click(turnover, R.id.ll_select_time);
        YearMonthPickerTest.pick(2026, 1);
        waitFor(() -> turnover.orders.size() == 8);
        assertEquals("140.00元", total.getText().toString());
        for (ApiResponse row : turnover.orders) {
            assertTrue(row.getString("createTime").startsWith("2026-01"));
        }
        // The label joins year and month without padding the month, so January reads 2026-1, while
        // the rows' createTime uses 2026-01.
        assertEquals("2026-1", ((TextView) turnover.findViewById(R.id.tv_select_time)).getText().toString());
    }
}
