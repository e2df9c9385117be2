/*
 * Stores string settings in the private preferences file "app_settings", picks the backend base
 * URLs from the stored "url" value, and sends form POSTs to the backend. init must run before
 * anything else, because it sets the context and preferences that every other method reads.
 * setValue picks the URLs again whenever the "url" key changes. request copies the params, adds
 * the saved session fields and runs post on a cached thread pool. It then hands the parsed
 * ApiResponse to an ApiCallback through a main-looper Handler.
 */
package com.sylatia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.sylatia.huohui.business.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's stored values, its backend's base URLs and the requests to it.
 */
public class AppSettings {
    /**
     * Both are set by chooseBaseUrls during init and again on each change of the stored "url";
     * they stay null until init has run.
     */
    public static String baseUrl;
    public static String altBaseUrl;

    private static Context context;
    private static SharedPreferences preferences;
    /**
     * Cached pool: each request gets an idle or new thread, so several posts can run at once and
     * their answers may come back in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Call this before any other method here; getValue and setValue use the preferences set on the
     * next lines and throw if it has not run.
     */
    public static void init(Context context, String versionName) {
        AppSettings.context = context;
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        chooseBaseUrls();
    }

    /** The stored "url" environment picks the pair: "test" the test one, anything else the normal one. */
    private static void chooseBaseUrls() {
        // Example: after setValue("url", "test") the test pair is used; any other stored value, or
        // a key never set, picks the normal pair.
        boolean test = getValue("url").equals("test");
        baseUrl = context.getString(test ? R.string.api_test_base_url : R.string.api_base_url);
        altBaseUrl = context.getString(test ? R.string.api_test_alt_base_url : R.string.api_alt_base_url);
    }

    /** The stored value, "" for a key that was never stored. */
    public static String getValue(String key) {
        return preferences.getString(key, "");
    }

    public static void setValue(String key, String value) {
        // commit writes before returning, so chooseBaseUrls below already reads the new value.
        preferences.edit().putString(key, value).commit();
        if (key.equals("url")) {
            chooseBaseUrls();
        }
    }

    /**
     * These three fields are the ones request adds to every call; getSession returns only the
     * check code.
     */
    public static void saveSession(String userId, String loginTime, String checkCode) {
        setValue("session_userid", userId);
        setValue("session_logintime", loginTime);
        setValue("session_checkcode", checkCode);
    }

    /** The saved session's check code, "" when no session is saved. */
    public static String getSession() {
        return getValue("session_checkcode");
    }

    /**
     * POSTs params and the saved session to baseUrl + path off the main thread, and answers on the
     * main thread.
     */
    public static void request(String path, Map<String, Object> params, String baseUrl, ApiCallback callback, Context context) {
        // The copy leaves the caller's map unchanged; the session fields are put after copying, so
        // they replace any same-named keys in params.
        Map<String, Object> form = new HashMap<>(params);
        form.put("Userid", getValue("session_userid"));
        form.put("Logintime", getValue("session_logintime"));
        form.put("Checkcode", getSession());
        // Bound to the main looper, so the callback runs on the UI thread whichever thread called
        // request.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // The baseUrl parameter shadows the static field of the same name, and path is
            // appended to it as is.
            ApiResponse response = post(baseUrl + path, form);
            mainHandler.post(() -> {
                // post never returns null and turns every failure into code -1, which goes to
                // onFailure; a reply whose JSON has no numeric code reads as 0 and goes to
                // onSuccess.
                if (response.code == 0) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }
            });
        });
    }

    private static ApiResponse post(String url, Map<String, Object> form) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, Object> field : form.entrySet()) {
                Object value = field.getValue();
                // Joins key=value pairs with '&' in HashMap order, and a null value is sent as an
                // empty value. Example: {fee=5, id=a b} gives "fee=5&id=a+b" or the same pairs in
                // the other order.
                body.append(body.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting may take up to 10 seconds and each read up to 20; a timeout throws and
            // ends in code -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Sending a body makes HttpURLConnection use POST instead of its default GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // getInputStream throws for an HTTP error status such as 404 or 500, so those replies
            // also end in code -1.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            // The reply is decoded as UTF-8 and must be JSON; a parse error falls to the catch
            // below.
            return new ApiResponse(JsonParser.parseString(reply.toString("UTF-8")));
        } catch (Exception e) {
            // Any exception, from encoding through parsing, gives code -1 and a null message.
            return new ApiResponse(-1, null);
        }
    }
}
