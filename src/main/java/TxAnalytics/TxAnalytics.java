package TxAnalytics;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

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
}
