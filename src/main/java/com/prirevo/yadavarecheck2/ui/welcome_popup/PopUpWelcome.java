/*
 * Defines the popups tied to counts: each entry pairs a list of trigger values with a ready
 * dialog, and createPopUps builds a fresh list on every call, calling the dialog factory each
 * time. PopUpWelcomeManager compares a count modulo cycleLength against these triggers.
 */
package com.prirevo.yadavarecheck2.ui.welcome_popup;

import android.app.Dialog;
import android.content.Context;

import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.YadAvareCheck;

import java.util.ArrayList;

import modules.PublicDialogs;

public class PopUpWelcome {
    public static int cycleLength = 50;
    public ArrayList<Integer> triggerNumbers;
    public Dialog dialog;

    public PopUpWelcome(Context context, ArrayList<Integer> triggerNumbers, Dialog dialog) {
        this.triggerNumbers = triggerNumbers;
        this.dialog = dialog;
    }


    public static ArrayList<PopUpWelcome> createPopUps(Context context) {
        ArrayList<PopUpWelcome> p = new ArrayList<>();
        // Triggers 25 and 49 match counts such as 25, 75 and 149; a trigger outside 0 to 49 could
        // never match a remainder of 50.
        p.add(new PopUpWelcome(context, new ArrayList<Integer>() {{
            add(25);
            add(49);
        }}, PublicDialogs.createRateUsDialog(context, 3,
                YadAvareCheck.appId , YadAvareCheck.versionName,
                YadAvareCheck.store.getCode(),
                YadAvareCheck.sharedKeyPrefix, X_ModulesPh.Companion.getString("TX_USER_NUMBER"), YadAvareCheck.apiBaseUrl, value -> {
        }, false)
        ));
        return p;
    }
}
