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
}
