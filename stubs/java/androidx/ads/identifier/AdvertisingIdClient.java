/*
 * Stand-in for androidx.ads.identifier.AdvertisingIdClient (ads-identifier, not served by any
 * registry this project reaches; the ad id service is not rebuilt): looks for an installed
 * advertising id provider for real; no id is ever handed out, so a request fails.
 */
package androidx.ads.identifier;

import android.content.Context;
import android.content.Intent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public class AdvertisingIdClient {

    private static final String GET_AD_ID_ACTION = "androidx.ads.identifier.provider.GET_AD_ID";

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return !context.getPackageManager().queryIntentServices(new Intent(GET_AD_ID_ACTION), 0).isEmpty();
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IOException("No advertising id service in this build"));
    }
}
