/*
 * Checks the FAQ screen's list of 7 questions, with no sign-in. Tapping a row toggles its answer
 * between gone and visible and switches its arrow between the down and up images. Each scroll to
 * the end triggers a full data change, while the list stays at 7 questions.
 */
package com.sylatia.huohui.business.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.store.AdFeeActivityTest;

import org.junit.Test;

public class FaqActivityTest extends BackendTest {

    @Test
    public void tappingAQuestionShowsAndHidesItsAnswer() {
        FaqActivity faq = start(FaqActivity.class, null);
        RecyclerView list = faq.findViewById(R.id.x_recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());
        // Idling lays the rows out so the view holder at position 1 exists.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        TextView answer = row.findViewById(R.id.tv_content);
        assertEquals("2.关于广告费结算金额", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, answer.getVisibility());

        row.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        // getCreatedFromResId gives the resource the arrow's drawable was made from, so the check
        // follows which image was set, not how it looks.
        assertEquals(R.mipmap.ic_arrow_up, shadowOf(((ImageView) row.findViewById(R.id.iv_arrow)).getDrawable()).getCreatedFromResId());
        row.performClick();
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(R.mipmap.ic_arrow_down, shadowOf(((ImageView) row.findViewById(R.id.iv_arrow)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachLoadMoreReloadsTheQuestions() {
        FaqActivity faq = start(FaqActivity.class, null);
        XRecyclerView list = faq.findViewById(R.id.x_recycler_view);
        // A one-element array, because the anonymous observer can capture only an effectively
        // final local, yet the count has to change.
        int[] reloads = {0};
        // Only onChanged is counted, so the assertion below needs each load-more to notify a full
        // data change rather than an item-range change.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        AdFeeActivityTest.scrollToEnd(list);
        AdFeeActivityTest.scrollToEnd(list);
        // Two scrolls give two full changes, yet the count stays 7: the questions are reloaded,
        // not appended.
        assertEquals(2, reloads[0]);
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
