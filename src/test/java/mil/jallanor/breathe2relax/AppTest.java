/*
 * Robolectric tests that run the app's activities and notification broadcast on the JVM and check
 * what they leave behind: the posted notification, the vibration pattern, the permission request,
 * log lines and whether the activity is finishing. Each test starts an activity or sends a
 * broadcast, then inspects the results, mostly through Robolectric shadows. Notification checks go
 * through postedTitle, which first drains the main looper. Log checks go through logged, which
 * compares whole messages under the app's log tag.
 */
package mil.jallanor.breathe2relax;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper first so that posts queued by the component are counted. It asserts
     * that exactly one notification exists and returns its title extra, which is null when no
     * title was set.
     */
    private String postedTitle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(1, manager.size());
        return manager.getNotification(0).extras.getString(Notification.EXTRA_TITLE);
    }

    /**
     * Uses exact equality, not substring matching, because the two permission tests expect
     * messages that differ only by a space.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("breathe2relax").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void launchWithoutBodySensorsVibratesAndRequestsIt() {
        Activity activity = Robolectric.setupActivity(MyStubBroadcastActivity.class);
        assertEquals("name", postedTitle());
        // In the Android pattern format, off and on durations alternate, starting with off: 0 ms
        // wait, 500 ms buzz, 50 ms pause, 300 ms buzz.
        assertArrayEquals(new long[]{0, 500, 50, 300}, shadowOf(app.getSystemService(Vibrator.class)).getPattern());
        assertEquals(34, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.BODY_SENSORS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(logged("requestPermissions_BODY_SENSORSfalse"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchWithBodySensorsGrantedOnlyPosts() {
        shadowOf(app).grantPermissions(Manifest.permission.BODY_SENSORS);
        Activity activity = Robolectric.setupActivity(MyStubBroadcastActivity.class);
        assertEquals("name", postedTitle());
        // When the permission is already granted, no vibration is started, so the shadow has no
        // pattern.
        assertNull(shadowOf(app.getSystemService(Vibrator.class)).getPattern());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(logged("requestPermissions_BODY_SENSORS true"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void broadcastPostsNotificationZeroAndTheNextReplacesIt() {
        // Serves as a template: the first send uses a copy with contentText "hello", and the
        // second sends the bare action without that extra.
        Intent show = new Intent("breathe2relax.t2health.org.myapplicationtest.SHOW_NOTIFICATION");
        app.sendBroadcast(new Intent(show).putExtra("contentText", "hello"));
        assertEquals("hello", postedTitle());
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals(R.mipmap.ic_launcher, posted.getSmallIcon().getResId());
        // The display intent is a PendingIntent, and its shadow exposes the wrapped Intent so the
        // target activity can be checked.
        Intent display = shadowOf(new Notification.WearableExtender(posted).getDisplayIntent()).getSavedIntent();
        assertEquals(MyDisplayActivity.class.getName(), display.getComponent().getClassName());
        assertTrue(logged("MyPostNotificationReceiver") && logged("onReceive"));

        app.sendBroadcast(show);
        // The count is still one and the title is now null, so the second post replaced
        // notification 0 rather than adding another.
        assertNull(postedTitle());
    }

    @Test
    public void displayActivityShowsActivityMain() {
        ViewGroup content = Robolectric.setupActivity(MyDisplayActivity.class).findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void popupShowsItsActionAndOkCloses() {
        // The popup shows the intent's action string as its message, and an intent with no action
        // gives empty text.
        Activity popup = Robolectric.buildActivity(MessagePopup.class, new Intent("Breathe in")).setup().get();
        assertEquals("Breathe in", ((TextView) popup.findViewById(R.id.text)).getText().toString());
        Button ok = popup.findViewById(R.id.cbutton);
        assertEquals("OK", ok.getText().toString());
        assertEquals(R.drawable.ok, shadowOf(ok.getBackground()).getCreatedFromResId());
        ok.performClick();
        assertTrue(popup.isFinishing());

        popup = Robolectric.buildActivity(MessagePopup.class, new Intent()).setup().get();
        assertEquals("", ((TextView) popup.findViewById(R.id.text)).getText().toString());
    }
}
