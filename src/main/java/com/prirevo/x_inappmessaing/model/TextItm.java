/*
 * Gson model holding a text string and a color string, each read from JSON or set through the
 * constructor and exposed read-only.
 */
package com.prirevo.x_inappmessaing.model;

import com.google.gson.annotations.SerializedName;

public class TextItm {
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "color")
    private String color;

    public TextItm(String text, String color) {
        this.text = "";
        this.color = "#ff000000";
        this.text = text;
        this.color = color;
    }

    public String getColor() {
        return this.color;
    }

    public String getText() {
        return this.text;
    }

}
