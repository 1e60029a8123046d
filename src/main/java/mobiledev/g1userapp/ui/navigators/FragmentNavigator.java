/*
 * Maps integer menu positions, either a group alone or a group plus a child, to fragments that
 * replace the R.id.container view, pushing each onto the back stack under its title. Position 3
 * instead asks the user to confirm logout and then returns to LoginActivity. Both list handlers
 * end in loadFragment, and the public loadExternalFragment runs the same steps for fragments the
 * caller builds itself.
 */
package mobiledev.g1userapp.ui.navigators;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.ui.activity.LoginActivity;
import mobiledev.g1userapp.ui.fragment.BookingFragment;
import mobiledev.g1userapp.ui.fragment.InterfaceFragment;
import mobiledev.g1userapp.ui.fragment.MemberProfileFragment;
import mobiledev.g1userapp.ui.fragment.NewDashboardFragment;
import mobiledev.g1userapp.ui.fragment.PriceRatesFragment;
import mobiledev.g1userapp.ui.utilities.Validation;

public class FragmentNavigator extends GcmActivity {
    private String TAG = FragmentNavigator.class.getSimpleName();

    /**
     * Groups 0, 1, 2 and 6 each build one fragment, pass the position itself as its argument and
     * take the title from a string resource; 3 shows the logout prompt, and 4, 5 or any other
     * value does nothing. Example: id 2 builds BookingFragment.newInstance(2) titled
     * R.string.booking.
     */
    public void fragmentNavigatorGroupList(int id) {
        Log.e(TAG, "fragmentNavigatorGroupList:" + id);
        Fragment fragment;
        String title;
        switch (id) {
            case 0:
                fragment = NewDashboardFragment.newInstance(id);
                title = getString(R.string.dashboard);
                loadFragment(fragment, title);
                break;
            case 1:
                fragment = MemberProfileFragment.newInstance(id);
                title = getString(R.string.memprofile);
                loadFragment(fragment, title);
                break;
            case 2:
                fragment = BookingFragment.newInstance(id);
                title = getString(R.string.booking);
                loadFragment(fragment, title);
                break;
            case 3:
                showLogout();
                break;
            case 6:
                fragment = PriceRatesFragment.newInstance(id);
                title = getString(R.string.pricerates);
                loadFragment(fragment, title);
                break;
            default:
                break;
        }
    }

    /**
     * Only group 2 has children: child 0 opens BookingFragment in the book-a-car section and child
     * 1 in the my-booking section. Any other child or group is ignored, and only group 2 is
     * logged.
     */
    public void fragmentNavigatorChildList(int groupPosition, int childPosition) {

        switch (groupPosition) {
            case 2:
                Log.e(TAG, "fragmentNavigatorChildList:" + childPosition);
                Fragment fragment;
                String title;
                switch (childPosition) {
                    case 0:
                        fragment = BookingFragment.newInstance(InterfaceFragment.ARGS_SECTION_NUMBER_CHILD_BOOK_A_CAR);
                        title = getString(R.string.bookacar);
                        loadFragment(fragment, title);
                        break;
                    case 1:
                        fragment = BookingFragment.newInstance(InterfaceFragment.ARGS_SECTION_NUMBER_CHILD_MY_BOOKING);
                        title = getString(R.string.mybooking);

                        loadFragment(fragment, title);

                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * A public twin of loadFragment so callers outside this class can push a fragment they built;
     * a null fragment is ignored.
     */
    public void loadExternalFragment(Fragment fragment, String title){

        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace removes whatever fragment sits in the container, and adding the transaction
            // to the back stack lets the back key restore that fragment.
            ft.replace(R.id.container, fragment);
            ft.addToBackStack(title);
            ft.commit();
        }
    }

    /**
     * Same steps as loadExternalFragment; the title only names the back-stack entry here.
     */
    private void loadFragment(Fragment fragment, String title) {

        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment);
            ft.addToBackStack(title);
            ft.commit();
        }
    }

    private void launchTripTracker() {
    }

    /**
     * The confirmation goes through Validation's dialog: only onClickOk logs out, and onClickClose
     * leaves the user on the current screen.
     */
    private void showLogout() {
        Validation validation = new Validation(this);
        validation.showVerifyDialog(
                "Global User Application",
                "Are you sure you want to logout?",
                new Validation.ValidationCallback() {
                    @Override
                    public void onClickOk() {
                        Toast.makeText(getApplicationContext(), "Logout", Toast.LENGTH_LONG).show();

                        logout();
                    }

                    @Override
                    public void onClickClose() {

                    }
                });
    }

    /**
     * Finishing after starting LoginActivity removes this activity, so pressing back from the
     * login screen does not return to it.
     */
    private void logout() {
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        finish();
    }
}
