package com.sylatia.huohui.business.ui.store;

/**
 * Runnable that calls OrderActivity.loadOrderDetail for the activity given at creation.
 */
final class OrderRefreshTask implements Runnable {
    private final OrderActivity activity;

    private OrderRefreshTask(OrderActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(OrderActivity activity) {
        return new OrderRefreshTask(activity);
    }

    @Override
    public void run() {
        OrderActivity.loadOrderDetail(activity);
    }
}
