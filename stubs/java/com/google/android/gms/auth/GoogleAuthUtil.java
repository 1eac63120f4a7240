/*
 * Stand-in for com.google.android.gms.auth.GoogleAuthUtil (play-services-auth-base; Google sign-in
 * is a service that is not rebuilt), with the two calls google-api-client-android's
 * GoogleAccountCredential makes. A token is handed out only for the signed-in local account (see
 * GoogleSignInClient); it is "local:" followed by the account name. The Drive stand-in does not
 * read it: it keeps one set of files for every caller. Such tokens do not expire, so invalidating
 * one changes nothing.
 */
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleAuthUtil {

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !account.getEmail().equals(accountName)) {
            throw new GoogleAuthException("Account not signed in: " + accountName);
        }
        return "local:" + accountName;
    }

    public static void invalidateToken(Context context, String token) {
    }
}
