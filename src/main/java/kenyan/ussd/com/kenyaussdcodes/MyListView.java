/*
 * Feeds the ListView on the code screens. The base ArrayAdapter gets maintitle only so that it
 * knows the row count, and getView fills each row from the three arrays at the same position.
 * Safaricom and its subclass Airtel each pass in their own arrays.
 */
package kenyan.ussd.com.kenyaussdcodes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter for the code screens. The three arrays are parallel: row i shows icon i, title i
 * and subtitle i.
 */
public class MyListView extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] maintitle;
    private final String[] subtitle;
    private final Integer[] imgid;

    public MyListView(Activity context, String[] maintitle, String[] subtitle, Integer[] imgid) {
        // Passing maintitle makes getCount equal maintitle.length, so subtitle and imgid must be
        // at least that long, or getView throws ArrayIndexOutOfBoundsException.
        super(context, R.layout.mylist, maintitle);
        this.context = context;
        this.maintitle = maintitle;
        this.subtitle = subtitle;
        this.imgid = imgid;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A recycled row is reused as it is, and only its three views are overwritten. A new row
        // is inflated with attachToRoot false because the ListView adds it itself.
        View rowView = view != null ? view : inflater.inflate(R.layout.mylist, parent, false);
        ((TextView) rowView.findViewById(R.id.title)).setText(maintitle[position]);
        ((TextView) rowView.findViewById(R.id.subtitle)).setText(subtitle[position]);
        ((ImageView) rowView.findViewById(R.id.icon)).setImageResource(imgid[position]);
        return rowView;
    }
}
