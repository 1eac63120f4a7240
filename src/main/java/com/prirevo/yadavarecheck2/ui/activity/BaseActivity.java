/*
 * The base screen for the app's activities. It wraps the context for ViewPump, sets the Farsi
 * locale, and runs a PIN lock. When a screen stops while the app is not in the foreground, a
 * 30-second timer starts. If the timer finishes before the next resume, onResume opens PassAct to
 * ask for the PIN, but only when APP_PIN is not empty. onDestroy closes the shared static
 * database.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.prirevo.lib_modules.ui.act.PassAct;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.concurrent.ExecutionException;

public class BaseActivity extends FragmentActivity {
    private CountDownTimer lockTimer;
    private boolean timerExpired;

    public BaseActivity() {
        this.timerExpired = false;
        // Runs for 30000 ms with a tick interval far longer than that, and onTick is empty, so
        // only onFinish has any effect.
        this.lockTimer = new CountDownTimer(30000, 10000000) {

            @Override
            public void onFinish() {
                BaseActivity.this.timerExpired = true;
            }

            @Override
            public void onTick(long l) {
            }
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void promptPin() {
        // An empty APP_PIN means no PIN is set, so nothing is prompted.
        if (!X_ModulesPh.Companion.getString("APP_PIN").equals("")) {
            Intent i = new Intent(this, PassAct.class);
            i.putExtra("uiPasswordEnum", PassAct.PasswordEnum.ENTER_PASSWORD);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The screens' fragments keep their data and callbacks in fields and most have no empty
        // constructor, so the system cannot rebuild them after a rotation or a process restore.
        // Their saved state is dropped, and each activity builds its first screen again.
        super.onCreate(null);
        YadAvareCheck.setFarsiLocale(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lockTimer.cancel();
        // The database is a static field shared by all activities, so destroying any one activity
        // closes it for all of them.
        if (DBManager.database != null && DBManager.database.isOpen()) {
            DBManager.database.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancelling here means returning within 30 seconds leaves timerExpired false, so no
        // prompt appears.
        lockTimer.cancel();

        if (PassAct.exitConfirmed) {
            finish();
            // The flag is static, so clearing it right away means only the first activity resumed
            // after the exit confirmation finishes.
            PassAct.exitConfirmed = false;
        }

        if (timerExpired) {
            promptPin();
            // Cleared so one expiry leads to one prompt, not one on every later resume.
            timerExpired = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // If the foreground check throws, the error is only printed and the timer never
            // starts, so no lock follows this stop.
            if (!YadAvareCheck.isAppInForeground(this))
                lockTimer.start();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
