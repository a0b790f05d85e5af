/*
 * Shows a one-screen popup and takes its text from the launching intent's action string, not from
 * an extra. It also has an OK button that closes it.
 */
package mil.jallanor.breathe2relax;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MessagePopup extends Activity {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.popupmessage);

      // The message to show is passed as the intent's action
      Intent intent = getIntent();
      String message = intent.getAction();

      TextView txtPopupMessageTextView = findViewById(R.id.text);
      txtPopupMessageTextView.setText(message);

      Button btnClosePopup = findViewById(R.id.cbutton);
      btnClosePopup.setBackgroundResource(R.drawable.ok);
      // Pressing OK finishes the activity, which returns to whatever screen started it.
      btnClosePopup.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
   }
}
