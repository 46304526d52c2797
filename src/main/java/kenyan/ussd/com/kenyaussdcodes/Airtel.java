/*
 * Reuses all of Safaricom's list and dialling code. Java runs this initializer after Safaricom's
 * field initializers and before onCreate, so these three rows replace the five defaults before the
 * adapter is built from them.
 */
package kenyan.ussd.com.kenyaussdcodes;

/**
 * Screen listing Airtel USSD codes: the Safaricom screen with Airtel's rows.
 */
public class Airtel extends Safaricom {
    {
        maintitle = new String[]{"To check balance", "Data bundles", "Airtel Money"};
        subtitle = new String[]{"*131#", "*544#", "*334#"};
        imgid = new Integer[]{R.drawable.airtel, R.drawable.airtel, R.drawable.airtel};
    }
}
