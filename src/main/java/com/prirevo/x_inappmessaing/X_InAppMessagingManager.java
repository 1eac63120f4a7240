/*
 * Keeps the campaigns list in memory and mirrors it to preferences. getVisibleCampaigns filters
 * that list again on every call. Every change (open, dismiss or fetch) ends in save, which writes
 * the whole list and then pushes the new unread count. Because the fetch is asynchronous, the
 * sheet and the counts use only the stored list until its reply arrives.
 */
package com.prirevo.x_inappmessaing;

import android.app.Dialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirevo.x_inappmessaing.model.Campaigns;
import com.prirevo.x_inappmessaing.model.X_InAppMessageItm;
import com.prirevo.x_inappmessaing.view.dialog.InAppMessagingBtmSheet;
import com.prirevo.x_inappmessaing.view.dialog.InAppMessagingDialog;
import com.prirevo.x_utils.X_Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the in-app messages: the stored ones at once, then the list of the messaging API, each
 * keeping its stored read, shown and deleted state. Shows the inbox sheet, and on start the one
 * message the push notification opened (deepLink), else the first not yet shown startup or pushed
 * message.
 */
public class X_InAppMessagingManager implements MessageAdapterCallBack {
    /**
     * Preference key of the whole campaign list, stored as one JSON array; it is read in the
     * constructor and rewritten by save.
     */
    private static final String CAMPAIGNS_KEY = "X_IN_APP_MESSAGING_CAMPAIGNS";

    /**
     * Reassigned by each showBottomSheet call, so it refers only to the latest sheet.
     */
    public Dialog bottomSheet;
    private Context context;
    private SetUnreadMessageText unreadMessageText;
    private Gson gson = new Gson();
    /**
     * Deleted campaigns stay here, so the next fetch does not bring them back.
     */
    private ArrayList<Campaigns> campaigns;
    /**
     * The list the open sheet shows; a dismissed campaign is removed from it.
     */
    private ArrayList<Campaigns> listedCampaigns = new ArrayList<>();

    public X_InAppMessagingManager(Context context, String userNumber, boolean licensed,
                                   SetUnreadMessageText unreadMessageText, int appRunCount, String deepLink) {
        this.context = context;
        this.unreadMessageText = unreadMessageText;
        X_InAppMessagingPH.init(context);
        // An absent or unreadable stored value reads as [], so campaigns starts as an empty list
        // rather than null. X_InAppMessagingPH.init on the line above must run first.
        campaigns = gson.fromJson(X_InAppMessagingPH.getJsonArray(CAMPAIGNS_KEY).toString(),
                new TypeToken<ArrayList<Campaigns>>() {
                }.getType());
        // The request is only enqueued here. Its reply arrives later and replaces campaigns.
        fetchCampaigns(userNumber, licensed, appRunCount, deepLink);
    }

    public int getUnreadCount() {
        int count = 0;
        // Only visible campaigns are counted, so deleted and expired ones never add to the badge.
        for (Campaigns campaign : getVisibleCampaigns()) {
            if (!campaign.getRead()) count++;
        }
        return count;
    }

    public void showBottomSheet() {
        // A fresh list of the same objects: a dismiss removes the entry only from this list, while
        // a read flag set through campaigns shows in the sheet too.
        listedCampaigns = getVisibleCampaigns();
        bottomSheet = new InAppMessagingBtmSheet(context,
                dialog -> unreadMessageText.setUnreadMessageCount(getUnreadCount()),
                listedCampaigns,
                this);
        bottomSheet.show();
    }

    @Override
    public void onMessageShow(long campaignId) {
        Campaigns campaign = find(campaigns, campaignId);
        // The campaign is looked up in the full list. Save still runs when no campaign matches,
        // which re-sends the unread count.
        if (campaign != null) campaign.setRead(true);
        save();
    }

