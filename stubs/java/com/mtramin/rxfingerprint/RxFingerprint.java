/*
 * Stand-in for com.mtramin.rxfingerprint.RxFingerprint (not served by any registry): the
 * fingerprint sensor check, handed on to androidx.biometric's BiometricManager.
 */
package com.mtramin.rxfingerprint;

import android.content.Context;

import androidx.biometric.BiometricManager;

public class RxFingerprint {

    /** True when the device has a biometric sensor with at least one enrolled fingerprint or face. */
    public static boolean isAvailable(Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
