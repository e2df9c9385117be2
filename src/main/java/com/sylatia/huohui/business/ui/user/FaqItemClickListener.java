package com.sylatia.huohui.business.ui.user;

import android.view.View;

import com.sylatia.huohui.business.widget.adapter.BaseRecyclerAdapter;

/**
 * A stateless listener shared as one instance. Every item click passes unchanged to
 * FaqActivity.toggleAnswer.
 */
final class FaqItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private static final FaqItemClickListener INSTANCE = new FaqItemClickListener();

    private FaqItemClickListener() {
    }

    public static BaseRecyclerAdapter.OnItemClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View view, int position) {
        FaqActivity.toggleAnswer(view, position);
    }
}
