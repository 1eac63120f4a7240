/*
 * Signs a user into Google with the Drive app-data scope and builds a Drive client for that
 * account. startSignIn launches the sign-in screen and stores the sign-in client. Once the caller
 * holds a GoogleSignInAccount, createCredential makes the credential and refreshes the shared
 * static driveServiceHelper. signOut reports its outcome through the callbacks given to
 * setCallbacks, so startSignIn and setCallbacks must both have run on the same instance before it.
 */
package modules.Backup;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.util.Collections;
import java.util.Objects;

public class GoogleServices {

    /**
     * Static, so every GoogleServices instance shares the helper built by createCredential
     * for the current account.
     */
    public static DriveServiceHelper driveServiceHelper;
    /**
     * The account that driveServiceHelper was built for; createCredential compares against it to
     * decide whether to rebuild.
     */
    private static Account driveServiceAccount;
    private GoogleSignInClient signInClient;
    private Context context;
    private GoogleAuthCallbacks callbacks;
    private String applicationName;

    public GoogleServices(Context context, String applicationName) {
        this.context = context;
        this.applicationName = applicationName;
    }

    public GoogleAccountCredential createCredential(GoogleSignInAccount account) {
        GoogleAccountCredential credential =
                GoogleAccountCredential.usingOAuth2(
                        context, Collections.singleton(DriveScopes.DRIVE_APPDATA));
        // A fresh credential is made on every call; only the helper below is reused across calls.
        credential.setSelectedAccount(account.getAccount());
        // Built when none exists or when the account differs from the one the helper was built for.
        if (driveServiceHelper == null || !Objects.equals(driveServiceAccount, account.getAccount())) {
            Drive googleDriveService =
                    new Drive.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            new GsonFactory(),
                            credential)
                            .setApplicationName(applicationName)
                            .build();
            driveServiceHelper = new DriveServiceHelper(googleDriveService);
            driveServiceAccount = account.getAccount();
        }
        return credential;
    }

    public void startSignIn(int activityResultCode) {
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                        .build();
        signInClient = GoogleSignIn.getClient(context, signInOptions);
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException; the result comes back to that activity's onActivityResult under
        // activityResultCode.
        Activity activity = (Activity) context;
        activity.startActivityForResult(signInClient.getSignInIntent(),activityResultCode);
    }

    public void setCallbacks(GoogleAuthCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void signOut() {
        // Requires startSignIn to have run on this instance, since that is where signInClient is
        // set, and setCallbacks to have supplied the object the listeners call.
        Task<Void> task = signInClient.signOut();
        task.addOnSuccessListener(result -> callbacks.onSuccess());
        task.addOnFailureListener(e -> callbacks.onFailure());
    }

    public interface GoogleAuthCallbacks {
        void onSuccess();

        void onFailure();
    }

}
