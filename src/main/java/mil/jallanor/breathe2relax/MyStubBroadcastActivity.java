/*
 * Sends a notification broadcast with the fixed text "name", then checks the body sensor
 * permission. When the permission is missing, it vibrates and asks for it. The activity closes as
 * soon as onCreate ends and never sets a layout.
 */
package mil.jallanor.breathe2relax;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

    public class MyStubBroadcastActivity extends Activity {
        private static final String TAG = "breathe2relax";

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // "contentText" is the extra key that MyPostNotificationReceiver reads for the
            // notification title.
            Intent broadcast = new Intent("breathe2relax.t2health.org.myapplicationtest.SHOW_NOTIFICATION");
            broadcast.putExtra("contentText", "name");
            sendBroadcast(broadcast);

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            boolean bodySensorsGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED;
            // Without the body sensor permission: vibrate and ask for it
            if (!bodySensorsGranted){
                // The array holds alternating off and on times in milliseconds: no delay, buzz
                // 500, pause 50, buzz 300. The repeat index -1 plays the pattern once.
                v.vibrate(new long[]{0, 500, 50, 300}, -1);

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BODY_SENSORS) != PackageManager.PERMISSION_GRANTED) {
                    // The permission dialog appears asynchronously, so this call returns before
                    // the user answers.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BODY_SENSORS}, 34);
                } else {
                    Log.d(TAG, " Permissions_BODY_SENSORS permission has been granted ");
                }
                Log.d(TAG, "requestPermissions_BODY_SENSORS" + (ContextCompat.checkSelfPermission(this, Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED));
            } else {
                Log.d(TAG, "requestPermissions_BODY_SENSORS true");
            }

            // This runs on every path, so the activity ends right after the broadcast and the
            // permission check.
            finish();
        }
        @Override
        public void onResume() {
            super.onResume();
        }
    }
