package com.prirevo.x_inappmessaing;

/**
 * What the message list asks of its owner: a message was opened, or dismissed (deleted).
 */
public interface MessageAdapterCallBack {
    void onMessageShow(long campaignId);

    void onMessageDismiss(long campaignId);
}
