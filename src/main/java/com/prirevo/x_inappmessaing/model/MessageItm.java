/*
 * Gson model pairing title and body texts, with getters that never return null.
 */
package com.prirevo.x_inappmessaing.model;

import com.google.gson.annotations.SerializedName;

public class MessageItm {
    @SerializedName(value = "title")
    private TextItm title;
    @SerializedName(value = "body")
    private TextItm body;

    public MessageItm(TextItm title, TextItm body) {
        this.title = title;
        this.body = body;
    }

    public TextItm getBody() {
        // A missing body yields a fresh empty TextItm on each call; a parsed body is returned as
        // is, and its text may still be null.
        if (body == null){
            return new TextItm("" , "");
        }
        else {
            return body;
        }
    }

    public TextItm getTitle() {
        if (title == null){
            return new TextItm("" , "");
        }
        else {
            return title;
        }
    }
}
