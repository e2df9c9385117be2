/*
 * Lists frequently asked questions in an XRecyclerView. onCreate binds views, sets the activity
 * reference and runs initViews, which prepares the title bar, the vertical list and the adapter
 * before the first loadData. loadData refills the shared items list from FaqHelper.getFaqList and
 * notifies the adapter. Pull to refresh and load more both end in loadData and differ only in the
 * page value, which decides which loading indicator is stopped. Row taps go to
 * FaqItemClickListener.
 */
package com.sylatia.huohui.business.ui.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.help.FaqHelper;
import com.sylatia.huohui.business.model.FaqItem;
import com.sylatia.huohui.business.widget.adapter.BaseRecyclerAdapter;
import com.sylatia.huohui.business.widget.adapter.BaseViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    private BaseRecyclerAdapter<FaqItem> adapter;
    /**
     * 1 marks the first page; loadData reads it to choose which loading indicator to stop, load
     * more advances it and pull to refresh resets it to 1.
     */
    private int page = 1;

    /**
     * This is the list handed to the adapter; loadData refills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<FaqItem> items = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
        initAdapter();
        // loadData runs last because it uses adapter, which initAdapter has just assigned; called
        // earlier, it would find adapter still null.
        loadData();
    }

    // Shows or hides the answer of a tapped question and flips its arrow.
    static void toggleAnswer(View view, int position) {
        // Both views are looked up inside the tapped row, so only that row changes. Visible
        // content becomes gone with a down arrow, and any other state becomes visible with an up
        // arrow.
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        if (tvContent.getVisibility() == View.VISIBLE) {
            tvContent.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.ic_arrow_down);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.ic_arrow_up);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setLayoutManager(layoutManager);
        // The drawable is wrapped in XRecyclerView's inner DividerItemDecoration class, which
        // needs an XRecyclerView instance; this is why the qualified new is used.
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.divider_recylcer_view_item);
        xRecyclerView.addItemDecoration(xRecyclerView.new DividerItemDecoration(drawable));
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<FaqItem>(activity, items, R.layout.layout_faq_item) {
            @Override
            public void convert(BaseViewHolder holder, int position, FaqItem item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getContent());
            }
        };

        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // pull to refresh: start again from the first page
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            // load more
            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });

        adapter.setOnItemClickListener(FaqItemClickListener.getInstance());
    }

    private void loadData() {
        // Clearing first means each call shows exactly one copy of the FaqHelper list, whatever
        // the page value is.
        items.clear();
        items.addAll(FaqHelper.getFaqList());
        adapter.notifyDataSetChanged();
        // end the refresh indicator on the first page, otherwise the load-more indicator
        if (page == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
    }

    private void initToolbar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_faq));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        // activity must be set before initViews, because the layout manager, the adapter and the
        // divider drawable are all built from it.
        activity = this;
        initViews();
    }
}
