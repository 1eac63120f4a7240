package TxAnalytics;

import com.squareup.okhttp.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vendor API calls made for the user; each is posted as TxAnalytics.post does.
 */
public class TxAnalytics_2 {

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
        TxAnalytics.post("rateUs", params, baseUrl, callback);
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
        TxAnalytics.post("sendPinCode", params, baseUrl, callback);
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
        TxAnalytics.post("checkPinVerify", params, baseUrl, callback);
    }
}
