// Stand-in for the outside activity base class that the app's screens extend: a plain Activity.
package a.a.c.c;

import android.app.Activity;

public class a_2 extends Activity {
}
