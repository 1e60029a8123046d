/*
 * Runs the trip-booking dialog. Pickers and sub-dialogs for pickup, drop point or points, date,
 * time and car type write their results into the shared Booking held by AppSingleton and into the
 * matching text views. Submit checks the required fields and fills in the client and status
 * fields, then shows a confirmation dialog. On "ok" the booking goes through BookingController
 * over the SpiceManager; on success a repeating alarm starts and a success alert follows.
 * onCreateView must run before any click because it sets the context and validation object every
 * handler uses. onDestroy replaces the singleton booking, so the next dialog starts empty.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.octo.android.robospice.SpiceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.callbacks.UpdateDataListCallback;
import mobiledev.g1userapp.domain.controllers.BookingController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.UtilInterface;
import mobiledev.g1userapp.ui.utilities.Validation;
import mobiledev.g1userapp.ui.utilities.service.OnSetupCheckApprovedSchedBroadcastReceiver;
import mobiledev.g1userapp.ui.utilities.service.ServiceInterface;

import org.apache.commons.lang3.time.DateUtils;

public class FragmentDialog_BookTrip extends DialogFragment {

    private String TAG = FragmentDialog_BookTrip.class.getSimpleName();
    @InjectView(R.id.book_tv_pickup_point)
    TextView tvPickupPoint;
    @InjectView(R.id.book_tv_drop_point)
    TextView tvDropPoint;
    @InjectView(R.id.book_tv_date)
    TextView tvDate;
    @InjectView(R.id.book_tv_time)
    TextView tvTime;
    @InjectView(R.id.book_tv_cartype)
    TextView tvCarType;
    @InjectView(R.id.dash_btn_submit_booking)
    Button btnSubmitBooking;
    private Context context;
    /**
     * Created with the fragment and bound to RoboSpiceServiceCLIENT. It is started in onResume and
     * is the manager sendBooking passes to the controller.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);

    /**
     * Kept after first creation so a reopened location dialog is the same instance, still holding
     * the user's earlier input.
     */
    LocationAddressDialog pickUpDialog;
    LocationAddressDialog dropPointDialog;

    /**
     * Each becomes true only inside its dialog's callback, after a location is chosen. Until then
     * every click builds a fresh dialog.
     */
    private Boolean pickUpClicked = false;
    private Boolean dropPointClicked = false;

    /**
     * Holds the title last passed to showLocationAddressDialog, which uses that title to decide
     * between the pickup and drop-point dialog.
     */
    private String pressed_tv = "";

    Validation validation;


    public FragmentDialog_BookTrip() {

    }

    public static FragmentDialog_BookTrip newInstance() {
        return new FragmentDialog_BookTrip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns, so hiding the title bar works from here.
        View view = inflater.inflate(R.layout.dialogfragment_book_a_trip, container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this, view);

        // The view's context is used by every later picker, toast, sub-dialog, progress dialog and
        // alarm, so none of them can run before this method.
        context = view.getContext();

        validation = new Validation(context);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The guard is needed because resume can happen many times while the manager is stopped
        // only once, in onDestroy.
        if (!spiceManager.isStarted()) {
            spiceManager.start(context);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: here");
        // Stopped here, not on pause, so a booking still pending across a pause reaches its
        // listener and the progress dialog is dismissed.
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
        // The booking lives in the singleton rather than in this fragment, so it is swapped for an
        // empty one here. Without this, the next dialog would open with the old selections and
        // statuses.
        AppSingleton.getInstance().setMyBooking(new Booking());
        super.onDestroy();
    }

    @OnClick(R.id.dialog_book_img_btn_x)
    public void closeFragment() {
        dismiss();
    }

    @OnClick(R.id.book_tv_time)
    public void dspTimePicker() {
        // The picker opens at the current hour and minute.
        final Calendar c = Calendar.getInstance();
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        DateUtils dateUtils = new DateUtils();
                        DateUtils.setHours(new Date(), hourOfDay);
                        DateUtils.setMinutes(new Date(), minute);
                        Log.e(TAG, "MY TIME PICKED 1: " + hourOfDay + ':' + minute);
                        // Each part below 10 gets a leading zero, so the text view and booking
                        // always hold HH:mm. For example, 9 and 5 give "09:05", 14 and 7 give
                        // "14:07", 9 and 30 give "09:30", and 14 and 30 stay "14:30".
                        if (hourOfDay < 10 && minute < 10) {
                            tvTime.setText("0" + hourOfDay + ":0" + minute);
                            getBooking().setTime_pick_up("0" + hourOfDay + ":0" + minute);
                            Log.e(TAG, "SET TIME 3: 0" + hourOfDay + ":0" + minute);
                        } else if (minute < 10) {
                            tvTime.setText(hourOfDay + ":0" + minute);
                            getBooking().setTime_pick_up(hourOfDay + ":0" + minute);
                            Log.e(TAG, "SET TIME 1: " + hourOfDay + ":0" + minute);
                        } else if (hourOfDay < 10) {
                            tvTime.setText("0" + hourOfDay + ":" + minute);
                            getBooking().setTime_pick_up("0" + hourOfDay + ":" + minute);
                            Log.e(TAG, "SET TIME 2: 0" + hourOfDay + ":" + minute);
                        } else {
                            tvTime.setText(hourOfDay + ":" + minute);
                            getBooking().setTime_pick_up(hourOfDay + ":" + minute);
                            Log.e(TAG, "SET TIME 4: " + hourOfDay + ":" + minute);
                        }
                    }


                }, hour, minute, DateFormat.is24HourFormat(getActivity()));
        timePickerDialog.show();
    }

    @OnClick(R.id.book_tv_date)
    public void dspDatePicker() {
        // The picker opens at today's date.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar temp = Calendar.getInstance();
                        // Only year, month and day are set, so temp keeps the current time of day.
                        // parseDateValid relies on this when it compares the choice with now.
                        temp.set(year, monthOfYear, dayOfMonth);
                        // A rejected date leaves both the text view and the booking's date
                        // unchanged.
                        if (parseDateValid(temp)) {
                            // monthOfYear is zero-based, so 1 is added: the picker's 0 becomes 1.
                            // Month and day are not zero-padded, so day 5 is written "5". The text
                            // view uses "/" while the booking stores "-" between parts.
                            tvDate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                            getBooking().setDate_pick_up(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            Log.e(TAG, "onDateSet:" + getBooking().getDate_pick_up());
                        }
                    }
                }, year, month, day);
        datePickerDialog.show();
    }

    @OnClick(R.id.book_tv_pickup_point)
    public void getPickupAddress() {
        pressed_tv = UtilInterface.GETPICKUP_POINT;
        // This literal is the title showLocationAddressDialog checks for when it builds the pickup
        // dialog.
        pressed_tv = "Get Pickup Point";
        if (pickUpClicked)
            pickUpDialog.show();
        else
            showLocationAddressDialog(pressed_tv);
    }

    @OnClick(R.id.book_tv_drop_point)
    public void getDropPointAddress() {
        pressed_tv = UtilInterface.GETDROP_POINT;
        // getBookingType must be non-null here. A "Multiple Destination" booking opens the list
        // dialog on every click; other types reuse the single drop-point dialog once a point has
        // been chosen.
        if (getBooking().getBookingType().equals("Multiple Destination")) {
            showMultipleLocationdialog();
        } else if (dropPointClicked)
            dropPointDialog.show();
        else
            showLocationAddressDialog(pressed_tv);
    }

    @OnClick(R.id.dash_btn_submit_booking)
    public void showBookingDetails() {
        // Missing fields only raise a toast; nothing is filled in or sent.
        if (checkValidationIfEmpty()) {
            Toast.makeText(context, "Please Input all fields.", Toast.LENGTH_LONG).show();
            Log.e(TAG, "showBookingDetails:" + getTodaysDate());
        } else {
            Log.e(TAG, "showBookingDetails:" + getBooking().toString());
            // The client, reservation date and status fields are filled into the singleton before
            // the details dialog opens. Only a result of "ok" sends the booking; any other result,
            // or an error, does nothing.
            setBookingToSubmit();
            DialogBookingDetails bookingDetails = new DialogBookingDetails(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new DomainResponseCallback() {
                @Override
                public void onApiResponse(String result, Object obj) {
                    if (result.equals("ok"))
                        sendBooking(AppSingleton.getInstance().getMyBooking());
                }

                @Override
                public void onApiError(String error) {

                }
            });
            bookingDetails.show();
        }
    }

    @OnClick(R.id.book_tv_cartype)
    public void showCarTypeDialog() {
        // The callback expects obj to be a CarType. Its uuid goes to vehicle_model, which
        // checkValidationIfEmpty requires, and its name goes to car_type and the text view.
        DialogCarTypeDetails carTypeDetails = new DialogCarTypeDetails(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                Log.e(TAG, "onApiResponse:" + ((CarType) obj).getType_uuid());
                getBooking().setVehicle_model(((CarType) obj).getType_uuid());
                getBooking().setCar_type(((CarType) obj).getType_name());
                tvCarType.setText(((CarType) obj).getType_name());

            }

            @Override
            public void onApiError(String error) {
                Log.e(TAG, "onApiError:" + error);
            }
        });
        carTypeDetails.show();
    }

    /**
     * Every read and write of booking state goes through here to the AppSingleton booking, not to
     * fields of this fragment.
     */
    private Booking getBooking() {
        return AppSingleton.getInstance().getMyBooking();
    }

    private void showLocationAddressDialog(String title) {
        // The title chooses the branch: the pickup literal builds the pickup dialog, and any other
        // title builds the drop-point dialog. The title is also handed to the dialog itself.
        if (title == "Get Pickup Point") {
            pickUpDialog = new LocationAddressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new UpdateDataListCallback() {
                @Override
                public void updateDataListCallback(DestinationPoint destinationPoint) {
                    Log.e(TAG, "showLocationAddressDialog:updateDataListCallback-" + destinationPoint.toString());
                    // The booking keeps the street address and the location ids separately from
                    // the label. pick_up_loc reads "province, municipality", while the text view
                    // shows "address, municipality, province" in the reverse order.
                    getBooking().setSpec_pick_up_loc(destinationPoint.getAddress());
                    getBooking().setPick_up_loc(destinationPoint.getProvince() + ", " + destinationPoint.getMunicipality());
                    getBooking().setPick_up_municipality(destinationPoint.getMunicipality_uuid());
                    getBooking().setPick_up_province(destinationPoint.getProvince_uuid());
                    getBooking().setSection_pick_up(destinationPoint.getSection_uuid());
                    tvPickupPoint.setText(destinationPoint.getAddress() + ", " + destinationPoint.getMunicipality() + ", " + destinationPoint.getProvince());
                    // Set only after a choice is made, so a dialog closed without a choice is
                    // rebuilt on the next click.
                    pickUpClicked = true;
                }

            }, title);
            pickUpDialog.show();
        } else {
            dropPointDialog = new LocationAddressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new UpdateDataListCallback() {
                @Override
                public void updateDataListCallback(DestinationPoint destinationPoint) {
                    Log.e(TAG, "showLocationAddressDialog:updateDataListCallback-" + destinationPoint.toString());
                    getBooking().setSpec_drop_pt_loc(destinationPoint.getAddress());
                    getBooking().setDrop_pt_loc(destinationPoint.getProvince() + ", " + destinationPoint.getMunicipality());
                    getBooking().setDrop_pt_municipality(destinationPoint.getMunicipality_uuid());
                    getBooking().setDrop_pt_province(destinationPoint.getProvince_uuid());
                    getBooking().setSection_drop_pt(destinationPoint.getSection_uuid());
                    tvDropPoint.setText(destinationPoint.getAddress() + ", " + destinationPoint.getMunicipality() + ", " + destinationPoint.getProvince());
                    dropPointClicked = true;
                }

            }, title);
            dropPointDialog.show();
        }
    }

    private void setBookingToSubmit() {
        // Requires a UserMemberInfo in the singleton; the client name becomes first and last name
        // joined by one space.
        UserMemberInfo temp_user = AppSingleton.getInstance().getUserMemberInfo();
        getBooking().setClient_uuid(temp_user.getUuid());
        getBooking().setClient_name(temp_user.getFirstname() + " " + temp_user.getLastname());
        getBooking().setAccount_type(temp_user.getAccount_type());
        getBooking().setCompany(temp_user.getCompany());
        getBooking().setCompany_uuid(temp_user.getCompany_uuid());
        getBooking().setClient_contact_no(temp_user.getContact_no());
        // The reservation date is today in the same yyyy-MM-dd form that getTodaysDate produces.
        getBooking().setDate_reserved(getTodaysDate());
        // A new booking always starts as Pending, Not Paid and "new". Its remarks keep the
        // destination list that the multiple-destination dialog joined, and are otherwise empty.
        getBooking().setReservation_status("Pending");
        getBooking().setPayment_status("Not Paid");
        getBooking().setStatus("new");
        if (getBooking().getRemarks() == null)
            getBooking().setRemarks("");
    }

    private void sendBooking(Booking temp) {
        // The progress dialog cannot be cancelled by the user and is dismissed in both callbacks,
        // whatever the outcome.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Sending...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        BookingController bookingController = new BookingController();
        bookingController.roboLoadSendBooking(spiceManager, false, temp, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                progressDialog.dismiss();
                // Only the exact result "successful" counts as success. Any other text is shown
                // after "Error." in a toast.
                if (result.equals("successful")) {
                    Toast.makeText(context, "Booking submitted successfully.", Toast.LENGTH_LONG).show();
                    // The alarm starts before the alert. Closing the alert dismisses this
                    // fragment, which triggers onDestroy and resets the booking.
                    startAlarm();
                    showSuccessValidation();
                } else {
                    Toast.makeText(context, "Error." + result, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onApiError(String error) {
                progressDialog.dismiss();
                Log.e(TAG, "testBooking:onApiError");
                Toast.makeText(context, "Application encountered error." + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showMultipleLocationdialog() {
        DialogMultipleDropPoint dialog = new DialogMultipleDropPoint(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                // obj must be an ArrayList of DestinationPoint. Each point adds "address,
                // municipality, province;", so two points give "A, M1, P1;B, M2, P2;", each ending
                // in a semicolon, and an empty list gives "".
                ArrayList<DestinationPoint> temp_array = (ArrayList<DestinationPoint>) obj;
                String temp_address = "";
                for (DestinationPoint temp : temp_array) {
                    temp_address = temp_address + temp.getAddress() + ", " + temp.getMunicipality() + ", " + temp.getProvince() + ";";
                }
                getBooking().setRemarks(temp_address);
                Log.i(TAG, "Temp Address: " + temp_address);
                // The last point in the list becomes the booking's drop point; a list left empty
                // gives none.
                if (temp_array.isEmpty())
                    return;
                DestinationPoint temp = temp_array.get(temp_array.size() - 1);
                getBooking().setSpec_drop_pt_loc(temp.getAddress());
                getBooking().setDrop_pt_loc(temp.getProvince() + ", " + temp.getMunicipality());
                getBooking().setDrop_pt_municipality(temp.getMunicipality_uuid());
                getBooking().setDrop_pt_province(temp.getProvince_uuid());
                getBooking().setSection_drop_pt(temp.getSection_uuid());
                // The text view gets a fixed label rather than the last point's address.
                tvDropPoint.setText("SHOW ADDRESS");
                Log.e(TAG, "showMultipleLocationdialog:ok-" + temp.toString());
            }

            @Override
            public void onApiError(String error) {

            }
        });
        dialog.show();
    }

    private void showSuccessValidation() {
        validation.showDialogAlert("Booking", "Booking submitted successfully.", new Validation.ValidationCallback() {
            @Override
            public void onClickClose() {
                // Only Close ends the booking dialog; Ok leaves it open.
                dismiss();
            }

            @Override
            public void onClickOk() {

            }
        });
    }


    /**
     * Returns true when any required field is null. Multiple-destination bookings need a non-empty
     * destination list instead of a single drop point. Only null counts as missing, so an empty
     * string passes.
     */
    private boolean checkValidationIfEmpty() {
        boolean stat = false;
        if (getBooking().getBookingType().equals("Multiple Destination")) {
            if (getBooking().getSpec_pick_up_loc() == null || getBooking().getDestinationPointArrayList().size() == 0 || getBooking().getDate_pick_up() == null || getBooking().getTime_pick_up() == null || getBooking().getVehicle_model() == null) {
                stat = true;
            }
        } else {
            if (getBooking().getSpec_pick_up_loc() == null || getBooking().getSpec_drop_pt_loc() == null || getBooking().getDate_pick_up() == null || getBooking().getTime_pick_up() == null || getBooking().getVehicle_model() == null) {
                stat = true;
            }
        }

        return stat;
    }

    private String getTodaysDate() {
        // Uses the default locale and time zone, as parseDate does, so the two strings match for
        // the same calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(Calendar.getInstance().getTime());
    }


    /**
     * Today's date always passes whatever the time of day. Any other date must lie after the
     * current moment. A past date fails the before check, shows "Invalid date" and returns false.
     * A future date carries the current time of day on a later day, so it is after now and passes.
     */
    private boolean parseDateValid(Calendar date) {
        boolean stat = true;
        Calendar todate = Calendar.getInstance();
        Log.e(TAG, "parseDateValid:date-" + date);
        if (!getTodaysDate().equals(parseDate(date)))
            if (todate.before(date)) {
                Log.e(TAG, "parseDateValid:ok date");
            } else {
                Toast.makeText(context, "Invalid date", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "parseDateValid:invalid date");
                stat = false;
            }

        return stat;
    }

    /**
     * Formats with the same pattern as getTodaysDate, which is what lets parseDateValid spot
     * "today" by string equality.
     */
    private String parseDate(Calendar date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date.getTime());
    }

    private void setFontAwesome(TextView view) {
        // Loads the asset font on each call, so every view it is applied to gets a newly created
        // Typeface.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        view.setTypeface(font);
    }

    private void startAlarm() {
        Log.e(TAG, "startAlarm");
        // The intent targets OnSetupCheckApprovedSchedBroadcastReceiver, which the alarm
        // broadcasts to on each repeat.
        Intent i = new Intent(context, OnSetupCheckApprovedSchedBroadcastReceiver.class);
        // Request code SCHEDULE_TRIP with FLAG_CANCEL_CURRENT means a later booking replaces the earlier
        // pending intent instead of adding a second repeating check.
        PendingIntent temp = PendingIntent.getBroadcast(context, ServiceInterface.SCHEDULE_TRIP, i, PendingIntent.FLAG_CANCEL_CURRENT);

        // Starting at the current elapsed time makes the first broadcast fire at once.
        // ELAPSED_REALTIME_WAKEUP wakes the device for each repeat and does not depend on
        // wall-clock changes.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Check every 30 seconds whether the booking has been approved
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 30000L, temp);
    }
}
