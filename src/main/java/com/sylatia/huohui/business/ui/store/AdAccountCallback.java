/*
 * Bridges ApiHelper's callback interface to a static handler on the activity. Instances come only
 * from create, because the constructor is private, and onResult does no checking of its own.
 */
package com.sylatia.huohui.business.ui.store;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Result listener that holds one AdAccountActivity and passes each response to
 * AdAccountActivity.handleAccountResult.
 */
final class AdAccountCallback implements ApiHelper.ApiCallback {
    private final AdAccountActivity activity;

    private AdAccountCallback(AdAccountActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(AdAccountActivity activity) {
        return new AdAccountCallback(activity);
    }

    @Override
    public void onResult(ApiResponse response) {
        // Every response is passed on as received, failures included, so checking response.code
        // falls to handleAccountResult.
        AdAccountActivity.handleAccountResult(activity, response);
    }
}
