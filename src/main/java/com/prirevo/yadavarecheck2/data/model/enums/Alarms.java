/*
 * Pairs each alarm sound with a label equal to its constant name and a Uri. Four sounds use an
 * android.resource Uri built from the package name, ALARM_OS carries no Uri, and ALARM_DEFAULT
 * uses the system's default notification sound.
 */
package com.prirevo.yadavarecheck2.data.model.enums;

import android.media.RingtoneManager;
import android.net.Uri;

import com.prirevo.yadavarecheck2.YadAvareCheck;

public enum Alarms {
    /**
     * The constants are built when the enum first loads, so YadAvareCheck.instance must already be
     * set by then or this line throws.
     */
    ALARM_1("ALARM_1", Uri.parse("android.resource://" + YadAvareCheck.instance.getPackageName() + "/2131755008")),
    ALARM_2("ALARM_2", Uri.parse("android.resource://" + YadAvareCheck.instance.getPackageName() + "/2131755009")),
    ALARM_3("ALARM_3", Uri.parse("android.resource://" + YadAvareCheck.instance.getPackageName() + "/2131755010")),
    ALARM_4("ALARM_4", Uri.parse("android.resource://" + YadAvareCheck.instance.getPackageName() + "/2131755011")),
    ALARM_OS("ALARM_OS", null),
    ALARM_DEFAULT("ALARM_DEFAULT", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

    private String label;
    private Uri uri;

    Alarms(String label, Uri uri) {
        this.label = label;
        this.uri = uri;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns null for ALARM_OS, so callers must handle that case.
     */
    public Uri getUri() {
        return uri;
    }

}
