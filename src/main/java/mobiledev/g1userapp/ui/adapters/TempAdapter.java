/*
 * Feeds a ListView from TodaysTrip entries with a simpler row showing the date with pickup time
 * and the pickup point's address. Each row's cancel control is given a listener whose body is
 * empty, so a tap there has no effect.
 */
package mobiledev.g1userapp.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;

public class TempAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ArrayList<TodaysTrip> tripArrayList;
    private Context context;
    private Holder hold;

    private String title_pin = "PIN: ";
    private String title_plan = "PLAN NAME:";
    private String title_date = "Date and Time Created:";

    public TempAdapter(Context context, ArrayList<TodaysTrip> list) {
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tripArrayList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tripArrayList.size();
    }

    @Override
    public Object getItem(int i) {

        // Returns the index boxed as an Integer rather than the TodaysTrip at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;

        if (v == null) {
            // Inflation and the three lookups happen only when there is no view to reuse; the
            // Holder in the tag serves later binds.
            v = layoutInflater.inflate(R.layout.temporary_listitem, null);
            hold = new Holder();
            hold.tvSchedule = (TextView)v.findViewById(R.id.booking_listitem_tvSchedule);
            hold.tvPickupPoint = (TextView)v.findViewById(R.id.booking_listitem_tvPickupPoint);
            hold.tvCancel = (TextView)v.findViewById(R.id.booking_listitem_btn_canceltrip);

            v.setTag(hold);
        } else {
            hold = (Holder)v.getTag();
        }

        TodaysTrip temp = tripArrayList.get(i);
        // Same "D @T" format as the other trip adapters, with no space after the @.
        hold.tvSchedule.setText(temp.getDate() + " @" + temp.getPick_up_time());

        // getPick_up_point() must be non-null here; a null pickup point throws
        // NullPointerException while the row is being bound.
        hold.tvPickupPoint.setText(temp.getPick_up_point().getAddress());

        // Setting any listener marks the view clickable, so the control still reacts to touch even
        // though nothing follows a tap.
        hold.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return v;
    }

    class Holder {
        TextView tvSchedule;
        TextView tvPickupPoint;
        TextView tvTemp;
        TextView tvCancel;
    }
}
