/*
 * Lists a store's sub-accounts in a paged pull-to-refresh list and lets the user add, edit or
 * delete them. loadAccounts requests the page held in the shared pageNo counter.
 * handleAccountListResult clears the list on page 1, appends later pages and advances pageNo.
 * onResume, pull-to-refresh and a successful delete each reset pageNo to 1 before loading.
 * Deleting takes two steps: a confirm dialog, then an update request whose success reloads the
 * list. Row clicks and dialog buttons go through small listener classes back into the static
 * handlers here.
 */
package com.sylatia.huohui.business.ui.store;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;
import com.sylatia.huohui.business.widget.adapter.BaseRecyclerAdapter;
import com.sylatia.huohui.business.widget.adapter.BaseViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubAccountActivity extends BaseActivity {
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.rl_sub_account_empty)
    RelativeLayout rlSubAccountEmpty;

    /**
     * Built over accounts, so changes to that list appear only after notifyDataSetChanged.
     */
    BaseRecyclerAdapter<ApiResponse> adapter;
    /**
     * 1-based number of the next page to request; it advances only after a page's rows have been
     * added.
     */
    int pageNo = 1;
    /**
     * The adapter was given this same instance, so the list is cleared and refilled in place and
     * never reassigned.
     */
    List<ApiResponse> accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sub_account);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load too, and every return
        // to this screen, such as after adding or editing, reloads from page 1.
        pageNo = 1;
        loadAccounts();
    }

    private void initViews() {
        setupTitleBar();
        setupRecyclerLayout();
        setupAdapter();
    }

    private void deleteAccount(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The delete is sent as an update setting status to 0. The params are built before the
        // dialog and are sent only if the positive button runs updateAccount.
        params.put("status", 0);

        new MaterialDialog.Builder(activity).content("确定删除该项么？")
                .positiveText("确定")
                .negativeText("取消")
                .onNegative(SubAccountDismissCallback.getInstance())
                .onPositive(SubAccountDialogCallback.create(this, params))
                .show();
    }

    static void handleDialogCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * dialog and which are not used here; only the prepared params go on to updateAccount.
     */
    static void handleDeleteConfirm(SubAccountActivity activity, HashMap params, MaterialDialog dialog, DialogAction which) {
        activity.updateAccount(params);
    }

    private void updateAccount(HashMap<String, Object> params) {
        MaterialDialog dialog = ActivityUtils.showProgressDialog(activity, null, null);
        // The progress dialog travels with the callback so handleUpdateResult can dismiss it on
        // both success and failure.
        ApiHelper.request(activity, "company_sub_account/update", params, SubAccountRefreshCallback.create(this, dialog));
    }

    static void handleUpdateResult(SubAccountActivity activity, MaterialDialog dialog, ApiResponse response) {
        ActivityUtils.dismissDelayed(dialog);
        // A nonzero code shows the server's message and leaves the list as it is. Code 0 reloads
        // from page 1 so the deleted row drops out.
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
        } else {
            activity.pageNo = 1;
            activity.loadAccounts();
        }
    }

    private void setupTitleBar() {
        tvTitle.setText(getText(R.string.title_sub_account_management));
        tvAction.setText(getText(R.string.title_add));

        ivBack.setVisibility(View.VISIBLE);

        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.divider_recylcer_view_item);
        xRecyclerView.addItemDecoration(xRecyclerView.new DividerItemDecoration(drawable));
    }

    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<ApiResponse>(activity, accounts, R.layout.layout_sub_account_item) {
            @Override
            public void convert(BaseViewHolder holder, int position, ApiResponse item) {
                // Listeners are created on every bind, and each captures that row's item, so edit
                // and delete act on the row that was tapped.
                holder.setText(R.id.tv_account, item.getString("telephone"));
                holder.setText(R.id.tv_name, item.getString("name"));

                holder.getTextView(R.id.tv_edit).setOnClickListener(SubAccountEditClickListener.create(SubAccountActivity.this, item));
                holder.getTextView(R.id.tv_del).setOnClickListener(SubAccountDeleteClickListener.create(SubAccountActivity.this, item));
            }
        };

        xRecyclerView.setAdapter(adapter);
        // Pull-down restarts at page 1. Load-more reuses pageNo, which after a successful load
        // already points at the next page.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadAccounts();
            }

            @Override
            public void onLoadMore() {
                loadAccounts();
            }
        });
    }

    static void handleEditClick(SubAccountActivity activity, ApiResponse item, View view) {
        Bundle bundle = new Bundle();
        // The row's id, name and telephone go to AddSubAccountActivity; action() opens the same
        // screen with a null bundle.
        bundle.putString("key_id", item.getString("id"));
        bundle.putString("key_name", item.getString("name"));
        bundle.putString("key_tel", item.getString("telephone"));
        ActivityUtils.startActivity(activity, AddSubAccountActivity.class, bundle);
    }

    static void handleDeleteClick(SubAccountActivity activity, ApiResponse item, View view) {
        activity.deleteAccount(item.getString("id"));
    }

    @OnClick(R.id.tv_action)
    public void action() {
        ActivityUtils.startActivity(activity, AddSubAccountActivity.class, null);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    final void loadAccounts() {
        HashMap<String, Object> params = new HashMap<>();
        // The list is scoped to the store id kept in AppSettings. The reply's extraInfo>pageMax is
        // what the handler uses to stop appending.
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("iscountall", 1);
        params.put("page", pageNo);

        // The progress dialog shows on every load, refresh and load-more included, and is handed
        // to the callback to dismiss.
        MaterialDialog dialog = ActivityUtils.showProgressDialog(activity, null, null);
        ApiHelper.requestWithAltUrl(activity, "company_sub_account/list", params, SubAccountResultCallback.create(this, dialog));
    }

    static void handleAccountListResult(SubAccountActivity activity, MaterialDialog dialog, ApiResponse response) {
        ActivityUtils.dismissDelayed(dialog);
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
            // Both indicators are stopped because this handler cannot tell which gesture started
            // the load. pageNo is unchanged, so a retry asks for the same page.
            activity.xRecyclerView.refreshComplete();
            activity.xRecyclerView.loadMoreComplete();
        } else {
            int pageMax = response.getInt("extraInfo>pageMax");
            List list = response.getList("results>");
            if (activity.pageNo == 1) {
                // The empty view only reflects the first page
                if (list.size() == 0) {
                    activity.rlSubAccountEmpty.setVisibility(View.VISIBLE);
                } else {
                    activity.rlSubAccountEmpty.setVisibility(View.GONE);
                }
                activity.xRecyclerView.refreshComplete();
                // The list is cleared only after page 1 succeeds, so old rows stay visible during
                // a refresh and after a failed one.
                activity.accounts.clear();
            } else {
                activity.xRecyclerView.loadMoreComplete();
            }
            // Example: pageMax 3 and pageNo 3 appends the rows and makes pageNo 4; the next
            // load-more asks for page 4, and because 4 > 3 its rows are dropped and pageNo stays
            // 4. With pageMax 0, page 1 adds nothing, and the cleared list stays empty.
            if (pageMax > 0 && activity.pageNo <= pageMax) {
                activity.accounts.addAll(list);
                activity.pageNo++;
            }
            // Runs on every success, so a cleared and still empty list is redrawn as well.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
