package com.sylatia.huohui.business.ui.store;

/**
 * Runnable that calls OrderActivity.loadOrderDetail for the activity given at creation.
 */
final class OrderDetailTask implements Runnable {
    private final OrderActivity activity;

    private OrderDetailTask(OrderActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(OrderActivity activity) {
        return new OrderDetailTask(activity);
    }

    @Override
    public void run() {
        OrderActivity.loadOrderDetail(activity);
    }
}
