/*
 * Tests the home screen's RecyclerView: the order and text of the cards, which screen each card
 * opens, and the adapter's item calls. The activity and list are fields, and JUnit makes a new
 * instance for every test, so each test starts from three fresh cards.
 */
package kenyan.ussd.com.kenyaussdcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kenyan.ussd.com.kenyaussdcodes.adapter.AdapterMainActivity;
import kenyan.ussd.com.kenyaussdcodes.dataModel.DataModelMainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView cards = activity.findViewById(R.id.recyclerView);

    private String nameAt(int position) {
        return ((TextView) cards.getChildAt(position).findViewById(R.id.textViewName)).getText().toString();
    }

    /**
     * A RecyclerView only rebinds and counts its children after a layout pass, so after
     * notifyDataSetChanged the list is measured and laid out at 480 by 800 before the children are
     * read. The height must leave room for every card, since cards that are not laid out are not
     * counted.
     */
    private void relayout() {
        cards.getAdapter().notifyDataSetChanged();
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 800);
    }

    @Test
    public void showsThreeCardsInOrder() {
        assertEquals(3, cards.getChildCount());
        assertEquals(Arrays.asList("Safaricom", "Airtel", "Telkom"), Arrays.asList(nameAt(0), nameAt(1), nameAt(2)));
        assertEquals("Customer care: 100",
                ((TextView) cards.getChildAt(2).findViewById(R.id.textViewMobile)).getText().toString());
    }

    @Test
    public void eachCardOpensItsNetwork() {
        Class<?>[] screens = {Safaricom.class, Airtel.class, Telkom.class};
        for (int i = 0; i < screens.length; i++) {
            // The click goes to the inner cardView, not to the row's root, because the test
            // expects the adapter's listener on that view.
            cards.getChildAt(i).findViewById(R.id.cardView).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen started by its own click.
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void itemCallsChangeTheCards() {
        AdapterMainActivity adapter = (AdapterMainActivity) cards.getAdapter();
        DataModelMainActivity extra = new DataModelMainActivity(R.drawable.telkom, "Extra", "s", "m");

        // As the assertions show, insertItem puts a card at position 0 and addItem puts one at the
        // end, so the three cards become five, with Extra first and last.
        adapter.insertItem(extra);
        adapter.addItem(extra);
        relayout();
        assertEquals(5, cards.getChildCount());
        assertEquals("Extra", nameAt(0));
        assertEquals("Safaricom", nameAt(1));
        assertEquals("Extra", adapter.getItemsAt(4).getName());

        // replaceItems swaps in a list of one card and AddResults appends another, which gives
        // two; clearItems then leaves none.
        adapter.replaceItems(new ArrayList<>(Arrays.asList(extra)));
        adapter.AddResults(new ArrayList<>(Arrays.asList(extra)));
        relayout();
        assertEquals(2, cards.getChildCount());

        adapter.clearItems();
        relayout();
        assertEquals(0, cards.getChildCount());
    }
}
