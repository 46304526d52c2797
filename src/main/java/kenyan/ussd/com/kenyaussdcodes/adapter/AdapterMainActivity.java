/*
 * Feeds a RecyclerView with DataModelMainActivity items, binding each item's image, name, status
 * and mobile text into a row_item card. Tapping a card opens the Safaricom, Airtel or Telkom
 * screen for positions 0, 1 and 2, and other positions do nothing. The list passed to the
 * constructor is kept by reference, and the add, replace, insert and clear methods change that
 * list in place.
 */
package kenyan.ussd.com.kenyaussdcodes.adapter;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import kenyan.ussd.com.kenyaussdcodes.Airtel;
import kenyan.ussd.com.kenyaussdcodes.MainActivity;
import kenyan.ussd.com.kenyaussdcodes.R;
import kenyan.ussd.com.kenyaussdcodes.Safaricom;
import kenyan.ussd.com.kenyaussdcodes.Telkom;
import kenyan.ussd.com.kenyaussdcodes.dataModel.DataModelMainActivity;

public class AdapterMainActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created from the activity in the constructor; setInflater can swap it before rows are
     * created.
     */
    private LayoutInflater mInflater;
    private MainActivity mActivity;
    //Items
    private ArrayList<DataModelMainActivity> items;

    /**
     * Holds one row's views and listens for clicks on the whole card.
     */
    private class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView imageViewIcon;
        private TextView textViewName;
        private TextView textViewStatus;
        private TextView textViewMobile;
        private CardView cardView;
        private MessageViewHolder(View itemView, AdapterMainActivity adapter) {
            super(itemView);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewStatus = itemView.findViewById(R.id.textViewStatus);
            textViewMobile = itemView.findViewById(R.id.textViewMobile);
            cardView =itemView.findViewById(R.id.cardView);
            cardView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // getAdapterPosition returns NO_POSITION, which is -1, while the row has no bound
            // position, so the check skips such clicks.
            int position = getAdapterPosition();
            if (position >= 0) {
                // The screen opened depends only on position, not on the bound item, so calls that
                // reorder the list, such as insertItem or replaceItems, change which item leads to
                // which screen.
                switch (position){

                case 0:

                    Intent intent = new Intent(mActivity.getApplicationContext(), Safaricom.class);
                    mActivity.startActivity(intent);

                    break;
                case 1:
                    Intent intent2 = new Intent(mActivity.getApplicationContext(), Airtel.class);
                    mActivity.startActivity(intent2);

                    break;
                case 2:
                    Intent intent3 = new Intent(mActivity.getApplicationContext(), Telkom.class);
                    mActivity.startActivity(intent3);

            }
            }
        }
    }

    public AdapterMainActivity(ArrayList<DataModelMainActivity> items, MainActivity activity) {
        // This is the caller's own list object, so later changes made by either side are seen by
        // both.
        this.items = items;
        this.mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
    }

    public void addItem(DataModelMainActivity item) {
        items.add(item);
    }

    public void setInflater(LayoutInflater inflater) {
        this.mInflater = inflater;
    }

    /**
     * Clears the list, then copies newItems into it one by one, keeping their order.
     */
    public void replaceItems(ArrayList<DataModelMainActivity> newItems) {
        items.clear();
        Iterator<DataModelMainActivity> iteratorItems = newItems.iterator() ;
        while (iteratorItems.hasNext()) {
            DataModelMainActivity item = iteratorItems.next();
            items.add(item);
        }
    }

    public void insertItem(DataModelMainActivity item) {
        // Inserting at index 0 shifts every existing item down by one position.
        items.add(0, item);
    }

    public void clearItems() {
        items.clear();
    }

    public void AddResults (ArrayList<DataModelMainActivity> results) {
        items.addAll(results);
    }

    public DataModelMainActivity getItemsAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getItemCount()-1.
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataModelMainActivity item = items.get(position);
        // The cast holds because onCreateViewHolder only ever returns a MessageViewHolder.
        MessageViewHolder myHolder = (MessageViewHolder) holder;
        // getImage is used as a drawable resource id and set as the icon's background.
        myHolder.imageViewIcon.setBackgroundResource(item.getImage());
        myHolder.textViewName.setText(item.getName());
        myHolder.textViewStatus.setText(item.getStatus());
        myHolder.textViewMobile.setText(item.getMobile());
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, 0, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent only
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.row_item, parent, false);
        return new MessageViewHolder(view, this);
    }
}
