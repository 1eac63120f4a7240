/*
 * Shows at most one welcome popup for a count, searching entries in the order
 * PopUpWelcome.createPopUps returns them.
 */
package com.prirevo.yadavarecheck2.ui.welcome_popup;

import android.content.Context;

import java.util.ArrayList;

public class PopUpWelcomeManager {

    // Shows the first popup whose trigger numbers contain currentNumber modulo the cycle length.
    public static void showForNumber(int currentNumber, Context context) {
        // Java's % keeps the sign: 75 gives 25, but -25 gives -25, which matches no trigger.
        int moded = currentNumber % PopUpWelcome.cycleLength;
        ArrayList<PopUpWelcome> popupList = PopUpWelcome.createPopUps(context);

        for (int i = 0; i < popupList.size(); i++) {
            for (int j = 0; j < popupList.get(i).triggerNumbers.size(); j++) {
                // The Integer is unboxed here, so values are compared, not references.
                if (popupList.get(i).triggerNumbers.get(j) == moded) {
                    if (popupList.get(i).dialog != null) {
                        popupList.get(i).dialog.show();
                    }
                    // Stops at the first match even when that entry's dialog is null.
                    return;
                }

            }
        }

    }
}
