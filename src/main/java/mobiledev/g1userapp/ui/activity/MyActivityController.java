/*
 * Hosts the main screen after login: it sets up the navigation drawer, passes drawer group and
 * child clicks to FragmentNavigator's methods, and uses the fragment back stack for Back and for
 * action bar titles. onStart makes sure AppSingleton holds a DatabaseHelper and starts three
 * SpiceManagers from SpiceManagerSingleton, onStop stops them and onDestroy closes and clears the
 * helper. When checkPlayServices passes in onCreate, it gets a GoogleCloudMessaging instance and
 * registers in the background if getRegistrationId returns an empty id. preLoadData downloads
 * provinces, municipalities, car types, areas and sections and writes them into the shared
 * database.
 */
package mobiledev.g1userapp.ui.activity;

import android.app.ActionBar;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.octo.android.robospice.SpiceManager;

import java.sql.SQLException;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.ormlite.DatabaseHelper;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.PreloadDataController;
import mobiledev.g1userapp.domain.models.Area;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.domain.models.Municipality;
import mobiledev.g1userapp.domain.models.Province;
import mobiledev.g1userapp.domain.models.Section;
import mobiledev.g1userapp.ui.navigators.FragmentNavigator;
import mobiledev.g1userapp.ui.navigators.NavigationDrawerFragment;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.SpiceManagerSingleton;

