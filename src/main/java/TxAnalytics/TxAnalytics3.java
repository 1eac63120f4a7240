package TxAnalytics;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vendor API calls whose answers go to the screen; each is posted as TxAnalytics.post does, and
 * Volley hands the answer to the listener on the main thread.
 */
public class TxAnalytics3 {

    private static final String API_URL = "http://api.vendor.example/api/app";

    private static RequestQueue requestQueue;

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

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
        getRequestQueue(context).add(new JsonArrayRequest(Request.Method.POST, API_URL, null, listener, errorListener) {
            @Override
            public byte[] getBody() {
                return parent.toString().getBytes(StandardCharsets.UTF_8);
            }
        });
    }
}
