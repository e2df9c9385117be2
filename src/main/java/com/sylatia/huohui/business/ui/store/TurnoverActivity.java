/*
 * Shows a store's turnover orders in a paged pull-to-refresh list with the total income for the
 * query, optionally limited to one calendar month chosen in YearMonthPicker. loadOrders builds the
 * request from pageNo and, once a month has been picked, adds a start and end time.
 * handleOrderListResult clears the list on page 1, appends later pages and takes the total only
 * from a first-page reply. Picking a month sets timeFiltered, updates the label and reloads from
 * page 1. Unlike SubAccountActivity, loading starts once in initViews rather than on every resume,
 * and no progress dialog is shown.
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

public class TurnoverActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_total_turnover)
    TextView tvTotalTurnover;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    /**
     * Text of extraInfo>totalIncome from the latest first-page reply, shown with a 元 suffix.
     */
    String totalIncome; // 总营业额

    BaseRecyclerAdapter<ApiResponse> adapter;
    int pageNo = 1;
    List<ApiResponse> orders = new ArrayList<>();

    /**
     * Stays false until a month is picked, so early loads send no time range even though year and
     * month already hold the current month.
     */
    boolean timeFiltered = false;
    String year = Calendar.getInstance().get(Calendar.YEAR) + "";
    /**
     * Calendar.MONTH is 0-based, so adding 1 gives 1 to 12 as an unpadded string, such as "3";
     * padMonth is applied when dates are built.
     */
    String month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_turnover);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setupTitleBar();
        setupRecyclerLayout();
        setupAdapter();

        // Runs once per creation, so coming back to this screen does not refresh the list.
        loadOrders();
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getText(R.string.title_turnover));
    }

    private void setupRecyclerLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<ApiResponse>(activity, orders, R.layout.layout_order_item) {
            @Override
            public void convert(BaseViewHolder holder, int position, ApiResponse item) {
                // Each row shows the telephone, fee, shortened createTime and operator name
                // straight from the item's fields.
                holder.setText(R.id.tv_name, item.getString("userTelephoneLocal"));
                holder.setText(R.id.tv_amount, item.getString("fee"));
                holder.setText(R.id.tv_time, ApiHelper.getShortDate(item.getString("createTime")));
                holder.setText(R.id.tv_operator, item.getString("operatorName"));
            }
        };

        xRecyclerView.setAdapter(adapter);
        // Pull-down resets to page 1. Load-more relies on pageNo having already been advanced by
        // the last successful load.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                loadOrders();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_select_time)
    public void time() {
        Bundle bundle = new Bundle();
        bundle.putString("key_year", year);
        bundle.putString("key_month", month);
        // The current year and month are passed in key_year and key_month so the picker can open
        // on the current choice.
        YearMonthPicker.show(activity, bundle, TurnoverDialogCallback.create(this));
    }

    static void handleMonthSelected(TurnoverActivity activity, Dialog dialog, String selectedYear, String selectedMonth) {
        activity.timeFiltered = true;
        activity.year = selectedYear;
        activity.month = selectedMonth;
        activity.tvSelectTime.setText(activity.year + "-" + activity.month);
        // The dialog is dismissed here. Paging then restarts at page 1 so the filtered result
        // replaces the old list.
        dialog.dismiss();
        activity.pageNo = 1;
        activity.loadOrders();
    }

    final void loadOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("get_total_income", 1);
        params.put("iscountall", 1);
        params.put("page", pageNo);
        // Pages hold 20 rows each.
        params.put("size", 20);

        if (timeFiltered) {
            params.put("create_timestart", year + "-" + YearMonthPicker.padMonth(month) + "-01 00:00:00");

            // The range ends on the first day of the following month, rolling over into January
            int nextMonth = Integer.parseInt(month) + 1;
            String endYear = year;
            if (nextMonth > 12) {
                nextMonth = 1;
                endYear = (Integer.parseInt(year) + 1) + "";
            }
            // Example: month "5" gives an end on the 1st of month 6 in the same year. Month "12"
            // turns 13 into 1 with year + 1, so the range covers exactly one month.
            params.put("create_timeend", endYear + "-" + YearMonthPicker.padMonth(nextMonth + "") + "-01 00:00:00");
        }

        // No progress dialog is shown; only the list's own refresh and load-more indicators mark
        // loading.
        ApiHelper.requestWithAltUrl(activity, "tip_order/list", params, TurnoverResultCallback.create(this));
    }

    static void handleOrderListResult(TurnoverActivity activity, ApiResponse response) {
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
            activity.xRecyclerView.refreshComplete();
            // Both indicators stop because the handler cannot tell refresh from load-more. pageNo
            // is kept, so a retry asks for the same page.
            activity.xRecyclerView.loadMoreComplete();
        } else {
            int pageMax = response.getInt("extraInfo>pageMax");
            List list = response.getList("results>");
            if (activity.pageNo == 1) {
                // Set only on page 1, so load-more pages leave the total from the first reply in
                // place.
                activity.totalIncome = response.getString("extraInfo>totalIncome");
                activity.tvTotalTurnover.setText(activity.totalIncome + "元");
                activity.xRecyclerView.refreshComplete();
                activity.orders.clear();
            } else {
                activity.xRecyclerView.loadMoreComplete();
            }
            // Rows are appended only while pageNo is within pageMax. If pageMax is 0, page 1
            // clears the list and adds nothing.
            if (pageMax > 0 && activity.pageNo <= pageMax) {
                activity.orders.addAll(list);
                activity.pageNo++;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
