package com.prirevo.x_inappmessaing;

/**
 * Told the new number of unread messages whenever it changes.
 */
public interface SetUnreadMessageText {
    void setUnreadMessageCount(int count);
}
