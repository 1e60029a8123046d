/*
 * Shows the signed-in member's current assigned trip and opens the booking flow. onCreateView
 * inflates the layout, binds the widgets, keeps the context, sets the client name, sets up
 * pull-to-refresh and requests the current trip. The trip request goes through the shared manager
 * from SpiceManagerSingleton. A non-empty result shows the trip container filled from the first
 * booking; an empty or null result hides it and shows a no-trip status. A pull gesture runs the
 * same request, and both request callbacks close the refresh header. The booking button opens an
 * options dialog whose success callback opens the booking dialog.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.octo.android.robospice.SpiceManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.ActiveCurrentTripController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.MyActivityController;
import mobiledev.g1userapp.ui.dialog.DialogSetBookingOptions;
import mobiledev.g1userapp.ui.dialog.FragmentDialog_BookTrip;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.SpiceManagerSingleton;

public class NewDashboardFragment extends Fragment {

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private String TAG = NewDashboardFragment.class.getSimpleName();
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
    /**
     * Set in onCreateView and used by the callbacks for colors, fonts and dialogs, so it must be
     * set before any request result arrives.
     */
    private Context context;

    /**
     * These fields are filled by ButterKnife.inject. The load callbacks write into them, so they
     * need the view to be bound first.
     */
    @InjectView(R.id.dash_sched_con) LinearLayout locSched_con;
    @InjectView(R.id.location_holder) RelativeLayout locHolder;
    @InjectView(R.id.driver_holder) RelativeLayout driverHolder;

    @InjectView(R.id.dash_trip_status) TextView tvStatus;
    @InjectView(R.id.dash_client_name) TextView tvClientname;

    @InjectView(R.id.dash_tv_scheduletrip) TextView tvScheduleTrip;
    @InjectView(R.id.dash_tv_pickup_point) TextView tvPickUpPoint;
    @InjectView(R.id.dash_tv_drop_point) TextView tvDropPoint;
    @InjectView(R.id.dash_tv_chauffer) TextView tvChauffer;
    @InjectView(R.id.dash_tv_cardetail) TextView tvCarDetails;
    @InjectView(R.id.dash_tv_carplatenumber) TextView tvCarPlatenumber;
    @InjectView(R.id.dash_driver_contact) TextView tvDriverContact;

    @InjectView(R.id.ultra_textview_ptrClassicFrameCon) PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Both icons get the Font Awesome typeface each time the container is shown or hidden.
     */
    @InjectView(R.id.flag_icon) TextView tv_flag_icon;
    @InjectView(R.id.car_icon) TextView tv_car_icon;

    private ProgressDialog progressDialog;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static NewDashboardFragment newInstance(int sectionNumber) {
        // onAttach reads the section number from these arguments, so the fragment should be
        // created through this method.
        NewDashboardFragment fragment = new NewDashboardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public NewDashboardFragment() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_dashboard, container, false);
        ButterKnife.inject(this, view);

        // The context is captured before initUi and the trip load, since both of them, and the
        // load callbacks, rely on it.
        context = view.getContext();

        initUi();
        roboLoadCurrentTrip();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roboLoadCurrentTrip();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity has to implement MyActivityController, because the cast would fail
        // otherwise.
        super.onAttach(activity);
        ((MyActivityController) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only a successful response from the options dialog opens the booking dialog. An error from
     * it is ignored, so nothing else is shown.
     */
    @OnClick(R.id.dash_btn_get_booking)
    public void viewBookingDialog() {
        DialogSetBookingOptions dialogSetBookingOptions =
                new DialogSetBookingOptions(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new DomainResponseCallback() {
                    @Override
                    public void onApiResponse(String result, Object obj) {
                        showBookingDialog(); //show booking dialog
                    }

                    @Override
                    public void onApiError(String error) {

                    }
                });
        dialogSetBookingOptions.show();
    }

    /**
     * Uses the fragment manager that this fragment belongs to, with "Booking" as the tag.
     */
    private void showBookingDialog() {
        FragmentDialog_BookTrip bookTrip = new FragmentDialog_BookTrip();
        bookTrip.show(getFragmentManager(), "Booking");
    }

    /**
     * The client name comes from AppSingleton as the first and last names joined with a space.
     */
    private void initUi() {

        //setting client name
        tvClientname.setText(AppSingleton.getInstance().getUserMemberInfo().getFirstname() + " "
                + AppSingleton.getInstance().getUserMemberInfo().getLastname());

        // A pull gesture starts roboLoadCurrentTrip. The header closes when either load callback
        // calls refreshComplete.
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // A refresh is started only when the default rule allows it, which is when the content
        // cannot scroll up any further.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Log.e(TAG, "onRefreshBegin");
                roboLoadCurrentTrip();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * Sets the no-trip state. It hides the schedule container, the schedule text, the driver block
     * and both icons, and shows the no-trip message in its color. locHolder is not changed.
     */
    private void hideContainer() {
        locSched_con.setVisibility(View.GONE);
        tvStatus.setText(getString(R.string.msg_no_assigned_trip));
        tvStatus.setTextColor(context.getResources().getColor(R.color.trip_notripc));
        tvScheduleTrip.setVisibility(View.GONE);
        driverHolder.setVisibility(View.GONE);
        // setFontAwesome returns the view, so the visibility change can follow on the same line.
        setFontAwesome(tv_car_icon).setVisibility(View.GONE);
        setFontAwesome(tv_flag_icon).setVisibility(View.GONE);
    }

    /**
     * Does the reverse of hideContainer: it makes the same views visible again and sets the
     * has-trip message in light gray.
     */
    private void showContainer() {
        locSched_con.setVisibility(View.VISIBLE);
        tvStatus.setText(getString(R.string.msg_has_assigned_trip));
        tvStatus.setTextColor(context.getResources().getColor(R.color.bg_light_gray));
        tvScheduleTrip.setVisibility(View.VISIBLE);
        driverHolder.setVisibility(View.VISIBLE);
        setFontAwesome(tv_car_icon).setVisibility(View.VISIBLE);
        setFontAwesome(tv_flag_icon).setVisibility(View.VISIBLE);
    }

    /**
     * The member uuid comes from AppSingleton. The request uses the shared SpiceManagerSingleton
     * manager rather than a per-fragment manager.
     */
    private void roboLoadCurrentTrip() {
        Log.e(TAG, "roboLoadCurrentTrip --->");
        String user_uuid = AppSingleton.getInstance().getUserMemberInfo().getUuid();
        ActiveCurrentTripController activeCurrentTripController = new ActiveCurrentTripController();
        activeCurrentTripController.roboLoadCurrentTrip(
                SpiceManagerSingleton.getInstance().getSpiceUsersScheduleTrip(), true, user_uuid,
                new DomainResponseCallback() {
                    @Override
                    public void onApiResponse(String result, Object obj) {
                        // The refresh header is closed first, so it closes whether or not a trip
                        // is found.
                        ptrClassicFrameLayout.refreshComplete();
                        try {
                            // For example, a list of two bookings shows the container and displays
                            // the first one, and an empty list hides it. A null obj throws here
                            // and is caught below, which also hides the container.
                            if (((ArrayList) obj).size() > 0) {
                                showContainer();
                                displayTodaysTrip(((ArrayList<Booking>) obj).get(0));
                                Log.e(TAG, "SHOW CONTAINER");
                            } else {
                                hideContainer();
                                Log.e(TAG, "HIDE CONTAINER 1");
                            }
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                            hideContainer();
                            Log.e(TAG, "HIDE CONTAINER 2");
                        }

                    }

                    @Override
                    public void onApiError(String error) {
                        // After an error the header closes but the trip views keep their previous
                        // state.
                        ptrClassicFrameLayout.refreshComplete();
                        Log.e(TAG, "roboLoadUsersScheduledTrip:onApiError" + error);
                    }
                }
        );
    }


    /**
     * The schedule line is the pick-up date, then " @", then the time. Each location line is the
     * specific location, then a comma with no space, then the general location.
     */
    private void displayTodaysTrip(Booking booking) {

        tvScheduleTrip.setText(booking.getDate_pick_up() + " @" + booking.getTime_pick_up());
        tvPickUpPoint.setText(booking.getSpec_pick_up_loc() + "," + booking.getPick_up_loc());
        tvDropPoint.setText(booking.getSpec_drop_pt_loc() + "," + booking.getDrop_pt_loc());
        tvCarDetails.setText(booking.getCar_name());
        tvDriverContact.setText(booking.getDriver_number());
        Log.e(TAG, " DRIVER CONTACT: " + booking.getDriver_number());
        // The driver's full name is shown only when both parts are non-null. If either part is
        // null, "n/a" is shown.
        if (booking.getDriver_firstname() != null && booking.getDriver_lastname() != null) {
            tvChauffer.setText(booking.getDriver_firstname() + " " + booking.getDriver_lastname());
        } else {
            tvChauffer.setText("n/a");
        }
        tvCarPlatenumber.setText(booking.getPlate_no());

    }

    /**
     * Puts a new BookCarFragment into the dash_frag_con container, using this fragment's child
     * fragment manager.
     */
    private void loadBookACar() {
        BookCarFragment bookCarFragment = new BookCarFragment();
        if (bookCarFragment != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.dash_frag_con, bookCarFragment);
            ft.commit();
        }

    }

    /**
     * Loads the Font Awesome typeface from the assets on every call, applies it to the view, and
     * returns the same view as a View.
     */
    private View setFontAwesome(TextView view) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        view.setTypeface(font);
        return view;
    }
}
