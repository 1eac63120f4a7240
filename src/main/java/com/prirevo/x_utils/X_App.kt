/*
 * Holds app and device identifiers in companion properties that any code can read but only this
 * constructor can set. Each construction overwrites all five, and they stay empty strings until
 * the first instance is created.
 */
package com.prirevo.x_utils

class X_App(appId: String, appSource : String, appVersion : String, deviceId : String, os : String) {
    companion object {
        var appId = ""
            private set
        var appSource = ""
            private set
        var appVersion = ""
            private set
        var deviceId = ""
            private set
        var os = ""
            private set
    }

    init {
        Companion.appId = appId
        Companion.appSource = appSource
        Companion.appVersion = appVersion
        Companion.deviceId = deviceId
        Companion.os = os
    }
}
