/*
 * Lists a network's USSD codes and dials the tapped one. onCreate builds a MyListView over the
 * three parallel arrays, and the click listener turns the row's subtitle into a tel: URI for
 * ACTION_CALL. Airtel subclasses this screen and only replaces the arrays.
 */
package kenyan.ussd.com.kenyaussdcodes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Screen listing Safaricom USSD codes. Tapping row i dials subtitle i, so maintitle, subtitle and
 * imgid must stay parallel.
 */
public class Safaricom extends AppCompatActivity {
    /**
     * These fields are package-private and not final, so Airtel's initializer can assign new
     * arrays before onCreate reads them.
     */
    String[] maintitle = {"To check balance", "Data bundles", "M-PESA", "Okoa Jahazi", "Bonga Points"};
    String[] subtitle = {"*144#", "*544#", "*334#", "*131#", "*126#"};
    Integer[] imgid = {R.drawable.safaricom, R.drawable.safaricom, R.drawable.safaricom, R.drawable.safaricom, R.drawable.safaricom};

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the one named for the Telkom screen, and it must contain a ListView with
        // the id list.
        setContentView(R.layout.activity_telkom);
        list = findViewById(R.id.list);
        list.setAdapter(new MyListView(this, maintitle, subtitle, imgid));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // '#' is encoded as "%23", as in Telkom: a raw '#' would start the URI fragment.
                String ussdCode = subtitle[position].replace("#", Uri.encode("#"));
                // For example, row 0 gives "*144#", which becomes "tel:*144%23", as CodeListTest
                // checks. ACTION_CALL dials at once rather than opening the dialler, and it needs
                // the CALL_PHONE permission.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
            }
        });
    }
}
