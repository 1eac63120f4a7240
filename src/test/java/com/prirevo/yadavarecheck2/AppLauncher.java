package com.prirevo.yadavarecheck2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * "Starts the app": boots it in Robolectric from the manifest's launcher intent (SplashAct), lets the main
 * looper run past splash_time, follows the activity that the splash starts, and writes screenshots to
 * target/screenshots. Not matched by surefire's default includes: run with `mvn test -Prun-app`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppLauncher.App.class)
public class AppLauncher {

    /** The app itself, with the stand-in for the vendor, messaging, payment and Drive servers (stubs/server) started
     * on this machine first, so that the start-up requests of YadAvareCheck.onCreate reach it. */
    public static class App extends YadAvareCheck {
        @Override
        public void onCreate() {
            stubs.server.StubServer.start(new File(System.getProperty("stub.data.dir", "target/stub-server-data")));
            super.onCreate();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        // Android creates the manifest's providers as the process starts (PicassoProvider gives Picasso.get() its context)
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        Activity activity = start(launch);
        write(activity, new File(dir, "1-" + activity.getClass().getSimpleName() + ".png"));
        shadowOf(Looper.getMainLooper()).idleFor(app.getResources().getInteger(R.integer.splash_time) + 500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = start(next);
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            write(activity, new File(dir, "2-" + activity.getClass().getSimpleName() + ".png"));
            System.out.println("PURCHASE_STATUS " + com.prirevo.x_payment3.PaymentPH.Companion.getStoredValue("PURCHASE_STATUS"));
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Draws the activity window and, over it, the dim and the latest dialog if one is showing. */
    private static void write(Activity activity, File file) throws Exception {
        View base = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            canvas.drawColor(Color.argb((int) (255 * dialog.getWindow().getAttributes().dimAmount), 0, 0, 0));
            dialog.getWindow().getDecorView().getRootView().draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + file.getAbsolutePath());
    }
}
