/*
 * Gson model exposing one JSON flag, "startup", as a read-only boolean.
 */
package com.prirevo.x_inappmessaing.model;

import com.google.gson.annotations.SerializedName;

public class CampaignItm {
    @SerializedName(value = "startup")
    private boolean startup;

    public boolean getStartup() {
        return startup;
    }
}
