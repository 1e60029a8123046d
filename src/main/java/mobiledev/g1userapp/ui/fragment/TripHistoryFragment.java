/*
 * Shows the signed-in user's trip history in a list that refreshes when pulled down and loads more
 * rows as it is scrolled. onActivityCreated sets up the list and its pull handler, then requests
 * the bookings through BookingListController on spiceManager. A successful answer is turned into
 * TodaysTrip rows kept in historytrips. The list starts with the first limit rows, and DemoAdapter
 * appends limit more from historytrips each time the end is reached, until all are shown. The
 * manager is started in onResume and asked to stop in onPause.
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
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.octo.android.robospice.SpiceManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.BookingListController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.MyActivityController;
import mobiledev.g1userapp.ui.adapters.TripHistoryListAdapter;
import mobiledev.g1userapp.ui.utilities.AppSingleton;

public class TripHistoryFragment extends Fragment {

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private Context context;
    private String TAG = TripHistoryFragment.class.getSimpleName();
    /**
     * Holds the full result of the last successful load; each load clears and refills it, and the
     * adapter shows a growing prefix of it.
     */
    private ArrayList<TodaysTrip> historytrips = new ArrayList<>();
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
    private boolean isRefreshed = false;
    /**
     * Batch size, used both for the first rows shown and for the rows added at each end-of-list
     * load.
     */
    private int limit = 10;
    @InjectView(R.id.trip_history_listview_listitem)
    ListView lstHistoryList;
    @InjectView(R.id.trip_history_ultrapull_container)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * The stored section number is read back in onAttach to tell the host which section is
     * showing.
     */
    public static TripHistoryFragment newInstance(int sectionNumber) {
        TripHistoryFragment fragment = new TripHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public TripHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_history, container, false);
        ButterKnife.inject(this, view);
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
        // The list and the pull handler are set up before the first load, because the load's
        // callback sets the list's adapter.
        setUpListview();
        roboLoadHistory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MyActivityController) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }

    @Override
    public void onResume() {
        // Started on every resume to match the stop in onPause.
        spiceManager.start(context);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    private void setUpListview() {
        lstHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        //Init the ultra pull list
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may begin only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Log.e(TAG, "onRefreshBegin");
                // The pull header closes at once, and the list changes later when the new answer
                // arrives.
                mPtrFrame.refreshComplete();
                // The flag goes to roboLoadBookingList and is never set back to false.
                isRefreshed = true;
                roboLoadHistory();
            }
        });
    }

    private void roboLoadHistory() {
        // The shared member info must be set; its uuid selects whose bookings are loaded.
        String user_id = AppSingleton.getInstance().getUserMemberInfo().getUuid();

        BookingListController bookingListController = new BookingListController();
        bookingListController.roboLoadBookingList(spiceManager, isRefreshed, user_id, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String success, Object data) {
                // data is read as ArrayList<Booking> only on "successful"; any other result is
                // ignored. Each booking becomes the trip a history row shows.
                if (success.equals("successful")) {
                    Log.e(TAG, "roboLoadHistory:onApiResponse-size-" + ((ArrayList<Booking>) data).size());
                    historytrips.clear();
                    for (Booking temp : (ArrayList<Booking>) data) {
                        Log.e(TAG, "roboLoadHistory:onApiResponse:" + temp.getTime_pick_up());
                        TodaysTrip trip = new TodaysTrip();
                        trip.setDate(temp.getDate_pick_up());
                        trip.setPick_up_time(temp.getTime_pick_up());
                        trip.setPick_up_point(new DestinationPoint());
                        // Spec pickup "Gate 2" and pickup location "Terminal" give "Gate 2,
                        // Terminal"; a null part appears as "null" through string concatenation.
                        trip.getPick_up_point().setAddress(temp.getSpec_pick_up_loc() + ", " + temp.getPick_up_loc());
                        trip.setDrop_point(new DestinationPoint());
                        trip.getDrop_point().setAddress(temp.getSpec_drop_pt_loc() + ", " + temp.getDrop_pt_loc());
                        historytrips.add(trip);
                    }
                    // Builds a new adapter after each successful load, so the list restarts from
                    // the first batch.
                    setEndlessAdapter(historytrips);
                }
            }

            // On error nothing changes, and the list keeps its previous rows.
            @Override
            public void onApiError(String error) {
            }
        });
    }

    private void setEndlessAdapter(ArrayList<TodaysTrip> list) {

        // A fresh first batch from historytrips replaces any earlier adapter along with the rows
        // it had appended.
        lstHistoryList.setAdapter(new DemoAdapter(loadFirstBatch()));
    }

    private ArrayList<TodaysTrip> loadFirstBatch() {
        ArrayList<TodaysTrip> temp_arr = new ArrayList<>();


        // Copies up to limit trips: with 25 trips and limit 10 it copies indexes 0 to 9, with 4
        // trips all 4, and with none an empty list.
        for (int x = 0; x < limit && x < historytrips.size(); x++) {
            temp_arr.add(historytrips.get(x));
        }
        return temp_arr;
    }


    /**
     * Wraps a TripHistoryListAdapter and shows the listitem_pending row at the end while more rows
     * load. EndlessAdapter runs cacheInBackground off the main thread and appendCachedData on it.
     */
    class DemoAdapter extends EndlessAdapter {
        DemoAdapter(ArrayList<TodaysTrip> list) {
            super(context, new TripHistoryListAdapter(context, list), R.layout.listitem_pending);
        }

        @Override
        protected boolean cacheInBackground() throws Exception {
            // The one-second pause runs on the background thread, so the pending row stays visible
            // briefly before rows are added.
            SystemClock.sleep(1000);

            if (getWrappedAdapter().getCount() >= historytrips.size()) {
                // all trips are shown, end the endless loading
                throw new Exception("Gadzooks!");
            }
            // this will allow us to add another line
            return (true);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void appendCachedData() {
            if (getWrappedAdapter().getCount() < historytrips.size()) {
                TripHistoryListAdapter arr = (TripHistoryListAdapter) getWrappedAdapter();

                // temp_ctr starts at the number of rows shown, so each pass continues where the
                // last one stopped. With 25 trips, passes add rows 10 to 19 and then 20 to 24,
                // where get(25) throws and ends the loop.
                int temp_ctr = getWrappedAdapter().getCount();
                try {
                    for (int x = 0; x < limit; x++) {
                        Log.e(TAG, "appendCachedData:" + temp_ctr);

                        arr.getArrayList().add(historytrips.get(temp_ctr));

                        temp_ctr++;
                    }
                } catch (IndexOutOfBoundsException err) {
                    // fewer trips left than a full batch
                }

                // Refreshes the list after the new trips were added to the list that getArrayList
                // returned.
                notifyDataSetChanged();
            }
        }
    }
}
