/*
 * Lists the store's advertising fees with pay_status 0 or 1 page by page, under a header filled
 * from the first fee returned for pay_status 2. init sets the title, prepares the XRecyclerView
 * and its adapter over feeList, then fires two adfee/list requests: one for the header and one for
 * the list. pageIndex and pageMax are shared between the refresh and load-more listeners and the
 * list handler. The handler appends each returned page and advances pageIndex.
 */
package com.sylatia.huohui.business.ui.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.help.FaqHelper;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;
import com.sylatia.huohui.business.widget.adapter.BaseRecyclerAdapter;
import com.sylatia.huohui.business.widget.adapter.BaseViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdFeeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yet_ad_fee)
    TextView tvYetAdFee;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    /**
     * Next page to request, starting at 1. Refresh resets it, and each successful in-range page
     * advances it.
     */
    int pageIndex = 1;
    /**
     * Page count taken from extraInfo>pageMax of the last successful list response.
     */
    int pageMax = 1;
    BaseRecyclerAdapter<ApiResponse> adapter;
    /**
     * Backs the adapter, so it is changed in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    List<ApiResponse> feeList = new ArrayList<>();

    private void init() {
        initTitle();
        initRecycler();
        // The adapter must exist before loadFeeList, because the list handler calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        loadFeeSummary();
        loadFeeList();
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_ad_fee_detail));
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<ApiResponse>(activity, feeList, R.layout.layout_ad_fee_item) {
            @Override
            public void convert(BaseViewHolder holder, int p, ApiResponse item) {
                holder.setText(R.id.tv_time, item.getString("adDate"));
                holder.setText(R.id.tv_amount, item.getString("fee"));
                holder.setText(R.id.tv_state, FaqHelper.getStatusText(item.getInt("payStatus")));
            }
        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadFeeList();
            }

            // Load-more sends the current pageIndex, which the last successful response already
            // advanced, so no increment is needed here.
            @Override
            public void onLoadMore() {
                loadFeeList();
            }
        });
    }

    // Latest paid fee, shown in the header
    private void loadFeeSummary() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("pay_status", 2);
        params.put("page", 1);
        ApiHelper.requestWithAltUrl(activity, "adfee/list", params, AdFeeTimeCallback.create(this));
    }

    /**
     * Only the first result of the pay_status 2 query is shown. An empty result leaves both header
     * views untouched, and a non-zero code only shows a toast.
     */
    static void handleFeeSummaryResult(AdFeeActivity activity, ApiResponse resp) {
        if (resp.code != 0) {
            ActivityUtils.showToast(activity, resp.message);
        } else {
            List list = resp.getList("results>");
            if (list.size() > 0) {
                ApiResponse first = (ApiResponse) list.get(0);
                activity.tvYetAdFee.setText(first.getString("fee") + "元");
                activity.tvTime.setText(first.getString("adDate"));
            }
        }
    }

    private void loadFeeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("pay_status", "0,1");
        params.put("iscountall", 1);
        params.put("page", pageIndex);
        ApiHelper.requestWithAltUrl(activity, "adfee/list", params, AdFeeListCallback.create(this));
    }

    /**
     * On failure both the refresh and load-more indicators are stopped, because the handler cannot
     * tell which gesture started the request.
     */
    static void handleFeeListResult(AdFeeActivity activity, ApiResponse resp) {
        if (resp.code != 0) {
            ActivityUtils.showToast(activity, resp.message);
            activity.xRecyclerView.refreshComplete();
            activity.xRecyclerView.loadMoreComplete();
        } else {
            activity.pageMax = resp.getInt("extraInfo>pageMax");
            List list = resp.getList("results>");
            // Page 1 means a refresh or the first load, so the old rows are cleared before the new
            // page is added.
            if (activity.pageIndex == 1) {
                activity.xRecyclerView.refreshComplete();
                activity.feeList.clear();
            } else {
                activity.xRecyclerView.loadMoreComplete();
            }
            // Example: with pageMax 3, a response for page 2 adds its rows and moves pageIndex to
            // 3. Once pageIndex reaches 4, further load-more calls add nothing. A pageMax of 0
            // leaves the list empty after the clear.
            if (activity.pageMax > 0 && activity.pageIndex <= activity.pageMax) {
                activity.feeList.addAll(list);
                activity.pageIndex++;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_fee);
        ButterKnife.bind(this);
        init();
    }

}
