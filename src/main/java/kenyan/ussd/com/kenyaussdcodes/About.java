/*
 * A plain screen with no logic: onCreate only inflates the activity_about layout, whose first two
 * TextViews TelkomTest reads as the app's name and text.
 */
package kenyan.ussd.com.kenyaussdcodes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the app's name and a short text about it.
 */
public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
