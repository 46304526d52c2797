/*
 * Checks the Safaricom and Airtel code screens under Robolectric. Each test starts a screen,
 * checks its row count and one row's title, taps that row and compares the dialled URI.
 */
package kenyan.ussd.com.kenyaussdcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeListTest {
    /** Starts the screen, checks its row count and row 'row', taps it and returns what it dialled. */
    private String dial(Class<? extends Activity> screen, int rows, int row, String title) {
        // setup() runs create, start and resume and makes the window visible, so the list has laid
        // out its rows before getChildAt is read.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(rows, list.getCount());
        assertEquals(title, ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString());
        // The row view passed in is null, but ListView still calls the item listener with the
        // position, which is all Safaricom's listener reads.
        list.performItemClick(null, row, 0);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    @Test
    public void safaricomRowDialsItsCode() {
        assertEquals("tel:*144%23", dial(Safaricom.class, 5, 0, "To check balance"));
    }

    @Test
    public void airtelRowDialsItsCode() {
        // Airtel's row 2 has the same code as Safaricom's row 2, so only the count of 3 and the
        // title show that the Airtel arrays are the ones in use.
        assertEquals("tel:*334%23", dial(Airtel.class, 3, 2, "Airtel Money"));
    }
}
