/*
 * Sends two in-app messaging reports, and neither method keeps any state. sendToken builds one
 * flat JSON object of the push token and the device details and posts it through the shared Volley
 * request queue, which hands the reply or the error to the listeners on the main thread. logEvent
 * records a Firebase Analytics event named after the enum constant, with the campaign id in its
 * bundle.
 */
package com.prirevo.x_inappmessaing;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.prirevo.x_utils.X_Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports of in-app messaging: the push token to the messaging API, and message events to
 * Firebase Analytics.
 */
public class X_Analytics {

    /**
     * Each constant's name() is used as the logged event name, so renaming a constant renames the
     * event.
     */
    public enum FirebaseLogEventType {
        xMessageShow
    }

    public static void sendToken(Context context, String token, String appId, String appSource, String appVersion,
                                 String deviceId, String os, String userNo,
                                 Response.Listener<JSONObject> okListener, Response.ErrorListener errorListener) {
        // The fields sit at the top level of the body, not under method and params as in
        // TxAnalytics.post.
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("appid", appId);
            body.put("source", appSource);
            body.put("version", appVersion);
            body.put("device_id", deviceId);
            body.put("os", os);
            body.put("mobile", userNo);
        } catch (JSONException e) {
            // If a put throws, the later fields are left out, but the request is still sent with
            // the fields already set.
            e.printStackTrace();
        }
        X_Utils.Companion.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST,
                "https://api.example/v1/messaging/token", body, okListener, errorListener));
    }

    /**
     * Logs the event under its own name with the campaign id.
     */
    public static void logEvent(Context context, FirebaseLogEventType eventType, String campaignId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", campaignId);
        FirebaseAnalytics.getInstance(context).logEvent(eventType.name(), bundle);
    }
}
