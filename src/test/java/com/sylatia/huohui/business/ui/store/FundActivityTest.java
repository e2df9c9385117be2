/*
 * Drives the fund screen against the backend, signed in as the owner. It waits for a first page of
 * 20 rows and makes one load-more attempt while the backend is down and one after, expecting 24
 * rows. It then picks December 2025 in the year-month picker and expects only that month's 8 rows
 * and a label reading 2025-12.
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

public class FundActivityTest extends BackendTest {

    @Test
    public void pagesTheCashFlowAndNarrowsItToAPickedMonth() throws IOException {
        signInAsOwner();
        FundActivity fund = start(FundActivity.class, null);
        waitFor(() -> fund.fundList.size() == 20);
        // The attempt made while the backend is down must not use up the page: the plain scroll
        // that follows is what takes the list from 20 to 24.
        whileBackendIsDown(() -> AdFeeActivityTest.scrollToEnd(fund.xRecyclerView));
        AdFeeActivityTest.scrollToEnd(fund.xRecyclerView);
        waitFor(() -> fund.fundList.size() == 24);

        fund.month = "6"; // the picker opens on June, whatever month it is now
        click(fund, R.id.ll_select_time);
        YearMonthPickerTest.pick(2025, 12);
        waitFor(() -> fund.fundList.size() == 8);
        for (ApiResponse row : fund.fundList) {
            assertTrue(row.getString("createTime").startsWith("2025-12"));
        }
        assertEquals("2025-12", ((TextView) fund.findViewById(R.id.tv_select_time)).getText().toString());
    }
}
