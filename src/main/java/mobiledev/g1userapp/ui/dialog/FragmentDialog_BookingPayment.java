/*
 * Shows a read-only summary of the booking held in AppSingleton and, once the user confirms,
 * submits that booking through BookingController on this dialog's SpiceManager. Views are injected
 * in onCreateView, then filled in onActivityCreated, which also builds the Validation helper that
 * both click handlers rely on. A result string of exactly "successful" shows a toast and a success
 * alert whose close button dismisses this dialog. Any other result, or an API error, only shows an
 * error toast and leaves the dialog open.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.octo.android.robospice.SpiceManager;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.BookingController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.Validation;

public class FragmentDialog_BookingPayment extends DialogFragment {
    /**
     * Log tag used by the two request callbacks in sendBooking.
     */
    private String TAG = FragmentDialog_BookingPayment.class.getSimpleName();
    /**
     * Taken from the inflated view in onCreateView and null before that. It is used to start the
     * SpiceManager, build Validation and the progress dialog, and show toasts.
     */
    private Context context;
    private Validation validation;
    /**
     * Tied to this dialog's lifecycle: started in onResume and stopped in onDestroy, so a request
     * still pending across a pause reaches its listener.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);

    @InjectView(R.id.bk_payment_tv_name) TextView tvName;
    @InjectView(R.id.bk_payment_tv_mobile) TextView tvMobile;
    @InjectView(R.id.bk_payment_tv_pickup_date) TextView tvPickUp_date;
    @InjectView(R.id.bk_payment_tv_pickup_time) TextView tvPickUp_time;
    @InjectView(R.id.bk_payment_tv_pickup_point) TextView tvPickUp_point;
    @InjectView(R.id.bk_payment_tv_drop_off) TextView tvDropOff_point;
    @InjectView(R.id.bk_payment_tv_cartype) TextView tvCartype;
    @InjectView(R.id.bk_payment_btn_proceed_to_payment) Button btnBooktrip;

    /**
     * Public no-arg constructor so the framework can re-create the fragment.
     */
    public FragmentDialog_BookingPayment(){}

    public static FragmentDialog_BookingPayment newInstance() {
        return new FragmentDialog_BookingPayment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_bookingpayment,container,false);
        // The title bar must be removed before the dialog's content view is set, and
        // DialogFragment sets it only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this,view);
        this.context = view.getContext();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setBookingDetails needs the views injected in onCreateView. validation is only assigned
        // here, so the button handlers depend on this method having run.
        this.setBookingDetails();
        this.validation = new Validation(context);
    }

    @Override
    public void onResume() {
        // The manager is stopped only in onDestroy, so after a pause and resume it is already
        // running; this guard keeps it from being started twice.
        if(spiceManager.isStarted() != true){
            spiceManager.start(context);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if(spiceManager.isStarted() == true) {
            spiceManager.shouldStop();
        }
        super.onDestroy();
    }

    /**
     * The booking is read from AppSingleton when OK is pressed, not when the summary was filled.
     * Pressing close on the confirmation does nothing and leaves this dialog open.
     */
    @OnClick(R.id.bk_payment_btn_proceed_to_payment)
    public void showSelectedPayment(){
        validation.showVerifyDialog("Booking", "Are you sure you want to book this?", new Validation.ValidationCallback() {
            @Override
            public void onClickOk() {
                sendBooking(AppSingleton.getInstance().getMyBooking());
            }

            @Override
            public void onClickClose() {

            }
        });
    }

    @OnClick(R.id.bk_payment_btnclose)
    public void closeDialog(){
        dismiss();
    }

    /**
     * Pick-up and drop-off text are joined with no separator: "Area" and "Street 5" show as
     * "AreaStreet 5".
     */
    private void setBookingDetails(){
        Booking temp = AppSingleton.getInstance().getMyBooking();

        this.tvName.setText(temp.getClient_name());
        this.tvMobile.setText(temp.getClient_contact_no());
        this.tvPickUp_date.setText(temp.getDate_pick_up());
        this.tvPickUp_time.setText(temp.getTime_pick_up());
        this.tvPickUp_point.setText(temp.getPick_up_loc() + temp.getSpec_pick_up_loc());
        this.tvDropOff_point.setText(temp.getDrop_pt_loc() + temp.getSpec_drop_pt_loc());
        this.tvCartype.setText(temp.getCar_type());
    }

    /**
     * The progress dialog is made non-cancelable so the user cannot dismiss it by hand. Both
     * callbacks dismiss it before doing anything else.
     */
    private void sendBooking(Booking temp){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Sending...");
        progressDialog.show();
        progressDialog.setCancelable(false);

        BookingController bookingController = new BookingController();
        bookingController.roboLoadSendBooking(spiceManager, false, temp, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object data) {
                progressDialog.dismiss();
                Log.e(TAG,"testBooking:onApiResponse");
                // The comparison is exact and case-sensitive. "Successful" would take the error
                // branch.
                if(result.equals("successful"))
                {
                    Toast.makeText(context, "Booking submitted successfully." , Toast.LENGTH_LONG).show();
                    showSuccessValidation();
                }
                else{
                    // The result text is appended directly after "Error.". For example, "failed"
                    // shows as "Error.failed".
                    Toast.makeText(context, "Error." + result, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onApiError(String error) {
                progressDialog.dismiss();
                Log.e(TAG,"testBooking:onApiError");
                // The error text is appended directly after the message with no space.
                Toast.makeText(context, "Application encountered error." + error , Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only the alert's close action dismisses the booking dialog. OK just closes the alert and
     * keeps this dialog showing.
     */
    private void showSuccessValidation(){
        validation.showDialogAlert("Booking", "Booking submitted successfully.", new Validation.ValidationCallback() {
            @Override
            public void onClickOk() {

            }

            @Override
            public void onClickClose() {
                dismiss();
            }
        });
    }
}
