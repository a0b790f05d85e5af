/*
 * Shows the main layout and nothing else; the notification receiver uses it as the wearable
 * display.
 */
package mil.jallanor.breathe2relax;

import android.app.Activity;
import android.os.Bundle;

public class MyDisplayActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);
  }
}
