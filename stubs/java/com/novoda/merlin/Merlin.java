/*
 * Stand-in for com.novoda.merlin.Merlin (not served by any registry): reports the device's real
 * connectivity from ConnectivityManager. While bound, registered Connectables hear onConnect on the
 * main thread when a network comes up, and at bind time when one is already up.
 */
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Merlin {

    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Connectable> connectables = new ArrayList<>();
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            mainHandler.post(() -> setConnected(true));
        }

        @Override
        public void onLost(Network network) {
            mainHandler.post(() -> setConnected(isNetworkUp()));
        }
    };
    private final boolean connectableCallbacks;
    private boolean bound;
    private boolean connected;

    private Merlin(Context context, boolean connectableCallbacks) {
        this.connectableCallbacks = connectableCallbacks;
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void registerConnectable(Connectable connectable) {
        if (!connectableCallbacks) {
            throw new IllegalStateException("You must call withConnectableCallbacks() on the Merlin.Builder");
        }
        connectables.add(connectable);
    }

    public void bind() {
        if (bound) {
            return;
        }
        bound = true;
        connected = false;
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
        setConnected(isNetworkUp());
    }

    public void unbind() {
        if (bound) {
            bound = false;
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }

    private boolean isNetworkUp() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void setConnected(boolean up) {
        boolean cameUp = bound && up && !connected;
        connected = up;
        if (cameUp) {
            for (Connectable connectable : new ArrayList<>(connectables)) {
                connectable.onConnect();
            }
        }
    }

    /**
     * This builder offers only connectable callbacks, whereas the library's Merlin.Builder also
     * offers disconnectable, bindable and all callbacks, and logging.
     */
    public static class Builder {
        private boolean connectableCallbacks;

        public Builder withConnectableCallbacks() {
            connectableCallbacks = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, connectableCallbacks);
        }
    }
}
