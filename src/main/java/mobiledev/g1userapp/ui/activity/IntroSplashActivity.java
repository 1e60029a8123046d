/*
 * Splash screen that makes sure the local database holds reference data before moving to
 * LoginActivity. On each start it creates the shared DatabaseHelper if absent, starts three shared
 * RoboSpice managers, then checks the province table: with rows it goes straight to login; when
 * empty it downloads provinces, municipalities, car types, areas and sections, stores them through
 * ORMLite DAOs and then goes to login. The managers are stopped again in onStop.
 */
package mobiledev.g1userapp.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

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
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.SpiceManagerSingleton;

public class IntroSplashActivity extends Activity {
    private String TAG = IntroSplashActivity.class.getSimpleName();
    private int progressStatus = 0;
    private Handler handler = new Handler();
    private TextView textView;
    private Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_splash);
        this.context = this;
        this.progressDialog = new ProgressDialog(this);
        initObject();
    }

    @Override
    public void onStart() {
        // The helper is kept in AppSingleton, so it is created once and reused on later starts.
        if (AppSingleton.getInstance().getDatabaseHelper() == null)
            AppSingleton.getInstance().setDatabaseHelper(new DatabaseHelper(IntroSplashActivity.this));
        // Managers must be started before loadPreload, since preLoadData sends its request through
        // the location manager.
        startRoboSpice();
        loadPreload();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pairs with startRoboSpice in onStart, so managers are started and stopped once per
        // visible period.
        stopRoboSpice();
        super.onStop();
    }

    private void initObject(){
        textView = (TextView)findViewById(R.id.textView1);
    }

    private void threadTimer(){
    }

    private void loadPreload(){
        Log.e(TAG, "loadLocation:");
        DatabaseHelper databaseHelper = AppSingleton.getInstance().getDatabaseHelper();
        try {
            // Only the province table is checked; for example, if provinces were stored but a
            // later table's insert threw, the next start sees rows and skips the download.
            if(databaseHelper.getDaoProvince().queryForAll().size() > 0) {
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
                Log.e(TAG, "has data:");
            } else {
                Log.e(TAG, "has no data:");
                // Stays on the splash until the download callback navigates.
                preLoadData();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void preLoadData(){
        Log.e(TAG, "roboLocation:");
        PreloadDataController preloadDataController = new PreloadDataController();
        preloadDataController.roboLoadPreloadData(SpiceManagerSingleton.getInstance().getSpiceManagerLocation(), false, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String responseMessage, Object object) {
                // Only the exact message successful stores data and navigates; any other message,
                // and any onApiError call, leaves the splash showing.
                if (responseMessage.equals("successful")) {

                    try {

                        DatabaseHelper datahelper = AppSingleton.getInstance().getDatabaseHelper();

                        // The response object is cast to RetrofitArrayResponse for each list; rows
                        // are inserted one at a time with create, and the DAO object cache is
                        // cleared before every insert. A SQLException at any row stops the
                        // remaining inserts and skips navigation.
                        for(Province province : ((RetrofitArrayResponse)object).getProvinceArrayList())
                        {
                            datahelper.getDaoProvince().clearObjectCache();
                            datahelper.getDaoProvince().create(province);
                        }

                        for(Municipality municipality : ((RetrofitArrayResponse)object).getMunicipalityArrayList())
                        {
                            datahelper.getDaoMunicipality().clearObjectCache();
                            datahelper.getDaoMunicipality().create(municipality);
                        }

                        for(CarType carType : ((RetrofitArrayResponse)object).getCarTypeArrayList())
                        {
                            datahelper.getDaoCarType().clearObjectCache();
                            datahelper.getDaoCarType().create(carType);
                        }

                        for(Area area : ((RetrofitArrayResponse)object).getAreaArrayList())
                        {
                            datahelper.getDaoArea().clearObjectCache();
                            datahelper.getDaoArea().create(area);
                        }
                        for(Section section : ((RetrofitArrayResponse)object).getSectionArrayList())
                        {
                            datahelper.getDaoSection().clearObjectCache();
                            datahelper.getDaoSection().create(section);
                        }
                        Log.e(TAG, "testing:data added");
                        // Reached only after all five lists are stored.
                        Intent i = new Intent(IntroSplashActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish();

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onApiError(String message) {

            }
        });
    }

    /**
     * Starts the three managers from getSpiceManagerLocation, getSpiceRegisterGcm and
     * getSpiceUsersScheduleTrip, each bound to this activity.
     */
    private void startRoboSpice() {
        Log.e(TAG, "startRoboSpice:");
        robospiceStarter(SpiceManagerSingleton.getInstance().getSpiceManagerLocation());
        robospiceStarter(SpiceManagerSingleton.getInstance().getSpiceRegisterGcm());
        robospiceStarter(SpiceManagerSingleton.getInstance().getSpiceUsersScheduleTrip());
    }
    private void stopRoboSpice() {
        robospiceStopper(SpiceManagerSingleton.getInstance().getSpiceManagerLocation());
        robospiceStopper(SpiceManagerSingleton.getInstance().getSpiceRegisterGcm());
        robospiceStopper(SpiceManagerSingleton.getInstance().getSpiceUsersScheduleTrip());
    }

    private void robospiceStarter(SpiceManager spiceManager){
        // The isStarted check lets onStart run again after onStop, or meet a shared manager
        // already started, without starting it twice.
        if (!spiceManager.isStarted()) {
            spiceManager.start(this);
        }
    }

    private void robospiceStopper(SpiceManager spiceManager){
        if (spiceManager.isStarted()) {
            // shouldStop asks the manager to stop and unbind from its service; managers that are
            // not started are skipped.
            spiceManager.shouldStop();
        }
    }

}
