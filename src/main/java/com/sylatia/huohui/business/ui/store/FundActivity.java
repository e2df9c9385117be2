/*
 * Shows the store's cash-flow records page by page from agent_cashflow/list, twenty per request,
 * optionally limited to one month. The refresh and load-more listeners, the month picker and the
 * result handler share pageIndex, fundList, year, month and hasTimeFilter. Picking a month turns
 * the filter on, shows the month and reloads from page 1. Each load shows a progress dialog that
 * the handler dismisses. Once set, the filter stays on for later refreshes.
 */
package com.sylatia.huohui.business.ui.store;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;
import com.sylatia.huohui.business.util.YearMonthPicker;
import com.sylatia.huohui.business.widget.adapter.BaseRecyclerAdapter;
import com.sylatia.huohui.business.widget.adapter.BaseViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FundActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    BaseRecyclerAdapter<ApiResponse> adapter;
    int pageIndex = 1;
    List<ApiResponse> fundList = new ArrayList<>();
    /**
     * False until the first month is picked, so the initial load and any refresh before that
     * request every record.
     */
    boolean hasTimeFilter = false;
    /**
     * year and month start at the current calendar month and seed the picker; month is 1 to 12
     * with no padding.
     */
    String year = Calendar.getInstance().get(Calendar.YEAR) + "";
    String month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";

    private void init() {
        initTitle();
        initRecycler();
        // The adapter must exist before the first load, since the result handler calls
        // notifyDataSetChanged on it.
        initAdapter();
        loadFunds();
    }

    private void initTitle() {
        tvTitle.setText(getText(R.string.title_fund_details));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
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
        adapter = new BaseRecyclerAdapter<ApiResponse>(activity, fundList, R.layout.layout_fund_item) {

            @Override
            public void convert(BaseViewHolder holder, int p, ApiResponse item) {
                holder.setText(R.id.tv_time, ApiHelper.getShortDate(item.getString("createTime")));
                holder.setText(R.id.tv_fund_exchange, item.getString("fee") + "元");
                holder.setText(R.id.tv_category, ApiHelper.getDatePart(item.getString("typeLocal")));
                holder.setText(R.id.tv_operator, item.getString("operatorName"));
            }
        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadFunds();
            }

            @Override
            public void onLoadMore() {
                loadFunds();
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.ll_select_time)
    public void time() {
        Bundle extras = new Bundle();
        extras.putString("key_year", year);//提供初始年份月份
        extras.putString("key_month", month);
        YearMonthPicker.show(activity, extras, FundTimeCallback.create(this));
    }

    /**
     * Stores the picked values as strings, dismisses the picker, and restarts paging at 1 so the
     * handler clears the old rows before adding the filtered ones.
     */
    static void handleMonthSelected(FundActivity activity, Dialog dialog, String selectedYear, String selectedMonth) {
        activity.hasTimeFilter = true;
        activity.year = selectedYear;
        activity.month = selectedMonth;
        activity.tvSelectTime.setText(activity.year + "-" + activity.month);
        dialog.dismiss();
        activity.pageIndex = 1;
        activity.loadFunds();
    }





    /**
     * When the filter is on, the window starts on day 01 of the chosen month. For month "12" of
     * year Y, endMonth becomes 13, then rolls to 1 and the end year becomes Y+1.
     */
    final void loadFunds() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("get_total_income", 1);
        params.put("iscountall", 1);
        params.put("page", pageIndex);
        params.put("size", 20);
        if (hasTimeFilter) {
            params.put("create_timestart", year + "-" + YearMonthPicker.padMonth(month) + "-01 00:00:00");
            // The range ends at the first day of the following month, rolling over into the next year after December
            String endYear = year;
            int endMonth = 1 + Integer.parseInt(month);
            if (endMonth > 12) {
                endMonth = 1;
                endYear = (Integer.parseInt(year) + 1) + "";
            }
            params.put("create_timeend", endYear + "-" + YearMonthPicker.padMonth(endMonth + "") + "-01 00:00:00");
        }
        // The dialog is passed into the callback so the handler can dismiss it once the response
        // arrives.
        MaterialDialog mDialog = ActivityUtils.showProgressDialog(activity, null, null);
        ApiHelper.requestWithAltUrl(activity, "agent_cashflow/list", params, FundCallback.create(this, mDialog));
    }

    /**
     * Dismisses the progress dialog first, on every path. A non-zero code stops both list
     * indicators and shows the message.
     */
    static void handleFundListResult(FundActivity activity, MaterialDialog mDialog, ApiResponse resp) {
        ActivityUtils.dismissDelayed(mDialog);
        if (resp.code != 0) {
            ActivityUtils.showToast(activity, resp.message);
            activity.xRecyclerView.refreshComplete();
            activity.xRecyclerView.loadMoreComplete();
        } else {
            int pageMax = resp.getInt("extraInfo>pageMax");
            List list = resp.getList("results>");
            // Page 1 comes from the first load, a refresh or a newly picked month, so existing
            // rows are cleared.
            if (activity.pageIndex == 1) {
                activity.xRecyclerView.refreshComplete();
                activity.fundList.clear();
            } else {
                activity.xRecyclerView.loadMoreComplete();
            }
            // pageMax is local here. Example: with pageMax 2, pages 1 and 2 are appended and
            // pageIndex ends at 3. After that, load-more only redraws the list without adding
            // rows.
            if (pageMax > 0 && activity.pageIndex <= pageMax) {
                activity.fundList.addAll(list);
                activity.pageIndex++;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }


}
