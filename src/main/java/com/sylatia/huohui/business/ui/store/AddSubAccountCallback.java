/*
 * Carries an AddSubAccountActivity into ApiHelper's callback so that a request result reaches a
 * static handler. The private constructor leaves create as the only way to get an instance.
 */
package com.sylatia.huohui.business.ui.store;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Result listener that holds one AddSubAccountActivity and passes each response to
 * AddSubAccountActivity.handleSubmitResult.
 */
final class AddSubAccountCallback implements ApiHelper.ApiCallback {
    private final AddSubAccountActivity activity;

    private AddSubAccountCallback(AddSubAccountActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(AddSubAccountActivity activity) {
        return new AddSubAccountCallback(activity);
    }

    @Override
    public void onResult(ApiResponse response) {
        // No result checking happens here, so error and success responses alike go to
        // handleSubmitResult.
        AddSubAccountActivity.handleSubmitResult(activity, response);
    }
}
