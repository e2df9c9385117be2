package com.sylatia.huohui.business.ui.store;

/**
 * Runnable that hands control back to OrderActivity.closeScreen for the activity it was created
 * with.
 */
final class OrderCloseTask implements Runnable {
    private final OrderActivity activity;

    private OrderCloseTask(OrderActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(OrderActivity activity) {
        return new OrderCloseTask(activity);
    }

    @Override
    public void run() {
        OrderActivity.closeScreen(activity);
    }
}
