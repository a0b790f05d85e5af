/*
 * Turns each received broadcast into a posted notification titled with the broadcast's
 * "contentText" extra. On a wearable, the notification shows MyDisplayActivity as its display.
 */
package mil.jallanor.breathe2relax;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyPostNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "breathe2relax";

    public MyPostNotificationReceiver() {
        super();
        Log.d(TAG, "MyPostNotificationReceiver");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");

        Intent displayIntent = new Intent(context, MyDisplayActivity.class);
        // This is null when the sender leaves out the extra, so the notification gets no title.
        String contentText = intent.getStringExtra("contentText");

        // Notification titled with the received text; on a wearable it shows MyDisplayActivity
        Notification.Builder builder = new Notification.Builder(
                context).setSmallIcon(R.mipmap.ic_launcher);
        builder
                .setContentTitle(contentText);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same pending intent
        // and updates it instead of creating a new one.
        builder.extend(new Notification.WearableExtender()
                        .setDisplayIntent(PendingIntent.getActivity(
                                context, 0, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT)));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one rather than add
        // another.
        notificationManager.notify(0, builder.build());
  }
}
