/*
 * Drives the Telkom screen through Robolectric, covering its list of codes and ad line, dialling a
 * row, the PIN dialog on row 13, and each options-menu item with the intent it starts. next() pops
 * the started intents one at a time. onlyBrowser makes intent resolution strict, so the fallbacks
 * from store and mail apps to web pages can be checked.
 */
package kenyan.ussd.com.kenyaussdcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TelkomTest {
    /**
     * Each test gets a new screen built through setup(), so dialogs and started intents never
     * carry over between tests.
     */
    private final Telkom telkom = Robolectric.buildActivity(Telkom.class).setup().get();
    private final ListView list = telkom.findViewById(R.id.list);
    /**
     * The https prefix of the store's web pages, against which both the share text and the web
     * fallbacks are checked.
     */
    private static final String STORE = "https://play.google.com/store/";

    private Intent next() {
        // Returns and removes the oldest started intent not yet read, or null when the screen
        // started none.
        return shadowOf(telkom).getNextStartedActivity();
    }

    private AlertDialog pinDialog() {
        // Row 13 opens an AlertDialog with a text field instead of dialling at once, and
        // ShadowDialog hands back the dialog shown most recently.
        list.performItemClick(null, 13, 0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // An AlertDialog button posts its click handling and the dismissal to the main looper, so
        // the looper is idled; without that, the call intent or the close might not have happened
        // yet when the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets only the https store pages resolve, as on a phone with a browser and no store or mail app. */
    private void onlyBrowser() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
        // that no registered activity handles, as on a real phone.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        String pkg = telkom.getPackageName();
        // Only these two https pages get a handler, so the market: URIs and the mailto: intent
        // stay unresolved.
        for (String page : new String[]{"search?q=Sample Developer", "apps/details?id=" + pkg}) {
            shadowOf(telkom.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + page)), browser);
        }
    }

    @Test
    public void listsNineteenCodesAndLoadsTheAd() {
        assertEquals(19, list.getCount());
        assertEquals("Holla", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("*10#", ((TextView) list.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());
        // The ad line reads "Ad" only because the AdView stub writes that text in loadAd, which
        // shows that the screen called loadAd.
        assertEquals("Ad", ((TextView) telkom.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void rowDialsItsCode() {
        list.performItemClick(null, 0, 0);
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The same rule turning '#' into "%23" that Safaricom uses: row 0's "*10#" becomes
        // "tel:*10%23".
        assertEquals("tel:*10%23", call.getDataString());
    }

    @Test
    public void topUpDialsThePinOnOk() {
        AlertDialog dialog = pinDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("123456789012");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // The PIN goes between "*130*" and the final '#', so 123456789012 dials
        // *130*123456789012#, with the '#' encoded as %23.
        assertEquals("tel:*130*123456789012%23", next().getDataString());
    }

    @Test
    public void topUpCancelDialsNothing() {
        AlertDialog dialog = pinDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Cancel must close the dialog and start nothing, so next() returns null.
        assertNull(next());
    }

    @Test
    public void upArrowClosesTheScreen() {
        shadowOf(telkom).clickMenuItem(android.R.id.home);
        // android.R.id.home is the id of the action bar's up arrow, and the screen is expected to
        // finish itself.
        assertTrue(telkom.isFinishing());
    }

    @Test
    public void aboutShowsTheAppsNameAndText() {
        shadowOf(telkom).clickMenuItem(R.id.about);
        Intent intent = next();
        assertEquals(About.class.getName(), intent.getComponent().getClassName());
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        // android.R.id.content wraps the inflated layout, so its first child is the layout's root,
        // whose first two children are read by position as the name and then the text.
        ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("USSD Codes", ((TextView) page.getChildAt(0)).getText().toString());
        assertTrue(((TextView) page.getChildAt(1)).getText().length() > 0);
    }

    @Test
    public void menuItemsStartTheirIntents() {
        String pkg = telkom.getPackageName();
        shadowOf(telkom).clickMenuItem(R.id.feedback);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail subject travels as a query on the mailto URI rather than as an extra.
        assertEquals("mailto:developer@mail.example?subject=Kenya USSD Codes", mail.getDataString());

        shadowOf(telkom).clickMenuItem(R.id.more);
        // Resolution is not checked in this test, so the store is tried first through a market:
        // URI.
        assertEquals("market://search?q=Sample Developer", next().getDataString());

        shadowOf(telkom).clickMenuItem(R.id.rateus);
        assertEquals("market://details?id=" + pkg, next().getDataString());

        shadowOf(telkom).clickMenuItem(R.id.share);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "apps/details?id=" + pkg));
    }

    @Test
    public void withoutStoreOrMailAppsFallsBackToTheWeb() {
        onlyBrowser();
        shadowOf(telkom).clickMenuItem(R.id.feedback);
        // With no mail app the feedback intent does not resolve and nothing is started; the test
        // only passes if the screen does not let that failure escape.
        assertNull(next());

        shadowOf(telkom).clickMenuItem(R.id.more);
        // When market: does not resolve, "more" and "rate us" fall back to the same search and
        // details pages over https, which onlyBrowser made resolvable.
        assertEquals(STORE + "search?q=Sample Developer", next().getDataString());

        shadowOf(telkom).clickMenuItem(R.id.rateus);
        assertEquals(STORE + "apps/details?id=" + telkom.getPackageName(), next().getDataString());
    }
}
