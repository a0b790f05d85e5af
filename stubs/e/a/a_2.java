// Stand-in for the outside log helper: writes each message to Android's log at debug level.
package e.a;

import android.util.Log;

public class a_2 {
    public static void a(String message) {
        Log.d("breathe2relax", message);
    }
}
