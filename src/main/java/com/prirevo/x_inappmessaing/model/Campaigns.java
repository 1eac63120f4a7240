/*
 * Gson model for a single campaign: its id, nested campaign flags, creation and expiry timestamps,
 * message texts, portrait and landscape image lists, buttons, and the local shown, read and
 * deleted flags. The no-argument constructor fills every field except the two timestamps. Gson
 * calls that constructor before filling fields, so a parsed object keeps those defaults for any
 * key missing from the JSON, and the timestamps stay 0. Only the three flags have setters;
 * everything else is read as parsed.
 */
package com.prirevo.x_inappmessaing.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Campaigns {
    @SerializedName(value = "id")
    private long campaignId;

    @SerializedName(value = "campaign")
    private CampaignItm campaign;

    @SerializedName(value = "createdate")
    private long createDate;

    @SerializedName(value = "expiredate")
    private long expireDate;

    @SerializedName(value = "message")
    private MessageItm message;

    @SerializedName(value = "landscape_media")
    private List<ImageItm> landscapeMedia;

    @SerializedName(value = "media")
    private List<ImageItm> media;

    @SerializedName(value = "buttons")
    private List<ButtonsItm> buttons;

    @SerializedName(value = "shown")
    private boolean shown;

    @SerializedName(value = "isRead")
    private boolean read;

    @SerializedName(value = "isDeleted")
    private boolean deleted;

    public Campaigns(){
        // The id defaults to the current time in milliseconds, so two objects built in the same
        // millisecond get the same id.
        campaignId = Calendar.getInstance().getTime().getTime();
        campaign = new CampaignItm();
        // Empty title and body texts let getMessage().getTitle().getText() run on a fresh object
        // without a null step.
        message = new MessageItm(new TextItm("" , "") , new TextItm("" , ""));
        landscapeMedia = new ArrayList<>();
        media = new ArrayList<>();
        buttons = new ArrayList<>();
        shown = false;
        read = false;
        deleted = false;
    }

    public List<ButtonsItm> getButtons() {
        return buttons;
    }

    public CampaignItm getCampaign() {
        return campaign;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public List<ImageItm> getLandscapeMedia() {
        return landscapeMedia;
    }

    public List<ImageItm> getMedia() {
        return media;
    }

    public MessageItm getMessage() {
        return message;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public boolean getRead() {
        return read;
    }

    public boolean getShown() {
        return shown;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
