/*
 * Feeds a ListView from a list of Pricing entries using the booking row layout. Each row shows
 * pickup and destination locations, the pricing type in the schedule slot and the amount in the
 * status slot. getView fills the row and wires its cancel text to verifyCancelTrip with that row's
 * position. Confirming the dialog posts the Pricing found at that position on the cancel-trip bus
 * obtained from OttoBusSingleton, where other code can react to it.
 */
package mobiledev.g1userapp.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.models.trip.Pricing;
import mobiledev.g1userapp.ui.utilities.OttoBusSingleton;
import mobiledev.g1userapp.ui.utilities.Validation;

public class PricingListAdapter extends BaseAdapter {

    private String TAG = PricingListAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater layoutInflater;
    private Holder hold;
    private int tvRes;
    private int layoutRes;
    private ArrayList<Pricing> pricingArrayList;

    public PricingListAdapter(Context context, ArrayList<Pricing> list) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pricingArrayList = list;
    }

    @Override
    public int getCount() {
        return this.pricingArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index boxed as an Integer; the Pricing itself comes from
        // getArrayList().get(i).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public ArrayList<Pricing> getArrayList() {
        return pricingArrayList;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // The five view lookups happen only on this branch, and the Holder put in the tag carries
        // them to every later reuse of this row view.
        if (v == null) {
            v = layoutInflater.inflate(
                    R.layout.listitem_newbooking_list, null);
            hold = new Holder();
            hold.tvSchedule = (TextView)v.findViewById(R.id.booking_listitem_tvSchedule);
            hold.tvPickupPoint = (TextView)v.findViewById(R.id.booking_listitem_tvPickupPoint);
            hold.tvDropPoint = (TextView)v.findViewById(R.id.booking_listitem_tvDropPoint);
            hold.tvStatus = (TextView)v.findViewById(R.id.booking_listitem_status);
            hold.tvCancel = (TextView)v.findViewById(R.id.booking_listitem_btn_canceltrip);

            v.setTag(hold);
        } else {
            hold = (Holder)v.getTag();
        }

        final Pricing pricing = pricingArrayList.get(position);

        hold.tvPickupPoint.setText(pricing.getPickup_location());
        hold.tvDropPoint.setText(pricing.getDestination_location());
        // The row layout is the booking one, so type and amount are placed in the schedule and
        // status TextViews; no status-dependent styling runs here.
        hold.tvSchedule.setText(pricing.getType());
        hold.tvStatus.setText(pricing.getAmount());

        // A new listener replaces the old one on every bind, so a recycled view always cancels the
        // position it currently shows; for example, a view moved from row 0 to row 7 passes 7.
        hold.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyCancelTrip(position);
            }
        });

        return v;
    }

    private View setFontAwesome(TextView  view) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        view.setTypeface(font);

        return view;
    }



    private void verifyCancelTrip(final int position) {

        Validation validation_cancel = new Validation(context);



        validation_cancel.showVerifyDialog("Trip", "Are you sure you want to cancel this trip?", new Validation.ValidationCallback() {
            @Override
            public void onClickClose() {
                Toast.makeText(context, "close", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClickOk() {
                Toast.makeText(context, "cancel trip", Toast.LENGTH_SHORT).show();

                // The list is read when OK is pressed, not when the row was tapped, so if the list
                // changed while the dialog was open the item now at that index is posted, and an
                // index past the end throws IndexOutOfBoundsException.
                OttoBusSingleton.getInstance().getBusCancelTrip().post(pricingArrayList.get(position));
            }
        });
    }

    class Holder {
        TextView tvSchedule;
        TextView tvPickupPoint;
        TextView tvDropPoint;
        TextView tvStatus;
        TextView tvCancel;
        Button btnCancelTrip;
    }
}
