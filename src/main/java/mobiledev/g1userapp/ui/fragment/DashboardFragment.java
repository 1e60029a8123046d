/*
 * Shows one trip's schedule, pickup and drop addresses, car and driver in text views, reloads them
 * on pull-to-refresh, and hosts a BookCarFragment in a child container. onCreateView only binds
 * the views. onActivityCreated then wires the refresh handler, places the child fragment and
 * starts the first load. The spice manager runs from onResume to onPause. A successful load fills
 * the views, and both success and error end the refresh animation.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.octo.android.robospice.SpiceManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.DashboardController;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.MyActivityController;

public class DashboardFragment extends Fragment {
    /**
     * Argument key for the section number, which onAttach reads back and hands to the host
     * activity.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private String TAG = DashboardFragment.class.getSimpleName();
    private Context context;

    @InjectView(R.id.dash_tv_scheduletrip)
    TextView tvScheduledTrip;
    @InjectView(R.id.dash_tv_pickup_point)
    TextView tvPickup_point;
    @InjectView(R.id.dash_tv_drop_point)
    TextView tvDrop_point;
    @InjectView(R.id.dash_tv_cardetail)
    TextView tvCardetail;
    @InjectView(R.id.dash_tv_chauffer)
    TextView tvChauffer;
    @InjectView(R.id.ultra_textview_ptrClassicFrameCon)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Started in onResume and asked to stop in onPause. Every dashboard request goes through it.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);

    /**
     * Stores the section number in the arguments; onAttach reads it back, so the fragment must be
     * created through here.
     */
    public static DashboardFragment newInstance(int sectionNumber) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putInt(DashboardFragment.ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.inject(this, view);
        // Kept for spiceManager.start in onResume.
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
        // Runs after onCreateView, so the bound views exist for these three calls.
        initUi();
        loadBookACar();
        roboLoadDashboard();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MyActivityController) activity).onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));
    }

    @Override
    public void onResume() {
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

    private void initUi() {
        // Keys the pull header's last-updated time to this fragment.
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Log.e(TAG, "onRefreshBegin");
                // The header is released only in the request's callbacks, so it stays visible
                // until the reload answers.
                roboLoadDashboard();
            }
        });
    }

    private void roboLoadDashboard() {
        DashboardController dashboardController = new DashboardController();
        dashboardController.roboLoadDashboard(spiceManager, "temp", new DomainResponseCallback() {
            @Override
            public void onApiResponse(String flag, Object object) {
                // Ends the refresh on both paths, including the first load, which no pull started.
                ptrClassicFrameLayout.refreshComplete();
                // The flag is not checked, so the controller must hand back a TodaysTrip here or
                // the cast throws.
                displayTodaysTrip((TodaysTrip) object);
            }

            @Override
            public void onApiError(String errorMessage) {
                ptrClassicFrameLayout.refreshComplete();
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void displayTodaysTrip(TodaysTrip todaysTrip) {
        // A date D and time T show as "D @T".
        tvScheduledTrip.setText(todaysTrip.getDate() + " @" + todaysTrip.getPick_up_time());
        tvPickup_point.setText(todaysTrip.getPick_up_point().getAddress());
        tvDrop_point.setText(todaysTrip.getDrop_point().getAddress());
        // Puts the car name and its plate number on two lines.
        tvCardetail.setText(todaysTrip.getCar_name() + "\nPlate Number:" + todaysTrip.getCar_platenumber());
        tvChauffer.setText(todaysTrip.getDriver_firstname() + " " + todaysTrip.getDriver_lastname());
    }

    /**
     * replace removes whatever fragment already sits in dash_frag_con. It uses this fragment's
     * child FragmentManager, since the container is in this fragment's view.
     */
    private void loadBookACar() {
        BookCarFragment bookCarFragment = new BookCarFragment();
        if (bookCarFragment != null) {
            // Uses the child manager because dash_frag_con is inside this fragment's view.
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.dash_frag_con, bookCarFragment);
            // commit schedules the transaction, so the child appears once the manager runs it, not
            // on return.
            ft.commit();
        }
    }


}
