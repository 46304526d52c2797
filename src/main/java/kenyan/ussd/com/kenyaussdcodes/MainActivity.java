/*
 * Builds the home list. Three network cards go into a list, which is handed to
 * AdapterMainActivity, and that adapter draws them in a vertical RecyclerView. Tapping a card
 * opens that network's code screen, chosen by the card's position.
 */
package kenyan.ussd.com.kenyaussdcodes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import kenyan.ussd.com.kenyaussdcodes.adapter.AdapterMainActivity;
import kenyan.ussd.com.kenyaussdcodes.dataModel.DataModelMainActivity;

/**
 * Main screen: one card per network. AdapterMainActivity opens screens by position, so the cards
 * must stay in the order Safaricom, Airtel, Telkom.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A RecyclerView with no layout manager lays out no children, so without this line no card
        // would appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The order of the adds sets each card's position: MainActivityTest expects Safaricom at
        // 0, Airtel at 1 and Telkom at 2, and expects a click on card i to start the matching
        // screen.
        ArrayList<DataModelMainActivity> items = new ArrayList<>();
        items.add(new DataModelMainActivity(R.drawable.safaricom, "Safaricom", "Tap to see Safaricom USSD codes", "Customer care: 100"));
        items.add(new DataModelMainActivity(R.drawable.airtel, "Airtel", "Tap to see Airtel USSD codes", "Customer care: 100"));
        // The fourth field, the same customer-care line on every card, is what MainActivityTest
        // reads back from textViewMobile on card 2.
        items.add(new DataModelMainActivity(R.drawable.telkom, "Telkom", "Tap to see Telkom USSD codes", "Customer care: 100"));
        recyclerView.setAdapter(new AdapterMainActivity(items, this));
    }
}
