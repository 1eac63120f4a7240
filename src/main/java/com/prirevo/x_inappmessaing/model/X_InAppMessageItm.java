/*
 * Top-level Gson model: the JSON object's "campaigns" array mapped to a list of Campaigns.
 */
package com.prirevo.x_inappmessaing.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class X_InAppMessageItm {
    @SerializedName(value = "campaigns")
    private List<Campaigns> campaigns;

    public List<Campaigns> getCampaigns() {
        return campaigns;
    }
}
