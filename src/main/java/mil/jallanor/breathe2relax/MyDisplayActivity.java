package mil.jallanor.breathe2relax;

import a.a.c.c.a_2;

import android.os.Bundle;

/**
 * Activity shown on a wearable when the posted notification is expanded.
 */
public class MyDisplayActivity extends a_2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);
  }
}
