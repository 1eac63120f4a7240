/*
 * Shows a list of other apps fetched from a remote service and reloads it whenever the network
 * connection comes up. onCreate builds the views and registers with Merlin; onResume binds Merlin
 * and onPause unbinds it, so it listens for connection events between resume and pause. Each
 * successful response replaces the list and installs a new adapter, while a failed request hides
 * the spinner and shows a toast.
 */
package com.prirevo.lib_modules.ui.act;

import TxAnalytics.TxAnalytics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.novoda.merlin.Connectable;
import com.novoda.merlin.Merlin;
import com.prirevo.lib_modules.R;
import com.prirevo.lib_modules.logic.model.TXApps;
import com.prirevo.lib_modules.ui.adapter.OtherAppsAdapter;
import com.prirevo.x_utils.X_ModulesPh;

import java.util.ArrayList;

import modules.PublicModules;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists other apps fetched through TxAnalytics. The list is loaded from the Merlin connect
 * callback, not directly in onCreate.
 */
public class OtherAppsAct extends ModulesBaseAct implements View.OnClickListener, Connectable {

    private OtherAppsAdapter adapter;
    private ArrayList<TXApps> apps;
    private Merlin merlin;
    private TextView networkErrorView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private String appSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_other_apps);
        apps = new ArrayList<>();
        merlin = new Merlin.Builder().withConnectableCallbacks().build(this);

        ImageView closeBtn = findViewById(R.id.act_other_apps_close_btn_image_view);
        networkErrorView = findViewById(R.id.act_other_apps_check_network_connection);
        recyclerView = findViewById(R.id.act_other_apps_recycler_view);
        progressBar = findViewById(R.id.act_other_apps_loading_progress);

        closeBtn.setOnClickListener(this);
        merlin.registerConnectable(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only the starting state is checked here; onConnect hides the message again, and this
        // method does not.
        if (!PublicModules.isNetworkConnected(this))
            networkErrorView.setVisibility(View.VISIBLE);
        // A missing APP_SOURCE extra leaves appSource null, and that null is passed on to the
        // fetch.
        appSource = getIntent().getStringExtra("APP_SOURCE");
    }

    @Override
    public void onConnect() {
        progressBar.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        loadApps();
    }

    /**
     * Only the close button registers this listener, so any click closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    private void loadApps() {

        TxAnalytics.fetchAppList(
                this,
                appSource,
                X_ModulesPh.Companion.getString("TX_USER_NUMBER"),
                response -> {
                    // The list is cleared first because onConnect can fire several times; without
                    // this, every reconnect would append another copy of the list.
                    apps.clear();
                    // An entry missing any of the eight fields, or holding a field of the wrong
                    // type, is logged and skipped, and the other entries still appear.
                    for (int i = 0; i < response.length(); i++)
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);

                            apps.add(new TXApps(
                                    jsonObject.getString("appid"),
                                    jsonObject.getString("title"),
                                    jsonObject.getString("subtitle"),
                                    jsonObject.getString("image"),
                                    jsonObject.getString("download"),
                                    jsonObject.getBoolean("inapppurchase"),
                                    jsonObject.getBoolean("ios"),
                                    jsonObject.getBoolean("android")
                            ));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    progressBar.setVisibility(View.GONE);
                    // A new adapter is built on every successful load, wrapping the same list.
                    adapter = new OtherAppsAdapter(this, apps);
                    recyclerView.setAdapter(adapter);
                },
                error -> {
                    progressBar.setVisibility(View.GONE);
                    PublicModules.showCustomToast(this, getString(R.string.network_connection_error), false);
                }
        );
    }

    @Override
    protected void onPause() {
        merlin.unbind();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
    }
}
