package com.prirevo.x_inappmessaing.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one message button: type "action" opens the link, any other type closes the
 * message. An empty color keeps the button's own text color.
 */
public class ButtonsItm {
    @SerializedName(value = "type")
    private String type = "";
    @SerializedName(value = "link")
    private String link = "";
    @SerializedName(value = "color")
    private String color = "";
    @SerializedName(value = "text")
    private String text = "";

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
