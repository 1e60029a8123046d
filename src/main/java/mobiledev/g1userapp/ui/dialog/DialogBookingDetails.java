/*
 * Shows a read-only summary of the current booking and lets the user confirm it. The constructor
 * installs the layout, injects the views and then fills them from the booking held by
 * AppSingleton, so that booking must be set before the dialog is built. Proceed requires the terms
 * checkbox: when it is unchecked an alert is shown, and when it is checked a confirmation appears.
 * Only the confirmation's OK reports "ok" with a null payload to the callback and dismisses this
 * dialog.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.Validation;

public class DialogBookingDetails extends Dialog {

    private String TAG=DialogBookingDetails.class.getSimpleName();


    @InjectView(R.id.bk_payment_tv_name)
    TextView tvName;

    @InjectView(R.id.bk_payment_tv_mobile)
    TextView tvMobile;

    @InjectView(R.id.bk_payment_tv_pickup_date)
    TextView tvPickUp_date;

    @InjectView(R.id.bk_payment_tv_pickup_time)
    TextView tvPickUp_time;

    @InjectView(R.id.bk_payment_tv_pickup_point)
    TextView tvPickUp_point;

    @InjectView(R.id.bk_payment_tv_drop_off)
    TextView tvDropOff_point;

    @InjectView(R.id.bk_payment_tv_cartype)
    TextView tvCartype;

    @InjectView(R.id.bk_proceed)
    Button btnProceed;

    @InjectView(R.id.cb_terms_and_conditions)
    CheckBox cb_terms_and_conditions;


    private Context context;
    private DomainResponseCallback callback;
    private Booking booking;




    public DialogBookingDetails(Context context, int theme,DomainResponseCallback callback) {
        super(context, theme);

        this.context=context;

        // The layout must be set before injection, since injection searches the window's decor
        // view for the bound ids.
        setContentView(R.layout.dialog_booking_details);

        // A failed injection is reported by a toast and a stack trace instead of propagating out
        // of the constructor.
        try {
            ButterKnife.inject(this,getWindow().getDecorView());
        }catch(RuntimeException err){

            Toast.makeText(context,"Booking Details unexpectedly crashed. Please report immediately...",Toast.LENGTH_LONG).show();
            err.printStackTrace();
        }

        this.booking=booking;
        this.callback=callback;
        setBookingDetails();
    }

    /**
     * Neither branch dismisses this dialog; dismissal happens only from the confirmation's OK.
     */
    @OnClick(R.id.bk_proceed)public void submit(){

        if(cb_terms_and_conditions.isChecked()){
            validation();
        }else{
            alertCheckBox();
        }

    }

    @OnClick(R.id.dialog_book_img_btn_x)
    public void closeDialog(){
        this.dismiss();
    }

    /**
     * Closing the confirmation does nothing, so the booking dialog stays open for another try.
     */
    private void validation(){
        Validation val=new Validation(context);
        val.showVerifyDialog("Global 1","Are you sure you want to submit this booking?" ,new Validation.ValidationCallback(){

            @Override
            public void onClickOk() {

                // The callback receives only the "ok" status, with no payload; the booking data
                // itself stays in AppSingleton.
                callback.onApiResponse("ok",null);
                dismiss();
            }

            @Override
            public void onClickClose() {
            }
        });

    }

    private void setBookingDetails(){


        String multiple_address="";
        Booking temp=AppSingleton.getInstance().getMyBooking();


        tvName.setText(temp.getClient_name());
        tvMobile.setText(temp.getClient_contact_no());
        tvPickUp_date.setText(temp.getDate_pick_up());
        tvPickUp_time.setText(temp.getTime_pick_up());
        // Location and specific location are joined with no separator, so "Main St" and "Gate 2"
        // show as "Main StGate 2".
        tvPickUp_point.setText(temp.getPick_up_loc()+temp.getSpec_pick_up_loc());


        // With destination points, each becomes one line "address,province,municipality" ending in
        // a newline, so two points give two lines. With none, the single drop-off location and its
        // specific part are shown instead.
        if(temp.getDestinationPointArrayList().size()>0){
            for(DestinationPoint temp_destination:temp.getDestinationPointArrayList()){
                multiple_address+=temp_destination.getAddress()+","+temp_destination.getProvince()+","+temp_destination.getMunicipality()+"\n";
                // Logs the text accumulated so far on every pass of the loop.
                Log.e(TAG,"setBookingDetails"+multiple_address);
            }
        }else{
            multiple_address=temp.getDrop_pt_loc()+temp.getSpec_drop_pt_loc();
        }

       tvDropOff_point.setText(multiple_address);
       tvCartype.setText(temp.getCar_type());
    }


    private void alertCheckBox(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so a back press or an outside tap cannot close it; only the button does.
        builder.setMessage("Agree to terms and conditions must be checked before you can send a booking.")
                .setCancelable(false)
                .setPositiveButton("Got it!", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        // Requested before show(), since window features must be set before the dialog's content
        // is installed.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }
}
