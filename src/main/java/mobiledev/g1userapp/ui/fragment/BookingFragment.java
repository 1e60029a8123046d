/*
 * Shows the user's bookings in a pull-to-refresh list that reveals them ten at a time.
 * onCreateView binds the views, wires the list and the pull handler, and starts the first load.
 * onResume registers on the cancel-trip bus and starts the spice manager, and onPause undoes both.
 * A load runs first, on each pull, and after a cancel succeeds. Each load replaces
 * bookingArrayList with the result and installs a fresh endless adapter holding the first batch.
 * That adapter then copies further batches from the same shared list as the user scrolls.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.octo.android.robospice.SpiceManager;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.BookingListController;
import mobiledev.g1userapp.domain.controllers.CancelTripController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.MyActivityController;
import mobiledev.g1userapp.ui.adapters.ScheduledTripListAdapter;
import mobiledev.g1userapp.ui.dialog.DialogTripDetails;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.OttoBusSingleton;

public class BookingFragment extends Fragment {
    /**
     * Argument key for the section number, which onAttach reads back and hands to the host
     * activity.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private String TAG = BookingFragment.class.getSimpleName();
    @InjectView(R.id.booking_ultrapull_container)
    PtrClassicFrameLayout mPtrFrame;
    @InjectView(R.id.booking_listview_listitem)
    ListView lstHistoryList;

    Button test;

    private Context context;
    /**
     * Full result of the latest successful load. It is replaced, not merged, on each load, and
     * DemoAdapter reads from it to append more rows.
     */
    private ArrayList<Booking> bookingArrayList = new ArrayList<Booking>();

    /**
     * Started in onResume and asked to stop in onPause. Every booking and cancel request goes
     * through it.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);

    /**
     * Passed to the booking list controller on each load. It is false for the first load and set
     * true on the first pull, and nothing sets it back, so every later load passes true.
     */
    private boolean isRefreshed = false;
    /**
     * Batch size used both for the first batch and for each appended batch.
     */
    private int limit = 10;

    private ArrayList<TodaysTrip> scheduledTrip = new ArrayList<TodaysTrip>();

    /**
     * Stores the section number in the arguments; onAttach reads it back, so the fragment must be
     * created through here.
     */
    public static BookingFragment newInstance(int sectionNumber) {
        BookingFragment fragment = new BookingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public BookingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_booking_list, container, false);
        // Binds the fields before setUpListview and the load use them.
        ButterKnife.inject(this, view);
        context = view.getContext();
        setUpListview();
        // The first load is queued here, before onResume has started spiceManager.
        roboLoadHistory();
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MyActivityController) activity).onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));
    }

    @Override
    public void onResume() {
        // Lets the bus deliver posted Booking objects to cancelTrip while the fragment is resumed.
        OttoBusSingleton.getInstance().getBusCancelTrip().register(this);
        spiceManager.start(context);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume so a resume does not register twice
        OttoBusSingleton.getInstance().getBusCancelTrip().unregister(this);
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void cancelTrip(Booking booking) {
        Log.e(TAG, "cancelTrip:" + booking.getReservation_status());
        CancelTripController cancelTripController = new CancelTripController();
        cancelTripController.roboLoadCancelTrip(spiceManager,
                booking.getBooking_uuid(),
                booking.getClient_uuid(),
                booking.getCar_assigned(),
                booking.getDriver_assigned(),
                new DomainResponseCallback() {
                    @Override
                    public void onApiResponse(String flag, Object object) {
                        // Reloads whatever flag comes back.
                        roboLoadHistory();
                    }

                    @Override
                    public void onApiError(String errorMessage) {
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showTripDetails(TodaysTrip todaysTrip) {
        // Opens the trip in a device-default minimum-width dialog with no action bar.
        DialogTripDetails dialogTripDetails = new DialogTripDetails(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth, todaysTrip);
        dialogTripDetails.show();
    }

    private void setUpListview() {
        lstHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Keys the pull header's last-updated time to this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Log.e(TAG, "onRefreshBegin");
                // The header is released at once, so it hides before the reload has answered
                // rather than when the data arrives.
                mPtrFrame.refreshComplete();
                // Must be set before roboLoadHistory reads it.
                isRefreshed = true;
                roboLoadHistory();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void roboLoadHistory() {
        // Reads the uuid of the member info held in AppSingleton.
        String user_id = AppSingleton.getInstance().getUserMemberInfo().getUuid();
        BookingListController bookingListController = new BookingListController();
        bookingListController.roboLoadBookingList(spiceManager, isRefreshed, user_id, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String flag, Object object) {
                // Only the "successful" flag changes anything; other flags and errors leave the
                // current list and adapter as they are.
                if (flag.equals("successful")) {
                    // The field is set first because loadFirstBatch and DemoAdapter read it, not
                    // the callback argument.
                    bookingArrayList = (ArrayList<Booking>) object;
                    setEndlessAdapter((ArrayList<Booking>) object);
                }
            }

            @Override
            public void onApiError(String errorMessage) {

            }
        });
    }

    private void setEndlessAdapter(ArrayList<Booking> arrayList) {
        // Builds from bookingArrayList, which onApiResponse has just set to the same list as
        // arrayList.
        lstHistoryList.setAdapter(new DemoAdapter(loadFirstBatch()));
    }

    /**
     * Copies up to limit items, and the loop ends by exception when the list is shorter. With 4
     * bookings, get(4) throws IndexOutOfBoundsException and 4 items are returned; a null list
     * throws NullPointerException and an empty list is returned.
     */
    private ArrayList<Booking> loadFirstBatch() {
        ArrayList<Booking> temp_arr = new ArrayList<Booking>();
        int x = 0;
        try {
            while (x < limit) {
                temp_arr.add(bookingArrayList.get(x));
                x++;
            }
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e){

        }
        return temp_arr;
    }

    /**
     * Wraps a ScheduledTripListAdapter and shows listitem_pending as the pending row at the end.
     * EndlessAdapter calls cacheInBackground off the main thread and then appendCachedData to add
     * the rows.
     */
    class DemoAdapter extends EndlessAdapter {
        DemoAdapter(ArrayList<Booking> arrayList) {
            super(context,
                    new ScheduledTripListAdapter(context, arrayList),
                    R.layout.listitem_pending);
        }

        @Override
        protected boolean cacheInBackground() throws Exception {
            // Keeps the pending row on screen for about a second before each batch.
            SystemClock.sleep(1000);
            // Throws once the wrapped count reaches the full list size, so EndlessAdapter skips
            // the append step. With 23 bookings, the count grows 10, 20, 23, and then 23 >= 23
            // throws.
            if (getWrappedAdapter().getCount() >= bookingArrayList.size()) {
                throw new Exception("Gadzooks!");
            }
            return (true);
        }

        @Override
        protected void appendCachedData() {
            // Starts copying at the wrapped count. With a count of 10 and 23 bookings, indices 10
            // to 19 are added; on the next pass 20 to 22 are added, and get(23) throws, which ends
            // that batch early.
            if (getWrappedAdapter().getCount() < bookingArrayList.size()) {
                ScheduledTripListAdapter arr = (ScheduledTripListAdapter) getWrappedAdapter();
                int temp_ctr = getWrappedAdapter().getCount();
                try {
                    int x = 0;
                    while (x < limit) {
                        Log.e(TAG, "appendCachedData:" + temp_ctr);
                        // Adds into the list returned by the wrapped adapter's getArrayList, so
                        // the adapter must be told it changed.
                        arr.getArrayList().add(bookingArrayList.get(temp_ctr));
                        temp_ctr++;
                        x++;
                    }
                } catch (IndexOutOfBoundsException e) {

                }
                // Makes the list redraw with the new rows after the copied batch, including a
                // short one.
                notifyDataSetChanged();
            }
        }
    }
}
