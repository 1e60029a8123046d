/*
 * Collects booking options in a dialog, writes them into the shared Booking held by AppSingleton,
 * and then signals the caller through a DomainResponseCallback. Radio button listeners keep the
 * chosen destination and occupancy in string fields, and choosing carpool enables the passenger
 * count box. On proceed, those fields are copied into the booking and the count is either parsed
 * or set to 1. The callback then gets "ok" and the dialog closes, while bad input shows a toast
 * and leaves the dialog open.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.ui.utilities.AppSingleton;

public class DialogSetBookingOptions extends Dialog {

    private String TAG = DialogSetBookingOptions.class.getSimpleName();

    private Context context;

    @InjectView(R.id.dialog_setbook_option_rd_singled)
    RadioButton rbSingleD;

    @InjectView(R.id.dialog_setbook_option_rd_multipled)
    RadioButton rbMultipleD;

    @InjectView(R.id.dialog_setbook_option_rd_singleOcc)
    RadioButton rbSingleOcc;

    @InjectView(R.id.dialog_setbook_option_rd_carpol)
    RadioButton rbCarpool;

    @InjectView(R.id.dialog_setbook_option_edPax)
    EditText edPax;

    /**
     * These defaults match the radio buttons that setUi checks at start, so proceeding without
     * touching any button stores Single Destination, Single Occupancy and 1 pax.
     */
    private String SELECTED_BOOK_TYPE = "Single Destination";
    private String SELECTED_OCCUPANCY_TYPE = "Single Occupancy";
    private int BOOKING_PAX = 1;

    private DomainResponseCallback callback;
    private TodaysTrip todaysTrip;

    /**
     * Views are bound right after setContentView, and setUi runs after that because it reads the
     * bound fields, which are still null before injection.
     */
    public DialogSetBookingOptions(Context context, int theme, DomainResponseCallback callback) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_set_booking_options);
        ButterKnife.inject(this, getWindow().getDecorView());

        this.callback = callback;
        setUi();
    }

    /**
     * getBooking returns the singleton's booking on every call, so the type written here reaches
     * the shared object before the user confirms anything. Occupancy and pax are written only on
     * proceed.
     */
    private void setUi(){
        setEdPax(false);
        getBooking().setBookingType(SELECTED_BOOK_TYPE);
        //Set radio button state
        rbSingleD.setChecked(true);
        rbSingleOcc.setChecked(true);

        // These listeners store plain strings, and bookingProceed checks for the exact text
        // "Carpool". If that literal changes in one place but not the other, the carpool check
        // stops matching.
        rbSingleD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECTED_BOOK_TYPE = "Single Destination";
            }
        });

        rbMultipleD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECTED_BOOK_TYPE = "Multiple Destination";
            }
        });

        rbSingleOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECTED_OCCUPANCY_TYPE = "Single Occupancy";
                setEdPax(false);
            }
        });

        rbCarpool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECTED_OCCUPANCY_TYPE = "Carpool";
                setEdPax(true);

            }
        });

    }
    @OnClick(R.id.dialog_setbook_option_btnProceed)
    public void bookingProceed(){

        // Example: Carpool with an empty box shows a toast and returns with the dialog still open.
        // Carpool with "3" in the box, or any Single Occupancy choice, goes on to
        // selectedBookingType.
        if (SELECTED_OCCUPANCY_TYPE.equals("Carpool")){
            if (edPax.getText().length() == 0){
                Toast.makeText(context, "Please input a number", Toast.LENGTH_SHORT).show();
            }
            else{
                selectedBookingType();
            }

        }
        else{
            selectedBookingType();
        }

    }

    @OnClick(R.id.dialog_setbook_option_img_btn_x)
    public void close(){
        dismiss();
    }

    private void setEdPax(boolean state){
        edPax.setEnabled(state);
    }

    private Booking getBooking(){
        return AppSingleton.getInstance().getMyBooking();
    }

    /**
     * Type and occupancy are written before the count is parsed, so when parsing fails those two
     * are already updated in the booking while the dialog stays open.
     */
    private void selectedBookingType(){
        getBooking().setBookingType(SELECTED_BOOK_TYPE);
        getBooking().setBookingOccupancy(SELECTED_OCCUPANCY_TYPE);
        // The enabled state stands for carpool, so any other occupancy always stores 1 pax, even
        // if text is left in the field. A count too large for an int shows the same toast as an
        // empty field, and the dialog stays open.
        if(edPax.isEnabled()) {
            try {
                BOOKING_PAX = Integer.parseInt(edPax.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(context, "Please input a number", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        else{
            BOOKING_PAX = 1;
        }
        getBooking().setBookingPax(BOOKING_PAX);

        Log.e(TAG, "seletected type:" + getBooking().getBookingType());
        Log.e(TAG, "selected occupany:" + getBooking().getBookingOccupancy());
        Log.e(TAG, "seletected pax:" + getBooking().getBookingPax());

        // The callback fires before dismiss, with "ok" and a null payload. The chosen values
        // themselves travel only through the shared booking object.
        callback.onApiResponse("ok", null);
        dismiss();
   }
}
