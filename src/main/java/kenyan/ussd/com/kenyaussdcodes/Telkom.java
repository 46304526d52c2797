/*
 * Shows a list of Telkom USSD services and, when a row is tapped, dials that row's USSD code
 * through a call intent. Three parallel arrays give each row its title, shown code text and icon
 * to the MyListView adapter. The click listener maps the row position to a hard-coded dial string,
 * so the arrays and the switch cases must stay in the same order. The top-up row instead opens a
 * dialog that reads a PIN and puts it into the code before dialing. The action bar menu opens the
 * About screen, email feedback, store pages and a share sheet.
 */
package kenyan.ussd.com.kenyaussdcodes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Telkom extends AppCompatActivity {
    /**
     * Row titles. Index i here, index i in subtitle and imgid, and case i of the click switch all
     * describe the same row, so the three arrays each hold 19 entries.
     */
    String[] maintitle ={"Holla","To check balance","SMS bundles","International Bundles","Mashariki Roaming bundles","Data bundles","Home plan bundles","Pewa","Facebook Bila Net", "Telkom Entertainment","Beat Yangu","Ziada Points","To check mobile number","Top up","Zaida Points", "Hometalk","Nosort","Unsubscribe from Holla bundles","Check SIM registration"
    };
    /**
     * Code text shown under each title. It is display only: the string actually dialed comes from
     * the switch in onCreate, so row 3 shows menu steps but dials just *123#.
     */
    String[] subtitle ={"*10#","*131#","*188#","*123# select 3 then 3","*123# select 3 then 5","*544#","*222#","*133#","*32#", "*150#","*811#","*126#","*130#","*130*12 digit Pin#","#123#4","*222#","#123# then select Nosort","*11#","*232#"
    };
    /**
     * One icon per row, all the same drawable, kept the same length as the two arrays above.
     */
    Integer[] imgid={
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
            R.drawable.telkom,
    };

    ListView list;
    /**
     * The dialog fields from here to pin are set each time the top-up row is tapped and read later
     * by that dialog's OK handler.
     */
    View promtsView;
    LayoutInflater li;
            /**
             * The activity itself, kept for the dialog code inside the anonymous listeners, where
             * this refers to the listener instead.
             */
            final Context context=this;
    AlertDialog.Builder alertDialogBuilder;
    AlertDialog  alertDialog;
    private EditText editText;
    /**
     * Last PIN typed in the top-up dialog, overwritten on every OK press.
     */
    String pin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telkom);
        // Shows the Up arrow, whose press is handled by onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter gets the three parallel arrays, and rows appear in array order, which the
        // position switch below relies on.
        MyListView adapter=new MyListView(this, maintitle,subtitle,imgid);
        list=findViewById(R.id.list);

        // Add ad
        AdView mAdView = findViewById(R.id.adView);
        // A default ad request, loaded into the banner view taken from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row index, 0 to 18; every case except 13 dials a fixed
                // code at once.
                switch (position){

                case 0:

                    final String hash = "*10";
                    // Uri.encode turns # into %23, because a raw # would begin the URI fragment
                    // and be cut off the number; tel:*10%23 reaches the phone as *10#.
                    String ussdCode1 = hash + Uri.encode("#");
                    // ACTION_CALL places the call directly instead of opening the dialer, which
                    // Android allows only when the CALL_PHONE permission is granted; otherwise
                    // startActivity throws a SecurityException.
                    Intent intents = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode1));
                    startActivity(intents);
                    break;
                case 1:
                    final String hash2 = "*131";
                    String ussdCode2 = hash2 + Uri.encode("#");
                    Intent intents2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode2));
                    startActivity(intents2);
                        break;
                case 2:
                    final String hash3 = "*188";
                    String ussdCode3 = hash3 + Uri.encode("#");
                    Intent intents3 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode3));
                    startActivity(intents3);
                    break;
                    case 3:
                    // Rows 3 and 4 dial the same *123# code; the menu choices named in their
                    // subtitles are not part of the dialed string.
                    final String hash4 = "*123";
                    String ussdCode4 = hash4 + Uri.encode("#");
                    Intent intents4 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode4));
                    startActivity(intents4);
                    break;
                    case 4:
                        final String hash5 = "*123";
                        String ussdCode5 = hash5 + Uri.encode("#");
                        Intent intents5 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode5));
                        startActivity(intents5);
                        break;
                    case 5:
                        final String hash6 = "*544";
                        String ussdCode6 = hash6 + Uri.encode("#");
                        Intent intents6 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode6));
                        startActivity(intents6);
                        break;
                case 6:
                    // Rows 6 and 15 both dial *222#.
                    final String hash7 = "*222";
                    String ussdCode7 = hash7 + Uri.encode("#");
                    Intent intents7 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode7));
                    startActivity(intents7);
                    break;
                case 7:
                    final String hash8 = "*133";
                    String ussdCode8 = hash8 + Uri.encode("#");
                    Intent intents8 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode8));
                    startActivity(intents8);
                    break;
                    case 8:
                        final String hash9 = "*32";
                        String ussdCode9 = hash9 + Uri.encode("#");
                        Intent intents9 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode9));
                        startActivity(intents9);
                        break;
                    case 9:
                        final String hash10 = "*150";
                        String ussdCode10 = hash10 + Uri.encode("#");
                        Intent intents10 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode10));
                        startActivity(intents10);
                        break;
                case 10:
                    final String hash11 = "*811";
                    String ussdCode11 = hash11 + Uri.encode("#");
                    Intent intents11 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode11));
                    startActivity(intents11);
                    break;
                case 11:
                    final String hash12 = "*126";
                    String ussdCode12 = hash12 + Uri.encode("#");
                    Intent intents12 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode12));
                    startActivity(intents12);
                    break;
                    case 12:
                    final String hash13 = "*130";
                    String ussdCode13 = hash13 + Uri.encode("#");
                    Intent intents13 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode13));
                    startActivity(intents13);
                        break;
                case 13:

                    // A fresh prompt layout is inflated on each tap, so every dialog gets its own
                    // EditText.
                    li = LayoutInflater.from(context);
                    promtsView = li.inflate(R.layout.custom, null);
                    // Because of setCancelable(false) below, Back or an outside touch does not
                    // close the dialog; only OK or Cancel does.
                    alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promtsView);
                    editText = promtsView.findViewById(R.id.editText);
                    //alert dialog
                    alertDialogBuilder.setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener(){
                                        public void onClick(DialogInterface dialog,int id){
                                            // Looks the field up again in promtsView, the view
                                            // inflated for this dialog.
                                            editText = promtsView.findViewById(R.id.editText);
                                            // The text is used exactly as typed; an empty field
                                            // gives the code *130*#.
                                            pin = editText.getText().toString();



                                            // For PIN 123456789012 this builds *130*123456789012,
                                            // dialed as tel:*130*123456789012%23.
                                            final String hash14 = "*130*"+pin;
                                            String ussdCode14 = hash14 + Uri.encode("#");
                                            Intent intents14 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode14));
                                            startActivity(intents14);
                                        }
                                    })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int id){
                                    // Closes the dialog without dialing; pin keeps whatever value
                                    // it had before.
                                    dialog.cancel();
                                }
                            });
                    // A new dialog is created and shown on every tap of this row.
                    alertDialog=alertDialogBuilder.create();
                    alertDialog.show();
                   break;
                case 14:
                    // Rows 14 and 16 also dial *123#, the same code as rows 3 and 4.
                    final String hash15 = "*123";
                    String ussdCode15 = hash15  + Uri.encode("#");
                    Intent intents15 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode15));
                    startActivity(intents15);
                    break;
                case 15:
                    final String hash16 = "*222";
                    String ussdCode16 = hash16  + Uri.encode("#");
                    Intent intents16= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode16));
                    startActivity(intents16);
                    break;
                    case 16:
                        final String hash17 = "*123";
                        String ussdCode17 = hash17  + Uri.encode("#");
                        Intent intents17= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode17));
                        startActivity(intents17);
                        break;
                case 17:
                    final String hash18 = "*11";
                    String ussdCode18 = hash18  + Uri.encode("#");
                    Intent intents18= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode18));
                    startActivity(intents18);
                    break;
                    case 18:
                        final String hash19 = "*232";
                        String ussdCode19 = hash19  + Uri.encode("#");
                        Intent intents19= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ussdCode19));
                        startActivity(intents19);
                        break;

            }
        }
    });

}
    @Override
    public boolean onSupportNavigateUp() {
        // Close activity
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        // Adds the menu items about, feedback, more, rateus and share, which onOptionsItemSelected
        // handles.
        inflater.inflate(R.menu.my_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case breaks out and still reaches the superclass call at the end, whose
        // result is returned.
        switch (item.getItemId()) {

            case R.id.about:
                startActivity(new Intent(getApplicationContext(), About.class));
                break;

            case R.id.feedback:
                try {
                    // ACTION_SENDTO with a mailto URI limits the choice to email apps, and the
                    // subject comes from the query part; if starting it throws, the exception is
                    // caught and nothing else happens.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse(
                            "mailto:developer@mail.example?subject=Kenya USSD Codes"));
                    startActivity(emailIntent);
                } catch (Exception ex) {
                }
                break;

            case R.id.more:
                // Tries the store app's market: scheme first; if no app handles it,
                // ActivityNotFoundException leads to the same search on the Play Store website.
                try {
                    Intent more = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=Sample Developer"));
                    startActivity(more);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent more = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=Sample Developer"));
                    startActivity(more);
                }
                break;

            case R.id.rateus:
                // Same fallback, here for this app's own store page, keyed by the package name
                // from getPackageName().
                try {
                    Intent rate = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + this.getPackageName()));
                    startActivity(rate);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent rate = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    startActivity(rate);
                }
                break;

            case R.id.share:
                // Plain-text share sheet whose message ends with this app's store link, built from
                // its package name.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Check out this awesome app from google playstore!\n https://play.google.com/store/apps/details?id="
                        + this.getPackageName() + " \n");
                startActivity(share);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
