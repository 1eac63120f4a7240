/*
 * Shows a splash layout and, after the splash_time delay, opens MainActivity and closes itself,
 * passing along an "xnotification" extra when the launching intent carries one. The delayed launch
 * is posted in onStart and cancelled in onStop. Leaving the screen therefore stops the launch, and
 * coming back starts the full delay again.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.prirevo.yadavarecheck2.R;

public class SplashAct extends AppCompatActivity {

    private final Handler handler = new Handler();
    private Runnable launchRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        // If the launch only brought an existing task to the front, the splash finishes at once
        // instead of starting another MainActivity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        launchRunnable = () -> {
            Intent splashIntent = new Intent(SplashAct.this, MainActivity.class);
            if (getIntent().getExtras() != null && getIntent().hasExtra("xnotification")) {
                splashIntent.putExtra("xnotification", getIntent().getExtras().getString("xnotification"));
            }
            startActivity(splashIntent);
            finish();
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.postDelayed(launchRunnable, getResources().getInteger(R.integer.splash_time));
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(launchRunnable);
    }
}
