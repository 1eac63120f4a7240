package TxAnalytics;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.prirevo.x_utils.X_Utils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the vendor API: each call posts {"method": ..., "params": {...}} as JSON to the base
 * URL and hands the answer to the OkHttp callback on a background thread.
 */
public class TxAnalytics {

    public enum MessageTypes {
        VALID_QRCODE, UNKNOWN_QRCODE
    }

    /**
     * Asks for the start-up popup of this app version; the answer holds popup_type ("message" or
     * "update"), welcome_msg and download_link.
     */
    public static void checkVersion(String appId, String storeCode, String versionName, String deviceId,
                                    String baseUrl, Callback callback) throws IOException {
        JSONObject params = new JSONObject();
        try {
            params.put("appid", appId);
            params.put("source", storeCode);
            params.put("version", versionName);
            params.put("key_prefix", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("checkVersion", params, baseUrl, callback);
    }

    /**
     * Logs a scanned QR text with its type (VALID_QRCODE or UNKNOWN_QRCODE) and the user's number.
     */
    public static void addMessage(String text, MessageTypes type, String appId, String storeCode, String versionName,
                                  String keyPrefix, String userNumber, String baseUrl, Callback callback) throws IOException {
        JSONObject params = new JSONObject();
        try {
            params.put("text", text);
            params.put("type", type.name());
            params.put("appid", appId);
            params.put("source", storeCode);
            params.put("version", versionName);
            params.put("key_prefix", keyPrefix);
            params.put("mobile", userNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("addMessage", params, baseUrl, callback);
    }

    static void post(String method, JSONObject params, String baseUrl, Callback callback) throws IOException {
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        JSONObject parent = new JSONObject();
        try {
            parent.put("method", method);
            parent.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, parent.toString());
        Request request = new Request.Builder()
                .url(baseUrl)
                .post(body)
                .build();
        new OkHttpClient().newCall(request).enqueue(callback);
    }

    // Vendor API calls made for the user, posted like the calls above.

    /**
     * Sends the user's rating; the answer holds ret_msg and rate_link.
     */
    public static void rateUs(String rate, String appId, String store, String versionName, String deviceId,
                              String userNumber, String baseUrl, Callback callback) throws IOException {
        JSONObject params = new JSONObject();
        try {
            params.put("rate", rate);
            params.put("appid", appId);
            params.put("source", store);
            params.put("version", versionName);
            params.put("device_id", deviceId);
            params.put("mobile", userNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("rateUs", params, baseUrl, callback);
    }

    /**
     * Asks the server to send a PIN by SMS to the mobile number; the answer holds status.
     */
    public static void sendPinCode(String appId, String store, String versionName, String keyPrefix,
                                   String userNumber, String baseUrl, Callback callback) throws IOException {
        JSONObject params = new JSONObject();
        try {
            params.put("appid", appId);
            params.put("source", store);
            params.put("version", versionName);
            params.put("key_prefix", keyPrefix);
            params.put("mobile", userNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("sendPinCode", params, baseUrl, callback);
    }

    /**
     * Checks the PIN sent to the mobile number; the answer holds status and approved (1 when it
     * matches).
     */
    public static void checkPinVerify(String pin, String appId, String store, String versionName, String keyPrefix,
                                      String userNumber, String baseUrl, Callback callback) throws IOException {
        JSONObject params = new JSONObject();
        try {
            params.put("pin", pin);
            params.put("appid", appId);
            params.put("source", store);
            params.put("version", versionName);
            params.put("key_prefix", keyPrefix);
            params.put("mobile", userNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("checkPinVerify", params, baseUrl, callback);
    }

    // Vendor API calls whose answers go to the screen, posted like the calls above; Volley
    // hands the answer to the listener on the main thread.

    private static final String API_URL = "https://api.vendor.example/api/app";

    /**
     * Asks for the vendor's other apps; the answer is a bare JSON array of {appid, title,
     * subtitle, image, download, inapppurchase, ios, android}.
     */
    public static void fetchAppList(Context context, String source, String userNumber,
                                    Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        JSONObject parent = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("appid", context.getPackageName());
            params.put("source", source);
            params.put("mobile", userNumber);
            parent.put("method", "fetchAppList");
            parent.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        X_Utils.Companion.getRequestQueue(context).add(new JsonArrayRequest(com.android.volley.Request.Method.POST, API_URL, null, listener, errorListener) {
            @Override
            public byte[] getBody() {
                return parent.toString().getBytes(StandardCharsets.UTF_8);
            }
        });
    }
}
