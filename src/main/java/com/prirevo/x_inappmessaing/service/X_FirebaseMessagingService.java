/*
 * Handles push messages and token refreshes. When an incoming message's data carries a numeric
 * "xnotification" value, that value is added once to a JSON array stored under
 * X_IN_APP_MESSAGING_PUSH through X_InAppMessagingPH. A new token is sent through X_Analytics
 * together with app, device and user-number details, and its response and error handlers are
 * empty.
 */
package com.prirevo.x_inappmessaing.service;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prirevo.x_inappmessaing.X_Analytics;
import com.prirevo.x_inappmessaing.X_InAppMessagingPH;
import com.prirevo.x_utils.X_App;
import com.prirevo.x_utils.X_ModulesPh;

import org.json.JSONArray;
import org.json.JSONException;

public class X_FirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The work is posted to the main looper, and init must run before the store is read or
        // written.
        new Handler(Looper.getMainLooper()).post(() -> {
            X_InAppMessagingPH.init(getApplicationContext());
            if (remoteMessage.getData().get("xnotification") != null) {
                try {
                    // only numeric campaign ids are stored
                    Integer.parseInt(remoteMessage.getData().get("xnotification"));
                    String id = remoteMessage.getData().get("xnotification");
                    JSONArray arrayId = X_InAppMessagingPH.getJsonArray("X_IN_APP_MESSAGING_PUSH");
                    boolean isWas = false;
                    for (int i = 0; i < arrayId.length(); i++){
                        try {
                            // Entries are compared as strings, so a stored number 7 and a stored
                            // string "7" both match the id "7".
                            if (arrayId.get(i).toString().equals(id)){
                                isWas = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!isWas) arrayId.put(id);
                    // The array is written back even when the id was already present.
                    X_InAppMessagingPH.putString("X_IN_APP_MESSAGING_PUSH" , arrayId.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        X_Analytics.sendToken(getBaseContext(),
                token,
                X_App.Companion.getAppId(),
                X_App.Companion.getAppSource(),
                X_App.Companion.getAppVersion(),
                X_App.Companion.getDeviceId(),
                X_App.Companion.getOs(),
                X_ModulesPh.Companion.getString("TX_USER_NUMBER"),
                response -> {},
                error -> {
                });
    }
}
