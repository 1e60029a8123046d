/*
 * Feeds a ListView from TodaysTrip entries as read-only history rows. Each row shows the date with
 * pickup time, then the pickup and drop-off addresses, each prefixed with a label from string
 * resources. No click listener is attached to any row. Like the other adapters, it keeps the
 * caller's list by reference and reuses rows through the Holder in each view's tag.
 */
package mobiledev.g1userapp.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.ui.utilities.OttoBusSingleton;
import mobiledev.g1userapp.ui.utilities.Validation;

public class TripHistoryListAdapter extends BaseAdapter {

    private String TAG = TripHistoryListAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater layoutInflater;
    private Holder hold;
    private int tvRes;
    private int layoutRes;
    private ArrayList<TodaysTrip> tripArrayList;

    public TripHistoryListAdapter(Context context, ArrayList<TodaysTrip> list) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tripArrayList = list;
    }

    @Override
    public int getCount() {
        return this.tripArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index boxed as an Integer; the TodaysTrip comes from getArrayList().get(i).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public ArrayList<TodaysTrip> getArrayList() {
        return tripArrayList;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // Only the three TextViews used below are looked up, once per inflated row, then cached in
        // the tag.
        if (v == null) {
            v = layoutInflater.inflate(
                    R.layout.listitem_trip_history_list, null);
            hold = new Holder();
            hold.tvSchedule = (TextView)v.findViewById(R.id.trip_history_listitem_tvSchedule);
            hold.tvPickupPoint = (TextView)v.findViewById(R.id.trip_history_listitem_tvPickupPoint);
            hold.tvDropPoint = (TextView)v.findViewById(R.id.trip_history_listitem_tvDropPoint);

            v.setTag(hold);
        } else {
            hold = (Holder)v.getTag();
        }

        final TodaysTrip temp = tripArrayList.get(position);

        // Logs the pickup address at error level for every row bound, so scrolling writes one line
        // per row shown; a null pickup point throws here before any text is set.
        Log.e(TAG, "ScheduledTripListAdapter:" + temp.getPick_up_point().getAddress());

        hold.tvSchedule.setText(temp.getDate() + " @" + temp.getPick_up_time());
        // The label text is joined directly to the address with no separator added, so any space
        // between them has to come from the string resource.
        hold.tvPickupPoint.setText(context.getString(R.string.bk_payment_label_pick_up_point) + temp.getPick_up_point().getAddress());
        // getDrop_point() must be non-null, as must the pickup point above, or binding this row
        // throws NullPointerException.
        hold.tvDropPoint.setText(context.getString(R.string.bk_payment_label_drop_off_point) + temp.getDrop_point().getAddress());

        return v;
    }

    private View setFontAwesome(TextView  view) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        view.setTypeface(font);

        return view;
    }



    private void verifyCancelTrip() {

        Validation validation_cancel = new Validation(context);

        validation_cancel.showVerifyDialog("Trip", "Are you sure you want to cancel this trip?", new Validation.ValidationCallback() {
            @Override
            public void onClickClose() {
                Toast.makeText(context, "close", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClickOk() {
                Toast.makeText(context, "cancel trip", Toast.LENGTH_SHORT).show();

                // On OK a plain String is posted on the cancel-trip bus, so subscribers learn
                // nothing about which trip was chosen.
                OttoBusSingleton.getInstance().getBusCancelTrip().post("otto");
            }
        });
    }

    class Holder {
        TextView tvSchedule;
        TextView tvPickupPoint;
        TextView tvDropPoint;
        TextView tvCancel;
        Button btnCancelTrip;
    }
}
