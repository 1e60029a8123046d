/*
 * Shows one TodaysTrip's schedule, pickup and drop addresses, car and driver in a dialog, and the
 * close button dismisses it. All the text is set once in the constructor from the trip passed in,
 * so later changes to that trip object are not shown.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;

public class DialogTripDetails extends Dialog {

    private Context context;
    private TodaysTrip todaysTrip;
    @InjectView(R.id.book_detail_tv_scheduletrip)
    TextView tvScheduledTrip;


    @InjectView(R.id.book_detail_tv_pickup_point)
    TextView tvPickup_point;

    @InjectView(R.id.book_detail_tv_drop_point)
    TextView tvDrop_point;

    @InjectView(R.id.book_detail_tv_cardetail)
    TextView tvCardetail;

    @InjectView(R.id.book_detail_tv_chauffer)
    TextView tvChauffer;


    /**
     * The trip is read during construction, so it must be non-null, with its pickup and drop
     * points set, before this dialog is created.
     */
    public DialogTripDetails(Context context, int theme, TodaysTrip todaysTrip) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_trip_details);
        ButterKnife.inject(this, getWindow().getDecorView());

        this.todaysTrip = todaysTrip;
        setTripDetails(todaysTrip);
    }



    private void setTripDetails(TodaysTrip todaysTrip){
        // The scheduled-trip label comes from a string resource, followed by a line break and then
        // the date and pick-up time joined by " @". This gives two lines: the label, then "<date>
        // @<time>".
        tvScheduledTrip.setText(context.getString(R.string.dash_label_scheduledtrip)+ "\n"+ todaysTrip.getDate() +" @" + todaysTrip.getPick_up_time());
        tvPickup_point.setText(todaysTrip.getPick_up_point().getAddress());
        tvDrop_point.setText(todaysTrip.getDrop_point().getAddress());
        tvCardetail.setText(todaysTrip.getCar_name() + "\nPlate Number:" + todaysTrip.getCar_platenumber());
        tvChauffer.setText(todaysTrip.getDriver_firstname() + " " + todaysTrip.getDriver_lastname());
    }
    @OnClick(R.id.book_detail_btn_close)
    public void closeDetail(){
        dismiss();
    }
}
