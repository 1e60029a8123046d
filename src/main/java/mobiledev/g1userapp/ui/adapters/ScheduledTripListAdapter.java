/*
 * Feeds a ListView with Booking entries as trip cards. Each card has a status line colored by
 * reservation state, the pickup date and time, and pickup and drop-off places each written as
 * specific spot plus area. The cancel control stays shown only while the status is Pending or
 * Acknowledged; Cancelled and Done remove it. Tapping cancel opens a confirmation dialog through
 * Validation, and choosing OK posts the Booking at that row's position on the cancel-trip bus from
 * OttoBusSingleton for other code to handle.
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
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.ui.utilities.OttoBusSingleton;
import mobiledev.g1userapp.ui.utilities.Validation;

public class ScheduledTripListAdapter extends BaseAdapter {

    private String TAG = ScheduledTripListAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater layoutInflater;
    private Holder hold;
    private int tvRes;
    private int layoutRes;
    private ArrayList<Booking> bookingArrayList;

    public ScheduledTripListAdapter(Context context, ArrayList<Booking> list) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bookingArrayList = list;
    }

    @Override
    public int getCount() {
        return this.bookingArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index boxed as an Integer; the Booking is reached through
        // getArrayList().get(i).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public ArrayList<Booking> getArrayList() {
        return bookingArrayList;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // Lookups run only for a freshly inflated row; a reused view brings its Holder back from
        // the tag.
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

        // The status checks below call equals on getReservation_status(), so a null status throws
        // NullPointerException. Matching is exact and case-sensitive, so any other value leaves
        // the recycled row's previous status text, color and cancel visibility in place.
        final Booking temp = bookingArrayList.get(position);

        // Recycled rows may have the cancel button hidden, so open trips show it again
        if (temp.getReservation_status().equals("Pending")) {
            hold.tvStatus.setText("Status: Pending");
            hold.tvStatus.setTextColor(context.getResources().getColor(R.color.trip_pending));
            hold.tvCancel.setEnabled(true);
            hold.tvCancel.setVisibility(View.VISIBLE);
        } else if (temp.getReservation_status().equals("Acknowledged")) {
            // The stored value Acknowledged is shown to the user as Approved.
            hold.tvStatus.setText("Status: Approved");
            hold.tvStatus.setTextColor(context.getResources().getColor(R.color.trip_acknowledge));
            hold.tvCancel.setEnabled(true);
            hold.tvCancel.setVisibility(View.VISIBLE);
        } else if (temp.getReservation_status().equals("Cancelled")) {
            hold.tvStatus.setText("Status: Cancelled");
            hold.tvStatus.setTextColor(context.getResources().getColor(R.color.trip_canceled));
            // GONE also frees the control's space in the row, unlike INVISIBLE, so the card lays
            // out without it.
            hold.tvCancel.setVisibility(View.GONE);
        } else if (temp.getReservation_status().equals("Done")) {
            hold.tvStatus.setText("Status: Done");
            hold.tvStatus.setTextColor(context.getResources().getColor(R.color.trip_done));
            hold.tvCancel.setVisibility(View.GONE);
        }

        // A date D and time T render as "D @T", with a space before the @ but none after it.
        hold.tvSchedule.setText(temp.getDate_pick_up() + " @" + temp.getTime_pick_up());
        // The specific spot comes first, then the broader location, joined by a comma and a space;
        // the drop-off line below follows the same order.
        hold.tvPickupPoint.setText(temp.getSpec_pick_up_loc() + ", " + temp.getPick_up_loc());
        hold.tvDropPoint.setText(temp.getSpec_drop_pt_loc() + ", " + temp.getDrop_pt_loc());

        // Rebound on each call so the click uses the position this view currently shows, not the
        // one it was first inflated for.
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

                // The Booking is looked up when OK is pressed, so a list changed while the dialog
                // was open yields the item now at that index, or IndexOutOfBoundsException if the
                // index is past the end.
                OttoBusSingleton.getInstance().getBusCancelTrip().post(bookingArrayList.get(position));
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
