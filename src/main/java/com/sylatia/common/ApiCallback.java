package com.sylatia.common;

/**
 * Answer of AppSettings.request, on the main thread: onSuccess for code 0, onFailure otherwise.
 */
public interface ApiCallback {
    void onSuccess(ApiResponse response);

    void onFailure(ApiResponse response);
}
