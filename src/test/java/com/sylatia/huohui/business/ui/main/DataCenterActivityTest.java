/*
 * Checks the data-center screen from end to end. Reaching it from the home tab finishes the home,
 * and its own tab label is red while the other tab keeps the normal colour. Each of five entries
 * opens its screen, and the other tab leads back to the home and finishes this screen.
 */
package com.sylatia.huohui.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.store.AdAccountActivity;
import com.sylatia.huohui.business.ui.store.AdFeeActivity;
import com.sylatia.huohui.business.ui.store.StoreInfoActivity;
import com.sylatia.huohui.business.ui.store.TurnoverActivity;
import com.sylatia.huohui.business.ui.user.FaqActivity;

import org.junit.Test;

public class DataCenterActivityTest extends BackendTest {

    @Test
    public void opensFromTheHomeHighlightsItsTabAndOpensEachScreen() {
        signInAsOwner();
        MainActivity home = start(MainActivity.class, null);
        click(home, R.id.ll_data_center);
        Intent tab = nextStarted(home, DataCenterActivity.class);
        assertTrue(home.isFinishing());
        // The screen is built from the intent the home recorded, so it gets the same extras the
        // home passed.
        DataCenterActivity center = start(DataCenterActivity.class, tab);
        int red = center.getResources().getColor(R.color.commonRed);
        assertEquals(red, ((TextView) center.findViewById(R.id.tv_data_center)).getCurrentTextColor());
        assertEquals(center.getResources().getColor(R.color.color_3), ((TextView) center.findViewById(R.id.tv_send_packet)).getCurrentTextColor());

        int[] ids = {R.id.btn_turnover, R.id.btn_ad_fee, R.id.btn_ad_account, R.id.iv_store, R.id.iv_faq};
        Class<?>[] screens = {TurnoverActivity.class, AdFeeActivity.class, AdAccountActivity.class, StoreInfoActivity.class, FaqActivity.class};
        // ids and screens are paired by index, and each click's started screen is taken right
        // after that click, before the next one.
        for (int i = 0; i < ids.length; i++) {
            click(center, ids[i]);
            nextStarted(center, screens[i]);
        }
        click(center, R.id.ll_send_packet);
        nextStarted(center, MainActivity.class);
        assertTrue(center.isFinishing());
    }
}
