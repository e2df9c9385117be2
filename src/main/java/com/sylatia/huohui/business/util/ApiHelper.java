/*
 * Static wrappers around the shared settings module. Every request goes through one private method
 * that folds the module's success and failure callbacks into a single ApiCallback and targets
 * either the main or the alternate base URL. The other helpers read stored session and settings
 * values and check strings shaped like yyyy-MM-dd HH:mm:ss against the current time.
 */
package com.sylatia.huohui.business.util;

import android.content.Context;
import android.text.TextUtils;

import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class ApiHelper {

    public static void sendVerifyCode(Context context, Map<String, Object> param, ApiCallback callback) {
        request(context, "sms_verify/send_verify_code", param, callback);
    }

    /**
     * Receives both successful and failed responses through the same method, so callers must tell
     * them apart from the ApiResponse contents.
     */
    public interface ApiCallback {
        void onResult(ApiResponse result);
    }

    private static void requestWithUrl(Context context, String path, Map<String, Object> params, String baseUrl, final ApiCallback callback) {
        com.sylatia.common.ApiCallback apiCallback = new com.sylatia.common.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                callback.onResult(response);
            }

            @Override
            public void onFailure(ApiResponse response) {
                // A failure response without a message gets a hint to check the network, so
                // callers can display response.message directly. A null response is passed on
                // unchanged.
                if (response != null && response.message == null) {
                    response.message = "请检查网络连接";
                }
                callback.onResult(response);
            }
        };
        AppSettings.request(path, params, baseUrl, apiCallback, context);
    }

    public static void request(Context context, String path, Map<String, Object> params, ApiCallback callback) {
        requestWithUrl(context, path, params, AppSettings.baseUrl,callback);
    }

    /**
     * 判断用户是否登陆
     **/
    public static boolean isLoggedIn() {
        // Logged in means the stored session is non-empty. clearSession stores empty strings,
        // which makes this return false.
        return !TextUtils.isEmpty(AppSettings.getSession());
    }

    public static boolean isValidStatus(int paymentStatus) {
        // Only statuses 1 and 2 count as valid. Status 0 and any other value return false.
        int[] validStatus = new int[]{1, 2};//1:已支付,2在途

        boolean status = false;

        for (int valid : validStatus) {
            if (paymentStatus == valid) {
                status = true;
                break;
            }
        }
        return status;
    }

    public static String getDatePart(String datetime) {
        // Only the full yyyy-MM-dd HH:mm:ss form is cut down to its first 10 characters, the
        // yyyy-MM-dd part. Any other string is returned unchanged.
        Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
        boolean match = pattern.matcher(datetime).matches();
        return match ? datetime.substring(0, 10) : datetime;
    }

    public static String getShortDate(String datetime) {
        Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
        boolean match = pattern.matcher(datetime).matches();
        // Characters 5 to 15 are MM-dd HH:mm, and replacing the dashes gives MM.dd HH:mm.
        return match ? datetime.substring(5, 16).replace("-", ".") : datetime;
    }

    /**
     * 判断s是否在当前时间之后
     **/
    public static boolean isNotPast(String s) {
        // Returns false for a string that does not match the full date-time pattern or fails to
        // parse. A time equal to now still counts as not past because the comparison is >=.
        boolean notPast = false;
        Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
        boolean match = pattern.matcher(s).matches();
        if (match) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date;
            try {
                date = simpleDateFormat.parse(s);
                notPast = date.getTime() >= new Date().getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return notPast;
    }

    /**
     * 判断s是否未过期
     **/
    public static boolean isNotExpired(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        Pattern p = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
        boolean match = p.matcher(s).matches();
        // A bare yyyy-MM-dd date is extended to 23:59:59 of that day, so it stays valid through
        // the whole day. Other strings go to isNotPast as they are, and an empty or null string is
        // treated as expired.
        return isNotPast(match ? (s + " 23:59:59") : s);
    }

    /**
     * 清除session 及帐号密码
     **/
    public static void clearSession() {
        AppSettings.saveSession("", "", "");
    }

    public static void requestWithAltUrl(Context context,String path, Map<String, Object> param, ApiCallback callback){
        // Same path as request, but against AppSettings.altBaseUrl instead of the main base URL.
        requestWithUrl(context,path,param,AppSettings.altBaseUrl,callback);
    }

    /**
     * 是否为测试环境
     **/
    public static boolean isTestEnv() {
        return AppSettings.getValue("url").equals("test");
    }

    /**
     * 公司等级是否为5
     **/
    public static boolean isCompanyLevelFive() {
        return AppSettings.getValue("key_company_level").equals("5");
    }
}
