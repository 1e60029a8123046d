package mobiledev.g1userapp.ui.navigators;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobiledev.g1userapp.R;

/**
 * The navigation drawer. Its groups are, in this order, the cases of FragmentNavigator:
 * Dashboard (0), Member Profile (1), Booking (2) with "Book a car" (0) and "My booking" (1),
 * Price Rates (6) and Logout (3). Clicks are handed to the host activity through
 * NavigationDrawerCallbacks with the group's case.
 */
public class NavigationDrawerFragment extends Fragment {
    private String TAG = NavigationDrawerFragment.class.getSimpleName();

    private static final String KEY_NAME = "name";
    /**
     * The FragmentNavigator case of each group, in the drawer's order.
     */
    private static final int[] GROUP_CASES = {0, 1, 2, 6, 3};

    private NavigationDrawerCallbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private ExpandableListView mDrawerListView;
    private View mFragmentContainerView;

    public NavigationDrawerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDrawerListView = (ExpandableListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);
        mDrawerListView.setAdapter(getDrawerAdapter());
        mDrawerListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                selectGroup(groupPosition);
                // false lets the list expand or collapse a group that has children
                return false;
            }
        });
        mDrawerListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                selectChild(groupPosition, childPosition);
                return true;
            }
        });
        return mDrawerListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Dashboard is shown when the screen first opens.
        if (savedInstanceState == null) {
            selectGroup(0);
        }
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    private SimpleExpandableListAdapter getDrawerAdapter() {
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();

        groupData.add(item(getString(R.string.dashboard)));
        childData.add(new ArrayList<Map<String, String>>());

        groupData.add(item(getString(R.string.memprofile)));
        childData.add(new ArrayList<Map<String, String>>());

        groupData.add(item(getString(R.string.booking)));
        List<Map<String, String>> bookingChildren = new ArrayList<>();
        bookingChildren.add(item(getString(R.string.bookacar)));
        bookingChildren.add(item(getString(R.string.mybooking)));
        childData.add(bookingChildren);

        groupData.add(item(getString(R.string.pricerates)));
        childData.add(new ArrayList<Map<String, String>>());

        groupData.add(item(getString(R.string.navigation_logout)));
        childData.add(new ArrayList<Map<String, String>>());

        return new SimpleExpandableListAdapter(getActivity(),
                groupData, android.R.layout.simple_expandable_list_item_1,
                new String[]{KEY_NAME}, new int[]{android.R.id.text1},
                childData, android.R.layout.simple_list_item_1,
                new String[]{KEY_NAME}, new int[]{android.R.id.text1});
    }

    private Map<String, String> item(String name) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_NAME, name);
        return map;
    }

    /**
     * Hands the group to the callbacks. A group with children stays open so they can be chosen.
     */
    private void selectGroup(int groupPosition) {
        Log.e(TAG, "selectGroup:" + groupPosition);
        boolean hasChild = mDrawerListView.getExpandableListAdapter().getChildrenCount(groupPosition) > 0;
        if (mCallbacks != null) {
            mCallbacks.onNavigationExpandableListGroupListener(GROUP_CASES[groupPosition], hasChild);
        }
        if (!hasChild) {
            closeDrawer();
        }
    }

    private void selectChild(int groupPosition, int childPosition) {
        Log.e(TAG, "selectChild:" + groupPosition + "-" + childPosition);
        if (mCallbacks != null) {
            mCallbacks.onNavigationExpandableListChildListener(GROUP_CASES[groupPosition], childPosition);
        }
        closeDrawer();
    }

    private void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        // The host's options menu titles the action bar with the screen just chosen.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement NavigationDrawerCallbacks.
        mCallbacks = (NavigationDrawerCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);

        /**
         * Called when a group is clicked; hasChild tells whether it opens a list of children.
         */
        void onNavigationExpandableListGroupListener(int position, boolean hasChild);

        /**
         * Called when a child of a group is clicked.
         */
        void onNavigationExpandableListChildListener(int groupPosition, int childPosition);
    }
}