    @Override
    public void onMessageDismiss(long campaignId) {
        Campaigns campaign = find(campaigns, campaignId);
        if (campaign != null) campaign.setDeleted(true);
        // When the id is not listed, find returns null and remove(null) changes nothing.
        listedCampaigns.remove(find(listedCampaigns, campaignId));
        save();
    }

    private void fetchCampaigns(String userNumber, boolean licensed, int appRunCount, String deepLink) {
        JSONObject body = new JSONObject();
        try {
            body.put("mobile", userNumber);
            body.put("licensed", licensed);
            body.put("run_count", appRunCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On an error the stored campaigns stay as they are.
        X_Utils.Companion.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST,
                "https://api.example/v1/messaging/inapp/list",
                body,
                response -> {
                    // Gson maps the whole reply onto X_InAppMessageItm. A reply without campaigns
                    // gives null, and the stored list stays untouched.
                    List<Campaigns> fetched = gson.fromJson(response.toString(), X_InAppMessageItm.class).getCampaigns();
                    if (fetched == null) return;
                    // Keeps the server's order and, for each id, the stored object, so local flags
                    // survive and server edits to a known campaign do not. Example: stored {7
                    // read, 9 deleted} and fetched {9, 12} give [stored 9, still deleted; new 12],
                    // and 7 is dropped.
                    ArrayList<Campaigns> merged = new ArrayList<>();
                    for (Campaigns campaign : fetched) {
                        Campaigns stored = find(campaigns, campaign.getCampaignId());
                        merged.add(stored != null ? stored : campaign);
                    }
                    campaigns = merged;
                    save();
                    // Runs only after a successful fetch that returned campaigns.
                    showStartMessage(deepLink);
                },
                error -> error.printStackTrace()));
    }

    private void showStartMessage(String deepLink) {
        // Matching is done on the array's JSON text against a quoted id, so an id matches only if
        // it is stored as a string: 42 matches only "42".
        String pushedIds = X_InAppMessagingPH.getJsonArray("X_IN_APP_MESSAGING_PUSH").toString();
        Campaigns message = null;
        for (Campaigns campaign : getVisibleCampaigns()) {
            String id = String.valueOf(campaign.getCampaignId());
            // A deepLink match wins and ends the loop. Otherwise the first unshown startup or
            // pushed campaign is kept, and the loop goes on only to look for the deepLink.
            // Example: deepLink "12" with visible [5 startup unshown, 12] opens 12.
            if (id.equals(deepLink)) {
                message = campaign;
                break;
            }
            if (message == null && !campaign.getShown()
                    && (campaign.getCampaign().getStartup() || pushedIds.contains("\"" + id + "\""))) {
                message = campaign;
            }
        }
        if (message != null) {
            new InAppMessagingDialog(context, message);
            // Sets the read flag and saves, which also refreshes the badge.
            onMessageShow(message.getCampaignId());
        }
    }

    /**
     * The campaigns neither deleted nor expired (an expire date of 0 never expires).
     */
    private ArrayList<Campaigns> getVisibleCampaigns() {
        ArrayList<Campaigns> visible = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Campaigns campaign : campaigns) {
            // Expire dates are compared with System.currentTimeMillis, so they are epoch
            // milliseconds.
            if (!campaign.getDeleted() && (campaign.getExpireDate() == 0 || campaign.getExpireDate() > now)) {
                visible.add(campaign);
            }
        }
        return visible;
    }

    /**
     * Linear scan by id that returns the first match or null.
     */
    private static Campaigns find(List<Campaigns> list, long campaignId) {
        for (Campaigns campaign : list) {
            if (campaign.getCampaignId() == campaignId) return campaign;
        }
        return null;
    }

    private void save() {
        // The whole list is written, deleted campaigns included, so their flags last across
        // restarts.
        X_InAppMessagingPH.putString(CAMPAIGNS_KEY, gson.toJson(campaigns));
        unreadMessageText.setUnreadMessageCount(getUnreadCount());
    }
}
