/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth;
 * Google sign-in is a service that is not rebuilt). The account to sign in is the local one named
 * by the system property gms.signin.account: asking for the sign-in intent signs it in at once, as
 * if the user had picked it, and the intent carries it back for getSignedInAccountFromIntent.
 * Without the property nothing is signed in and the returned intent carries no account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static final String ACCOUNT_PROPERTY = "gms.signin.account";
    static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
        String email = System.getProperty(ACCOUNT_PROPERTY);
        if (email != null && !email.isEmpty()) {
            GoogleSignIn.store(context).edit().putString(GoogleSignIn.KEY_ACCOUNT, email).apply();
            intent.putExtra(EXTRA_ACCOUNT, email);
        }
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(context).edit().remove(GoogleSignIn.KEY_ACCOUNT).apply();
        return Tasks.forResult(null);
    }
}