public class MyActivityController extends FragmentNavigator
        implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    private String TAG = MyActivityController.class.getSimpleName();

    private NavigationDrawerFragment mNavigationDrawerFragment;

    private CharSequence mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        // Must follow setContentView, since the drawer fragment is looked up by id in this layout.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.navigation_drawer);
        mTitle = getTitle();

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));

        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(this);
            regid = getRegistrationId(this);
            Log.i(TAG, "checkPlayServices");
            // Registration runs only when the returned id is empty, so a launch that already has
            // an id skips it.
            if (regid.isEmpty()) {
                registerInBackground();
                Log.e(TAG, "regid isEmpty");
            }
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Plain item selection only logs; navigation happens through the group and child callbacks
        // below.
        Log.e(TAG, "onNavigationDrawerItemSelected:" + position);
    }

    @Override
    public void onNavigationExpandableListGroupListener(int position, boolean hasChild) {
        fragmentNavigatorGroupList(position);
    }

    @Override
    public void onNavigationExpandableListChildListener(int groupPosition, int childPosition){
        fragmentNavigatorChildList(groupPosition,childPosition);
    }
    
    @Override
    public void onBackPressed() {
        // Back always goes through popStack instead of the default, so it follows the fragment
        // back stack.
        popStack();
    }
    
    public void onSectionAttached(int number) {
        // Maps section numbers to titles; numbers other than 0, 1, 2 and 6 leave mTitle unchanged,
        // e.g. 6 gives the price rates string while 3 keeps the previous title.
        switch (number) {
            case 0:
                mTitle = getString(R.string.dashboard);
                break;
            case 1:
                mTitle = getString(R.string.memprofile);
                break;
            case 2:
                mTitle = getString(R.string.booking);
                break;
            case 6:
                mTitle = getString(R.string.pricerates);
                break;
        }
    }

    /**
     * Applies mTitle to the action bar; onCreateOptionsMenu calls it, so the title is refreshed
     * whenever the menu is created.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        restoreActionBar();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // Creates the shared helper only when none is set; onDestroy clears it, so a start after a
        // destroy gets a fresh one.
        if(AppSingleton.getInstance().getDatabaseHelper() == null){
            AppSingleton.getInstance().setDatabaseHelper(new DatabaseHelper(this));
        }
        startRoboSpice();
        super.onStart();
    }

    @Override
    public void onStop() {
        stopRoboSpice();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes and nulls the shared helper so the next onStart builds a new one; preLoadData
        // reads the helper from AppSingleton and needs it set.
        if(AppSingleton.getInstance().getDatabaseHelper() != null) {
            AppSingleton.getInstance().getDatabaseHelper().close();
            AppSingleton.getInstance().setDatabaseHelper(null);
        }
    }

    /**
     * POPSTACK -in back press
     */
    public void popStack(){
        // popBackStack is asynchronous, so the count read after it still includes the top entry,
        // and index count - 2 is the entry that will show next. Example: with entries A, B, C the
        // count is 3, C gets popped and entry 1, B, gives the title. Entry names are used as
        // titles, so fragments must be pushed with their title as name. With one or no entries the
        // activity finishes.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1 ) {
            Log.e(TAG, "popStack:popBackStack");
            getSupportFragmentManager().popBackStack();
            restoreActionBarOnBackPress(getSupportFragmentManager().getBackStackEntryAt((getSupportFragmentManager().getBackStackEntryCount() - 2)).getName());
        }
        else{
            Log.e(TAG, "popStack:finish");
            finish();
        }
    }

    /**
     * Shows the given title in the action bar
     * @param title
     */
    public void restoreActionBarOnBackPress(String title){
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    /**
     * Runs preLoadData off the main thread; preLoadData only queues the request, and its callback
     * does the database writes when the response arrives.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            preLoadData();
            return null;
        }
        
    }

    private void preLoadData(){
        Log.e(TAG, "roboLocation:");
        PreloadDataController preloadDataController = new PreloadDataController();
        // Uses the location SpiceManager from SpiceManagerSingleton, which startRoboSpice starts
        // in onStart.
        preloadDataController.roboLoadPreloadData(SpiceManagerSingleton.getInstance().getSpiceManagerLocation(), false, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                // One try covers all five lists, so the first SQLException stops the remaining
                // inserts and leaves the rows already written in place.
                try {
                    // Reads the helper that onStart put into AppSingleton.
                    DatabaseHelper databaseHelper = AppSingleton.getInstance().getDatabaseHelper();
                    
                    // Province
                    for(Province province : ((RetrofitArrayResponse) obj).getProvinceArrayList()){
                        databaseHelper.getDaoCarType().clearObjectCache();
                        databaseHelper.getDaoProvince().create(province);
                    }
                    
                    // Municipality
                    for(Municipality municipality : ((RetrofitArrayResponse) obj).getMunicipalityArrayList()){
                        // Each row is inserted with create after clearing that DAO's object cache.
                        databaseHelper.getDaoMunicipality().clearObjectCache();
                        databaseHelper.getDaoMunicipality().create(municipality);
                    }
                    
                    // Car Types
                    for(CarType carType : ((RetrofitArrayResponse) obj).getCarTypeArrayList() ){
                        databaseHelper.getDaoCarType().clearObjectCache();
                        databaseHelper.getDaoCarType().create(carType);
                        Log.e(TAG,"carType:name-" + carType.getType_name());
                    }
                    
                    // Areas
                    for(Area area : ((RetrofitArrayResponse) obj).getAreaArrayList() ){
                        databaseHelper.getDaoArea().clearObjectCache();
                        databaseHelper.getDaoArea().create(area);
                    }
                    
                    // Sections
                    for(Section section : ((RetrofitArrayResponse) obj).getSectionArrayList() ){
                        databaseHelper.getDaoSection().clearObjectCache();
                        databaseHelper.getDaoSection().create(section);
                    }
                    
                    Log.e(TAG,"testing:data added");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onApiError(String error) {
            
            }
        });
    }

    /*
    Start Robospice
     */
    private void startRoboSpice(){
        // The same three managers are stopped again by stopRoboSpice in onStop.
        Log.e(TAG, "startRoboSpice:");
        robospiceStarter(SpiceManagerSingleton.getInstance().getSpiceManagerLocation());
        robospiceStarter(SpiceManagerSingleton.getInstance().getSpiceRegisterGcm());
        robospiceStarter(SpiceManagerSingleton.getInstance().getSpiceUsersScheduleTrip());
    }

    /*
    Stop Robospice
     */
    private void stopRoboSpice(){
        robospiceStopper(SpiceManagerSingleton.getInstance().getSpiceManagerLocation());
        robospiceStopper(SpiceManagerSingleton.getInstance().getSpiceRegisterGcm());
        robospiceStopper(SpiceManagerSingleton.getInstance().getSpiceUsersScheduleTrip());
    }

    /*
    Starts specific spicemanager for use in this activity
     */
    private void robospiceStarter(SpiceManager spiceManager){
        // The isStarted check keeps a repeated onStart from starting a manager twice; it is
        // started with this activity as context.
        if( ! spiceManager.isStarted() ) spiceManager.start(this);
    }

    /*
    Stops robospice service from spicemanager
     */
    private void robospiceStopper(SpiceManager spiceManager){
        // Only a manager that is running is asked to stop.
        if( spiceManager.isStarted() ) spiceManager.shouldStop();
    }
    
}
