/*
 * Click handler shared by the rating dialog's cancel and submit buttons, holding every value a
 * submission needs. Cancel only dismisses; submit checks connectivity, sends the rating through
 * TxAnalytics.rateUs and closes the dialog without waiting for the reply. The reply callback
 * parses the server's JSON, reports the rating through rateUsCallback and shows a success message
 * on the UI thread, which needs context to be an Activity. With no network a local error message
 * appears and the rating dialog stays open.
 */
package modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.prirevo.x_utils.X_ModulesPh;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import TxAnalytics.TxAnalytics;

public final class RateUsClickListener implements View.OnClickListener {
    public RateUsClickListener(TextView cancelButton, Dialog dialog, TextView submitButton,
            Context context, SimpleRatingBar ratingBar, String appId, String storeName,
            String versionName, String deviceId, String userNumber, String baseUrl,
            PublicDialogs.RateUsCallBack back) {
        this.cancelButton = cancelButton;
        this.dialog = dialog;
        this.submitButton = submitButton;
        this.context = context;
        this.ratingBar = ratingBar;
        this.appId = appId;
        this.storeName = storeName;
        this.versionName = versionName;
        this.deviceId = deviceId;
        this.userNumber = userNumber;
        this.baseUrl = baseUrl;
        this.rateUsCallback = back;
    }

    public final TextView cancelButton;
    public final Dialog dialog;
    public final TextView submitButton;
    public final Context context;
    public final SimpleRatingBar ratingBar;
    public final String appId;
    public final String storeName;
    public final String versionName;
    public final String deviceId;
    public final String userNumber;
    public final String baseUrl;
    public final PublicDialogs.RateUsCallBack rateUsCallback;

    @Override
    public final void onClick(View view) {
        // Views are compared by identity, so clicks from any other view do nothing.
        if (view.equals(cancelButton))
            dialog.dismiss();
        if (view.equals(submitButton)) {
            if (PublicModules.isNetworkConnected(context)) {
                // The rating is sent in string form, so 4 becomes "4".
                String rateValue = String.valueOf(ratingBar.getRating());
                Log.i("Rating Bar", rateValue);
                try {
                    TxAnalytics.rateUs(rateValue, appId, storeName, versionName, deviceId,
                            userNumber, baseUrl, new Callback() {
                                // Kept as a field because it is reassigned after creation, which a
                                // local captured by the UI lambda could not be.
                                private String rateLink;

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    // Network failures are only logged; the user sees no message.
                                    Log.i("RateUs", "Not working");
                                }

                                @Override
                                public void onResponse(Response response) throws IOException {
                                    if (response.isSuccessful()) {
                                        Log.i("RateUs", "is working");
                                        String responseStr = "";
                                        try {
                                            responseStr = response.body().string();
                                            Log.i("rating responseStr", responseStr);
                                            JSONObject customerServerMessageJsonObject =
                                                    new JSONObject(PublicModules.stripQuotes(responseStr));
                                            String msg = customerServerMessageJsonObject.getString(
                                                    "ret_msg");
                                            // Reset on every response; an empty rate_link leaves
                                            // it empty, so {"ret_msg":"Thanks","rate_link":""}
                                            // shows "Thanks" and the success dialog's button just
                                            // closes.
                                            rateLink = "";
                                            if (!customerServerMessageJsonObject.getString(
                                                    "rate_link").equals(""))
                                                rateLink =
                                                        customerServerMessageJsonObject.getString(
                                                                "rate_link");
                                            // Runs on the callback's thread, before the success
                                            // dialog is posted.
                                            rateUsCallback.onRated(ratingBar.getRating());
                                            ((Activity) context).runOnUiThread(() -> {
                                                PublicDialogs.createMessageDialog(context,
                                                        PublicDialogs.MessageDialogTypes.SUCCESS,
                                                        "موفق", msg, rateLink, storeName,
                                                        Boolean.parseBoolean(
                                                                X_ModulesPh.Companion.getString(
                                                                        "DARK_THEME"))).show();
                                            });
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else response.body().close();
                                }
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Closes the rating dialog as soon as the request is handed off, before any reply
                // arrives.
                dialog.dismiss();
            } else {
                // Offline: the rating dialog stays open, so the user can submit again once
                // connected.
                PublicDialogs.createMessageDialog(context, PublicDialogs.MessageDialogTypes.ERROR,
                        "خطای اینترنت", "لطفا به اینترنت متصل شوید", "", storeName,
                        Boolean.parseBoolean(X_ModulesPh.Companion.getString("DARK_THEME"))).show();
            }
        }
    }
}
