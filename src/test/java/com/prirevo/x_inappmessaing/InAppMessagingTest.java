/*
 * Drives in-app messaging under Robolectric against a local server that reads campaigns from
 * messaging/campaigns.json in a temporary folder and writes visits to messaging/visits.json. setUp
 * serves two messages, each test fetches through X_InAppMessagingManager or MainActivity, and the
 * test then checks the sheet, the popup, the unread counts or the notification. The sheet and
 * popup checks read the latest dialog, so each has to follow the action that opened it.
 */
package com.prirevo.x_inappmessaing;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prirevo.x_inappmessaing.service.X_FirebaseMessagingService;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Inbox, message popup and push of in-app messaging, against the stand-in messaging API. */
@RunWith(RobolectricTestRunner.class)
public class InAppMessagingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Root of the temporary folder; tests may rewrite campaigns.json here before fetching.
     */
    private File data;
    private Activity activity;
    /**
     * Every count the manager's callback has delivered, in order, so the last element is the
     * latest unread count.
     */
    private final List<Integer> counts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        data = folder.getRoot();
        new File(data, "messaging").mkdirs();
        // Ids 11 and 12 have creation times 100000 ms apart, so "Newer" (12) must be listed above
        // "Older" (11).
        Files.write(new File(data, "messaging/campaigns.json").toPath(), ("{\"campaigns\": ["
                + message(11, "Older", 1700000000000L) + "," + message(12, "Newer", 1700000100000L) + "]}")
                .getBytes(StandardCharsets.UTF_8));
        // Started only after the campaigns file is written, so the first fetch already sees both
        // messages.
        stubs.server.StubServer.start(data);
        // the host creates the manifest's providers; Picasso's gives Picasso.get() its context
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Host for the managers built in fetchedManager. Share intents it starts are read back
        // through its shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds one campaign's JSON. The body reads "Body of " plus the title, with one image URL and
     * one button.
     */
    private static String message(long id, String title, long date) {
        return "{\"id\": " + id + ", \"createdate\": " + date + ", \"message\": {\"title\": {\"text\": \"" + title
                + "\", \"color\": \"#000000\"}, \"body\": {\"text\": \"Body of " + title + "\", \"color\": \"#333333\"}},"
                + " \"media\": [{\"url\": \"http://api.example/files/app1.png\", \"link\": \"\", \"main\": \"true\"}],"
                + " \"buttons\": [{\"type\": \"action\", \"link\": \"https://vendor.example\", \"color\": \"\", \"text\": \"Open\"}]}";
    }

    /**
     * Clears the counts first, so the await returns only once this manager's fetch has reported. A
     * non-empty deepLink names the message whose popup opens after the fetch.
     */
    private X_InAppMessagingManager fetchedManager(String deepLink) throws InterruptedException {
        counts.clear();
        X_InAppMessagingManager manager = new X_InAppMessagingManager(activity, "09120000000", false, counts::add, 1, deepLink);
        await(() -> !counts.isEmpty());
        return manager;
    }

    /** Opens the inbox sheet the way given and lays out its list. */
    private static RecyclerView openSheet(Runnable open) {
        open.run();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.btm_in_app_messaging_recycler_view);
        // RecyclerView creates view holders only after measure and layout. Without these,
        // findViewHolderForAdapterPosition would return null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itm_message_title)).getText().toString();
    }

    private static String popupTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_in_app_messaging_title)).getText().toString();
    }

    @Test
    public void dashboardBadgeCountsTwoServedMessagesAndSheetListsThemNewestFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(com.prirevo.yadavarecheck2.R.id.act_main_inbox_num_tv);
        // Awaited because the fetch is asynchronous. The badge shows the count in Persian digits,
        // here two for both unread messages.
        await(() -> badge.getText().toString().equals("۲"));
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());

        RecyclerView list = openSheet(main.findViewById(com.prirevo.yadavarecheck2.R.id.act_main_inbox_container)::performClick);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Newer", rowTitle(list, 0));
        assertEquals("Older", rowTitle(list, 1));
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itm_message_img);
        // The image loads asynchronously through Picasso from the URL the message carries.
        await(() -> image.getDrawable() != null);

        // Row 1 is "Older". Opening it marks it read, so the badge falls to one.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_task_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Older", popupTitle());
        assertEquals("۱", badge.getText().toString());
    }

    @Test
    public void openingMessageMarksItReadAndPostsVisit() throws Exception {
        X_InAppMessagingManager manager = fetchedManager("");
        RecyclerView list = openSheet(manager::showBottomSheet);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_task_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Older", popupTitle());
        assertEquals(1, manager.getUnreadCount());
        // The manager reports the new count through its callback as well as through
        // getUnreadCount.
        assertEquals(Integer.valueOf(1), counts.get(counts.size() - 1));
        File visits = new File(data, "messaging/visits.json");
        await(visits::isFile);
        // Spaces are stripped so the check holds however the server formats the JSON. Id 11 is the
        // opened "Older".
        assertTrue(new String(Files.readAllBytes(visits.toPath()), StandardCharsets.UTF_8).replace(" ", "").contains("\"id\":11"));
        // the read state is kept through the next fetch
        assertEquals(1, fetchedManager("").getUnreadCount());
    }

    @Test
    public void deletedMessageIsRemovedAndStaysRemoved() throws Exception {
        X_InAppMessagingManager manager = fetchedManager("");
        RecyclerView list = openSheet(manager::showBottomSheet);
        // Deletes row 0, the unread "Newer", so one message stays listed and unread.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itm_message_swipe_delete).performClick();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, manager.getUnreadCount());
        // the next fetch serves it again, but it is not listed again
        assertEquals(1, fetchedManager("").getUnreadCount());
    }

    @Test
    public void sharingAMessageWhoseImageHasNotLoadedSharesItsText() throws Exception {
        // Replaces both campaigns with a single message whose image URL fails to load.
        Files.write(new File(data, "messaging/campaigns.json").toPath(), ("{\"campaigns\": ["
                + message(13, "Imageless", 1700000200000L).replace("app1.png", "missing.png") + "]}").getBytes(StandardCharsets.UTF_8));
        // The method reference evaluates fetchedManager("") first, so the fetch finishes before
        // the sheet opens.
        RecyclerView list = openSheet(fetchedManager("")::showBottomSheet);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itm_message_swipe_share).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // With no image to attach, the share carries the message text as plain text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Imageless"));
    }

    @Test
    public void pushShowsNotificationThatOpensTheApp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // the app is in the background, so Firebase shows the notification itself
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        // Carries the notification's title and body in its extras. xnotification holds id 12,
        // "Newer".
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Newer")
                .putExtra("gcm.n.body", "Body of Newer")
                .putExtra("xnotification", "12");
        Robolectric.setupService(X_FirebaseMessagingService.class).handleIntent(push);

        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // The tap intent opens SplashAct and passes the message id on, so a start from the
        // notification can open that message.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("com.prirevo.yadavarecheck2.ui.activity.SplashAct", tap.getComponent().getClassName());
        assertEquals("12", tap.getStringExtra("xnotification"));

        // the app started from it opens that message
        fetchedManager(tap.getStringExtra("xnotification"));
        assertEquals("Newer", popupTitle());
    }

    @Test
    public void pushWhileOpenIsShownOnNextStart() throws Exception {
        // Sent with only the message id and no title or body, while the app is taken to be open.
        // The idle lets the service finish before the next fetch, whose popup shows message 11
        // even though its deepLink is empty.
        Robolectric.setupService(X_FirebaseMessagingService.class).handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m2").putExtra("xnotification", "11"));
        shadowOf(Looper.getMainLooper()).idle();

        fetchedManager("");
        assertEquals("Older", popupTitle());
    }
}
