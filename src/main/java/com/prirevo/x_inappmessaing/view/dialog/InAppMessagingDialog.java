/*
 * Shows one campaign as a popup that displays itself as soon as it is constructed. The constructor
 * first posts a visit record over the network, then styles the window and views, and then calls
 * bindCampaign. bindCampaign fills the title, body, up to two buttons and an image pager, and
 * hides whatever the campaign lacks. After show() the constructor logs an analytics event and
 * marks the campaign as shown, so callers need not call show() themselves.
 */
package com.prirevo.x_inappmessaing.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.prirevo.x_inappmessaing.R;
import com.prirevo.x_inappmessaing.X_Analytics;
import com.prirevo.x_inappmessaing.model.ButtonsItm;
import com.prirevo.x_inappmessaing.model.Campaigns;
import com.prirevo.x_inappmessaing.model.ImageItm;
import com.prirevo.x_inappmessaing.model.MessageItm;
import com.prirevo.x_inappmessaing.view.adapter.ImageAdapter;
import com.prirevo.x_utils.X_Utils;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppMessagingDialog extends Dialog {
    private Context context;
    private ViewPager2 viewPager;
    private TextView titleView;
    private TextView descriptionView;
    private TextView actionButton;
    private TextView cancelButton;
    private WormDotsIndicator dotsIndicator;
    private ConstraintLayout textContainer;

    /**
     * Constructing the dialog has side effects: a network request, the dialog appearing on screen,
     * an analytics event, and campaign.setShown(true), in that order.
     */
    public InAppMessagingDialog(@NonNull Context context, Campaigns campaign) {
        super(context);
        this.context = context;
        setContentView(R.layout.pop_in_app_messaging);
        // Tapping outside does not close the popup. The close button and a dismiss-type button do.
        setCanceledOnTouchOutside(false);

        // Sent before any view is set up. The request runs asynchronously and its failure is only
        // logged, so a failed visit log does not stop the popup.
        sendVisitLog(String.valueOf(campaign.getCampaignId()));

        if (getWindow() != null) {
            // The transparent window background, together with setClipToOutline on the content
            // container below, lets the layout's own shape be the visible edge.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        viewPager = findViewById(R.id.pop_in_app_messaging_pager);
        titleView = findViewById(R.id.pop_in_app_messaging_title);
        descriptionView = findViewById(R.id.pop_in_app_messaging_description);
        ImageView closeButton = findViewById(R.id.pop_in_app_messaging_close_btn);
        ConstraintLayout contentContainer = findViewById(R.id.pop_in_app_messaging_container);
        actionButton = findViewById(R.id.pop_in_app_messaging_action_btn);
        cancelButton = findViewById(R.id.pop_in_app_messaging_cancel_btn);
        dotsIndicator = findViewById(R.id.worm_dots_indicator);
        textContainer = findViewById(R.id.pop_in_app_messaging_text_container);

        // Typeface.createFromAsset throws a RuntimeException if this font file is not in the app's
        // assets.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileBold.ttf");
        titleView.setTypeface(typeface);
        actionButton.setTypeface(typeface);

        contentContainer.setClipToOutline(true);
        // If the body has text, bindCampaign replaces this with LinkMovementMethod. That class
        // extends ScrollingMovementMethod, so the body still scrolls.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());

        closeButton.setOnClickListener(v -> {
            dismiss();
        });
        bindCampaign(campaign);
        // show() runs inside the constructor, after every view is bound. The analytics event and
        // setShown follow only once show() has returned.
        show();
        X_Analytics.logEvent(context, X_Analytics.FirebaseLogEventType.xMessageShow, String.valueOf(campaign.getCampaignId()));
        campaign.setShown(true);
    }

    private void bindCampaign(Campaigns campaign) {
        MessageItm message = campaign.getMessage();
        // The title shows only when it is non-null with non-empty text. Color.parseColor throws
        // IllegalArgumentException for a color string it cannot read, so a title with text needs a
        // parsable color.
        if (message.getTitle() != null && message.getTitle().getText() != null && !message.getTitle().getText().isEmpty()) {
            titleView.setText(message.getTitle().getText());
            titleView.setTextColor(Color.parseColor(message.getTitle().getColor()));
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (message.getBody() != null && message.getBody().getText() != null && !message.getBody().getText().isEmpty()) {
            descriptionView.setText(message.getBody().getText());
            descriptionView.setTextColor(Color.parseColor(message.getBody().getColor()));
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // Buttons fill two slots in list order. An "action" button goes to actionButton while that
        // view is not visible, otherwise to cancelButton; any other type goes to cancelButton and
        // dismisses. Later buttons overwrite the cancelButton slot. For example, [action A, action
        // B, other C] puts A on actionButton, then B on cancelButton, then C replaces B. getType()
        // and getColor() must be non-null because equals is called on them, and an empty color
        // leaves the layout's text color.
        for (int i = 0; i < campaign.getButtons().size(); i++) {
            ButtonsItm btn = campaign.getButtons().get(i);
            if (btn.getType().equals("action")) {
                if (actionButton.getVisibility() == View.VISIBLE) {
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setOnClickListener(v -> {
                        // Opens the button's link with ACTION_VIEW. startActivity throws
                        // ActivityNotFoundException if no app can handle that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(btn.getLink()));
                        context.startActivity(intent);
                    });
                    if (!btn.getColor().equals("")) {
                        cancelButton.setTextColor(Color.parseColor(btn.getColor()));
                    }
                    cancelButton.setText(btn.getText());
                } else {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(v -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(btn.getLink()));
                        context.startActivity(intent);
                    });
                    if (!btn.getColor().equals("")) {
                        actionButton.setTextColor(Color.parseColor(btn.getColor()));
                    }
                    actionButton.setText(btn.getText());
                }
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(v -> {
                    dismiss();
                });
                if (!btn.getColor().equals("")) {
                    cancelButton.setTextColor(Color.parseColor(btn.getColor()));
                }
                cancelButton.setText(btn.getText());
            }
        }

        // The whole text area is removed only when no title, body or button ended up visible,
        // which leaves only the image pager.
        if (titleView.getVisibility() == View.GONE && descriptionView.getVisibility() == View.GONE &&
                actionButton.getVisibility() == View.GONE && cancelButton.getVisibility() == View.GONE) {
            textContainer.setVisibility(View.GONE);
        }


        ArrayList<ImageItm> imageItms = new ArrayList<>();
        // In landscape, a non-empty landscape list is used. Otherwise the regular media list is
        // used if it is non-null, including in landscape when the landscape list is empty.
        // getLandscapeMedia() must be non-null in landscape because size() is called on it. Each
        // item is copied into a new ImageItm with the same URL, link and id.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && campaign.getLandscapeMedia().size() > 0) {
            for (int i = 0; i < campaign.getLandscapeMedia().size(); i++) {
                ImageItm item = campaign.getLandscapeMedia().get(i);
                imageItms.add(new ImageItm(item.getImageUrl(), item.getLink(), item.getId()));
            }
        } else if (campaign.getMedia() != null) {
            for (int i = 0; i < campaign.getMedia().size(); i++) {
                ImageItm item = campaign.getMedia().get(i);
                imageItms.add(new ImageItm(item.getImageUrl(), item.getLink(), item.getId()));
            }
        }

        // The pager and dots are hidden only in landscape with both lists empty. In portrait with
        // empty media they stay visible over an empty adapter.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE
                && (campaign.getMedia() == null || campaign.getMedia().size() == 0)
                && campaign.getLandscapeMedia().size() == 0) {
            viewPager.setVisibility(View.GONE);
            dotsIndicator.setVisibility(View.GONE);
        }
        // The adapter is always set and the dots are always tied to the pager, even when both are
        // hidden.
        ImageAdapter adapter = new ImageAdapter(context, imageItms);
        viewPager.setAdapter(adapter);
        dotsIndicator.setViewPager2(viewPager);
    }

    /**
     * Posts the campaign id as a JSON body on the shared request queue from X_Utils. The body is
     * built by parsing "{id : <id>}"; org.json accepts the unquoted key, and a numeric id becomes
     * a number. If parsing fails, the empty JSONObject is sent instead. The response is ignored,
     * and an error is only written to the log.
     */
    private void sendVisitLog(String id) {
        RequestQueue queue = X_Utils.Companion.getRequestQueue(context);
        JSONObject body = new JSONObject();
        try {
            body = new JSONObject("{id : " + id + "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "http://api.example/v1/messaging/inapp/visit",
                body,
                response -> {
                },
                error -> {
                    Log.i("Test", "onErrorResponse");

                });

        queue.add(request);
    }
}
