/*
 * Tests the ad-fee screens against the backend: the account screen's totals and bank card, and the
 * fee list's first page, row states, paging and pull-to-refresh. scrollToEnd and pull imitate the
 * gestures XRecyclerView reacts to, and state reads a row's state label from its bound holder. The
 * test reads the screen's feeList, pageIndex and adapter to see how paging moved.
 */
package com.sylatia.huohui.business.ui.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;

import org.junit.Test;

import java.io.IOException;

public class AdFeeActivityTest extends BackendTest {

    /** Scrolls the list to its end, where it loads more. */
    public static void scrollToEnd(XRecyclerView list) {
        // Jumps to the last adapter position, lets layout run, then reports the scroll as idle,
        // which the list answers by loading more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down at its top, where it refreshes. */
    static void pull(XRecyclerView list) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 400 a tenth of a second later make a 390-pixel pull at the
        // top, enough for the list to refresh.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    private static String state(AdFeeActivity fees, int position) {
        // Idling first lets pending layout bind the rows before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = fees.xRecyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void accountShowsTotalsAndThePlatformBank() {
        signInAsOwner();
        AdAccountActivity account = start(AdAccountActivity.class, null);
        TextView generated = account.findViewById(R.id.tv_generated_add_fee);
        waitFor(() -> generated.getText().toString().equals("238.00"));
        assertEquals("99.00", ((TextView) account.findViewById(R.id.tv_paid_ad_fee)).getText().toString());
        assertEquals("1200.00", ((TextView) account.findViewById(R.id.tv_account_balance)).getText().toString());
        assertEquals("6222000011112222", ((TextView) account.findViewById(R.id.tv_card_no)).getText().toString());
    }

    @Test
    public void showsTheFeeInTransitAndPagesTheOthers() throws IOException {
        signInAsOwner();
        AdFeeActivity fees = start(AdFeeActivity.class, null);
        TextView inTransit = fees.findViewById(R.id.tv_yet_ad_fee);
        waitFor(() -> inTransit.getText().toString().equals("23.50元") && fees.feeList.size() == 10);
        assertEquals("2026-12-14", ((TextView) fees.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("未支付", state(fees, 0));
        assertEquals("已支付", state(fees, 1));

        // A load-more while the backend is down only ends in the network toast, so the list keeps
        // its 10 rows and the next scroll loads the rest.
        whileBackendIsDown(() -> scrollToEnd(fees.xRecyclerView));
        scrollToEnd(fees.xRecyclerView);
        // The first page holds 10 fees and the second the remaining 3, 13 in all.
        waitFor(() -> fees.feeList.size() == 13);
        // pageIndex names the next page to request: 2 after the first page, 3 after the second.
        // The extra scroll past the end leaves it at 3 and adds no rows.
        scrollToEnd(fees.xRecyclerView);
        settle();
        assertEquals(3, fees.pageIndex);
        assertEquals(13, fees.adapter.getItemCount());
        pull(fees.xRecyclerView);
        // The pull reloads from the first page, replacing the list with its 10 fees and setting
        // pageIndex back to 2.
        waitFor(() -> fees.feeList.size() == 10 && fees.pageIndex == 2);
    }
}
