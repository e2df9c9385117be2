package com.sylatia.huohui.business.ui.store;

/**
 * Runnable that hands control back to OrderActivity.closeScreen for the activity it was created
 * with.
 */
final class OrderRefreshTask2 implements Runnable {
    private final OrderActivity activity;

    private OrderRefreshTask2(OrderActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(OrderActivity activity) {
        return new OrderRefreshTask2(activity);
    }

    @Override
    public void run() {
        OrderActivity.closeScreen(activity);
    }
}
