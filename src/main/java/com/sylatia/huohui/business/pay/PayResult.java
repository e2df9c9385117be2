/*
 * Copies the "resultStatus" and "result" entries of a payment result map when it is built; either
 * one is null when the map lacks that key.
 */
package com.sylatia.huohui.business.pay;

import java.util.Map;

/**
 * The result map of an Alipay payment.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
