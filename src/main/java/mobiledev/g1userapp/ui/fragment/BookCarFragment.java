/*
 * Collects a car booking from the user through date and time pickers, two address dialogs, an
 * instruction field and a car spinner. Each choice is written straight into shared objects held by
 * AppSingleton: the Booking from getMyBooking, plus the trip object from getTheBookATrip for the
 * car name and instruction. onCreateView injects the views and captures context, and
 * onActivityCreated then fills the spinner using both. pressed_tv carries which address is being
 * picked from the click into the dialog callback. Pressing book trip copies the stored user's
 * details into the Booking and opens the payment dialog.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.octo.android.robospice.SpiceManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.callbacks.UpdateDataListCallback;
import mobiledev.g1userapp.domain.controllers.BookingController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.GetAddressActivity;
import mobiledev.g1userapp.ui.dialog.FragmentDialog_BookingPayment;
import mobiledev.g1userapp.ui.dialog.LocationAddressDialog;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.OttoBusSingleton;

public class BookCarFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private Context context;
    @InjectView(R.id.dash_bk_tv_pickup_date) TextView tvBookPickup_date;
    @InjectView(R.id.dash_bk_tv_pick_time) TextView tvBookPickup_time;
    @InjectView(R.id.dash_bk_tv_pickup_point) TextView tvBookPickup_point;
    @InjectView(R.id.dash_bk_tv_drop_point) TextView tvBookDrop_point;
    @InjectView(R.id.dash_bk_ed_instruction) EditText edInstruction;
    @InjectView(R.id.dash_bk_btn_booktrip) Button btnBookTrip;
    @InjectView(R.id.dash_bk_spinner_cars) Spinner spinnerCars;

    private ProgressDialog progressDialog;
    /**
     * Set just before the address dialog opens. The callback compares it with the pickup title and
     * treats any other value as the drop point.
     */
    private String pressed_tv = "";
    private String TAG = BookCarFragment.class.getSimpleName();
    /**
     * Built with the RoboSpice service class, started in onStart, asked to stop in onStop, and
     * passed to BookingController in testBooking.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
    /**
     * The section number is stored in the arguments Bundle, which the framework keeps when it
     * recreates the fragment, unlike constructor parameters.
     */
    public static BookCarFragment newInstance(int sectionNumber) {
        BookCarFragment fragment = new BookCarFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_bookcar, container, false);
        //Inject the views here to avoid using findViewById
        ButterKnife.inject(this, view);
        // The views' context is used later by the pickers, the dialogs, the spinner adapter and
        // spiceManager.start, so it must be captured before any of them run.
        context = view.getContext();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on spinnerCars and context, which are both set in onCreateView; that method runs
        // before onActivityCreated.
        setTemporaryCars();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        // While registered, Otto delivers Bundle events posted on the destination bus to
        // onDestinationResponse; unregistration happens in onDestroy.
        OttoBusSingleton.getInstance().getBusDestination().register(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        OttoBusSingleton.getInstance().getBusDestination().unregister(this);
        super.onDestroy();
    }
    @Subscribe
    public void onDestinationResponse(Bundle bundle) {
    }
    @Override
    public void onStart() {
        // The isStarted check means a second onStart without a stop in between does not start the
        // manager twice.
        if(!spiceManager.isStarted())spiceManager.start(context);
        super.onStart();
    }

    @Override
    public void onStop() {
        if(spiceManager.isStarted())spiceManager.shouldStop();
        super.onStop();
    }
    /**
     * The dialog opens at the current hour and minute and follows the device's 12/24-hour setting.
     */
    @OnClick(R.id.dash_bk_tv_pick_time) public void dspTimePicker(){
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // Create a new TimePickerDialog starting at the current time and show it
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only the displayed text gets a padded minute, and hours are never padded. For
                // hour 9 and minute 5 the view shows 9:05 while the Booking receives 9:5; for
                // minute 30 both get 9:30.
                if(minute < 10){
                    tvBookPickup_time.setText(hourOfDay +":"+"0"+ minute);
                    getBooking().setTime_pick_up(hourOfDay + ":" + minute );
                    Log.e(TAG, "TIME PICK 1: " + hourOfDay +":"+"0"+ minute);
                }else {
                    tvBookPickup_time.setText(hourOfDay + ":" + minute);
                    getBooking().setTime_pick_up(hourOfDay + ":" + minute );
                    Log.e(TAG, "TIME PICK 2: " + hourOfDay +":"+ minute);
                }

            }
        }, hour, minute, DateFormat.is24HourFormat(getActivity()));
        timePickerDialog.show();

    }
    @OnClick(R.id.dash_bk_tv_pickup_date) public void dspDatePicker(){
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Log.e(TAG, "onDateSet:" + year + ":" + monthOfYear + dayOfMonth);
                // monthOfYear is zero-based
                tvBookPickup_date.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                // Display and Booking use different separators, and neither pads its parts. Year
                // 2015, month index 0, day 5 shows 2015/1/5 and is stored as 2015-1-5.
                getBooking().setDate_pick_up(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

            }

            },year,month,day);
        datePickerDialog.show();

    }
    @OnClick(R.id.dash_bk_tv_pickup_point) public void getPickupAddress(){
        // Remember which address the user is picking, then ask for it in a dialog
        pressed_tv = "Get Pickup Point";
        showLocationAddressDialog(pressed_tv);
    }
    @OnClick(R.id.dash_bk_tv_drop_point) public void getDropPointAddress(){
        // Remember which address the user is picking, then ask for it in a dialog
        pressed_tv = "Get Drop Point";
        showLocationAddressDialog(pressed_tv);
    }
    /**
     * Client fields are filled first, then the instruction is copied into the trip object, not the
     * Booking, and only then is the payment dialog shown.
     */
    @OnClick(R.id.dash_bk_btn_booktrip) public void showBookingDetails(){
        setBookingToSubmit();
        AppSingleton.getInstance().getTheBookATrip().setInstruction(edInstruction.getText().toString());
        FragmentDialog_BookingPayment fragmentDialog_bookdetails = FragmentDialog_BookingPayment.newInstance();
        fragmentDialog_bookdetails.show(getFragmentManager(),"booking_details");

    }
    /**
     * Starts GetAddressActivity, passing mode as the "mode" extra.
     */
    private void showAddressDestinationPicker(String mode){
        Intent i = new Intent(context, GetAddressActivity.class);
        i.putExtra("mode", mode);
        context.startActivity(i);
    }
    private void setTemporaryCars(){
      // The adapter and the listener each call getCarNames, which builds a new list every time
      // with the same three names in the same order. That keeps a spinner position pointing at the
      // same name in both lists.
      ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, getCarNames());
      spinnerCars.setAdapter(arrayAdapter);
        spinnerCars.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android calls this once for the initial selection after the adapter is set, so
                // the first name is stored even if the user never touches the spinner.
                AppSingleton.getInstance().getTheBookATrip().setCar_name(getCarNames().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * The title passed in is the same value as pressed_tv. The callback runs with the
     * DestinationPoint the user chose in the dialog.
     */
    private void showLocationAddressDialog(String title){
        Log.e(TAG, "THIS IS LOADING 2 ?");
      LocationAddressDialog locationAddressDialog = new LocationAddressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth,
              new UpdateDataListCallback() {
                  @Override
                  public void updateDataListCallback(DestinationPoint destinationPoint) {
                      Log.e(TAG, "showLocationAddressDialog:updateDataListCallback -- hahah-" + destinationPoint.toString());
                      Log.e(TAG, "showLocationAddressDialog:destinationPoint.getSection_name()-" + destinationPoint.getSection_name());
                      // In either branch the location field becomes "province,municipality" with
                      // no space, the province, municipality and section fields get their uuids,
                      // and the view shows the full address with the section name.
                      if(pressed_tv == "Get Pickup Point") {
                          //1 :: Set the booking
                          getBooking().setSpec_pick_up_loc(destinationPoint.getAddress());
                          getBooking().setPick_up_loc(destinationPoint.getProvince() + ","+ destinationPoint.getMunicipality());
                          getBooking().setPick_up_municipality(destinationPoint.getMunicipality_uuid());
                          getBooking().setPick_up_province(destinationPoint.getProvince_uuid());
                          getBooking().setSection_pick_up(destinationPoint.getSection_uuid());
                          //2: Add the result to the view
                          tvBookPickup_point.setText(destinationPoint.getAddress() + ", " + destinationPoint.getSection_name() + ","+ destinationPoint.getMunicipality() +", "+ destinationPoint.getProvince());
                      }else {
                          //1 :: Set the booking
                          getBooking().setSpec_drop_pt_loc(destinationPoint.getAddress());
                          getBooking().setDrop_pt_loc(destinationPoint.getProvince() + "," + destinationPoint.getMunicipality());
                          getBooking().setDrop_pt_municipality(destinationPoint.getMunicipality_uuid());
                          getBooking().setDrop_pt_province(destinationPoint.getProvince_uuid());
                          getBooking().setSection_drop_pt(destinationPoint.getSection_uuid());

                          //2: Add the result to the view
                          tvBookDrop_point.setText(destinationPoint.getAddress() + ", " + destinationPoint.getSection_name() + ", " + destinationPoint.getMunicipality() + ", " + destinationPoint.getProvince());
                      }
                  }
              },title );
        locationAddressDialog.show();
    }
    private Booking getBooking(){
        // Every call reads the singleton again, so writes from the pickers, dialogs and
        // setBookingToSubmit all build up on one shared Booking.
        return AppSingleton.getInstance().getMyBooking();
    }
    private void setBookingToSubmit(){
        // getUserMemberInfo must return a non-null user, or the first getter call throws a
        // NullPointerException.
        UserMemberInfo temp_user = AppSingleton.getInstance().getUserMemberInfo();
        getBooking().setClient_uuid(temp_user.getUuid());
        // The client name is the first name and last name joined by one space.
        getBooking().setClient_name(temp_user.getFirstname() + " " +  temp_user.getLastname());
        getBooking().setAccount_type(temp_user.getAccount_type());
        getBooking().setCompany(temp_user.getCompany());
        getBooking().setClient_contact_no(temp_user.getContact_no());
        // Beyond the client details, the vehicle model, car type, reservation date and statuses
        // are fixed literals, written again on every press of book trip.
        getBooking().setVehicle_model("8ff1734d-505b-16a5-47c4-6e80ec2f481f");
        getBooking().setCar_type("Vios");
        getBooking().setDate_reserved("2015-02-10");
        getBooking().setReservation_status("Pending");
        getBooking().setPayment_status("Not Paid");
        getBooking().setStatus("new");
    }
    private void testBookTrip(){
        // Fills only the four labels with sample text; no Booking field changes.
        tvBookPickup_date.setText("01/24/2015");
        tvBookPickup_time.setText("12:00 am");
        tvBookPickup_point.setText("Kapitolyo Pasig");
        tvBookDrop_point.setText("MOA Pasay");
    }
    private ArrayList<String> getCarNames(){
        ArrayList<String> temp = new ArrayList<String>();
        temp.add("Toyota");
        temp.add("Hammer");
        temp.add("Mitshubishi");
        return temp;
    }
    /**
     * Sends the given Booking through BookingController on spiceManager, so the manager must
     * already be started. Both callbacks only log.
     */
    private void testBooking(Booking temp){
        BookingController bookingController = new BookingController();
      bookingController.roboLoadSendBooking(spiceManager, false, temp, new DomainResponseCallback() {
          @Override
          public void onApiResponse(String result, Object obj) {
              Log.e(TAG, "testBooking:onApiResponse");
          }

          @Override
          public void onApiError(String error) {
              Log.e(TAG, "testBooking:onApiError");
          }

      });
    }

}
