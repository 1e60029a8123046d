/*
 * Runs the login screen: it binds the form widgets, restores the checkbox state from
 * MySharedPreferences and, when opened with a "from_booking" tag, logs in again with the stored
 * username and password. A login goes through LoginController on this activity's own SpiceManager,
 * which onStart starts and onStop stops, and the callback picks the outcome from the result
 * string. On success the member info goes into AppSingleton, its uuid and the checkbox state are
 * saved, and the user moves to MyActivityController while this activity finishes. Touches outside
 * the focused view hide the soft keyboard, and test helpers call controllers or the local database
 * and log what they get.
 */
package mobiledev.g1userapp.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.octo.android.robospice.SpiceManager;

import java.sql.SQLException;
import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.ormlite.DatabaseHelper;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.data.retrofit.response.RetrofitLoginResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.BookingController;
import mobiledev.g1userapp.domain.controllers.BookingListController;
import mobiledev.g1userapp.domain.controllers.LoginController;
import mobiledev.g1userapp.domain.controllers.PreloadDataController;
import mobiledev.g1userapp.domain.controllers_deployd.CredentialsDeploydController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.CarBrand;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.domain.models.Municipality;
import mobiledev.g1userapp.domain.models.Province;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.MySharedPreferences;

public class LoginActivity extends Activity {

    private String TAG = LoginController.class.getSimpleName();
    private MySharedPreferences mySharedPreferences;
    private ProgressDialog progressDialog;
    /**
     * Bound to RoboSpiceServiceCLIENT and used for every request this activity makes; it is
     * started in onStart and asked to stop in onStop.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);

    /**
     * Filled in by ButterKnife.inject in onCreate and null until then.
     */
    @InjectView(R.id.login_et_username) EditText login_edUsername;
    @InjectView(R.id.login_et_password) EditText login_edPassword;
    @InjectView(R.id.login_btnLogin) Button login_btnLogin;
    @InjectView(R.id.login_checkBox) CheckBox login_edCheckbox;
    
    EditText temp;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Order matters here: the layout must be set before inject finds the views, and the views
        // and preferences must exist before initUi, loadCheckBoxStatus and the onNewIntent call
        // use them.
        ButterKnife.inject(this);
        mySharedPreferences = new MySharedPreferences(this);
        initUi();
        loadCheckBoxStatus();

        // Runs the auto-login check for the launching intent as well, since onNewIntent itself
        // only fires for intents delivered to an existing instance.
        onNewIntent( getIntent());
    }

    @Override
    protected void onStart() {
        // Guarded so a second onStart does not start the manager twice; it is started with the
        // application context.
        if( ! spiceManager.isStarted() ) spiceManager.start( getApplicationContext() );
        super.onStart();
    }

    @Override
    protected void onStop() {
        // shouldStop is only called on a manager that is running.
        if( spiceManager.isStarted() ) spiceManager.shouldStop();
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try{
            // An intent without a "tag" extra gives null here, and the NullPointerException from
            // equals is caught below, so a plain launch skips auto-login.
            if (intent.getStringExtra("tag").equals("from_booking")){
                Log.e(TAG, mySharedPreferences.getUsername());
                // Logs in when either stored value is non-empty, using whatever the preferences
                // hold, whatever the checkbox state.
                if(!(mySharedPreferences.getUsername().isEmpty()) || !(mySharedPreferences.getPassword().isEmpty())){
                    roboLogin(mySharedPreferences.getUsername(), mySharedPreferences.getPassword());
                }
            }
        }catch (NullPointerException p){ }
    }

    /*
    initialize ui elements
     */
    private void initUi(){
        // Created once here and reused by every roboLogin call, which shows it and dismisses it in
        // both callbacks.
        progressDialog = new ProgressDialog(this);
        login_btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty shows its own toast, so nothing else is needed when a field is blank.
                if(isEmpty() == false) {
                    roboLogin(login_edUsername.getText().toString(), login_edPassword.getText().toString());
                }
            }
        });
    }

    private void setUpDatabaseHelper(){
        // Stores a fresh DatabaseHelper in AppSingleton; MyActivityController.onStart only creates
        // one when none is set.
        AppSingleton.getInstance().setDatabaseHelper(new DatabaseHelper(this));
    }
    
    /**
     * Shows the progress dialog and sends the login through LoginController; the callback
     * dismisses the dialog first, then branches on result, treating "successful",
     * "invalid_account" and anything else as wrong credentials. username and password are final so
     * the callback can save them.
     */
    private void roboLogin(final String username, final String password){
        progressDialog.setTitle("Logging in");
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        LoginController loginController = new LoginController();
        loginController.roboLoadLogin(spiceManager, username, password, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                progressDialog.dismiss();
                if(result.equals("successful")) {
                    Log.e(TAG, "roboLogin:onApiResponse-" + ((RetrofitLoginResponse) obj).getUserMemberInfo().toString());
                    //Store information to singleton
                    AppSingleton.getInstance().setUserMemberInfo(((RetrofitLoginResponse) obj).getUserMemberInfo());
                    // saveUserMemberInfo reads the info just put into AppSingleton, so it must
                    // come after that call.
                    saveUserMemberInfo();
                    // Saves the typed credentials only when the checkbox is ticked.
                    saveCheckboxStatus(username, password);
                    Toast.makeText(LoginActivity.this, "Logged in Successfully.", Toast.LENGTH_LONG).show();
                    toMainActivity();
                }
                else if( result.equals("invalid_account") ){
                    Log.e(TAG, "Invalid Account! User info: " + AppSingleton.getInstance().getUserMemberInfo());
                    Toast.makeText(LoginActivity.this, "Account not yet activated. Please check your e-mail.", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(LoginActivity.this, "Invalid Username/Password.", Toast.LENGTH_LONG).show();
                    
                }
            }
            
            @Override
            public void onApiError(String error) {
                // Request failures also close the dialog and show the error text appended to the
                // message.
                progressDialog.dismiss();
                Log.e(TAG, "testBooking:onApiError");
                Toast.makeText(LoginActivity.this, "Application encountered error." + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads credentials for a session id through CredentialsDeploydController on the same
     * SpiceManager; the response is not acted on and an error is shown as a short toast.
     */
    private void roboUserCredentials(String sid){
        CredentialsDeploydController credentialsDeploydController = new CredentialsDeploydController();
        credentialsDeploydController.roboLoadCredentials(spiceManager, sid, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {

            }

            @Override
            public void onApiError(String error) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void toMainActivity(){
        Intent intent = new Intent(this, MyActivityController.class);
        startActivity(intent);
        // finish removes the login screen from the task, so Back from MyActivityController does
        // not return here.
        finish();
    }

    private void verifyResult(String msg, String sid){
        // An empty msg means go on and load credentials for sid; any other msg is shown to the
        // user instead.
        if(msg.equals("")){
            roboUserCredentials(sid);
        }else{
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void loadCheckBoxStatus(){
        try{
            // Only the stored value 1 ticks the box; any other value leaves it unticked.
            if(mySharedPreferences.getCheckbox_status() == 1){
                login_edCheckbox.setChecked(true);
            }else{
                login_edCheckbox.setChecked(false);
            }
        }catch (NullPointerException ne){
            ne.printStackTrace();
        }
    }
    /*
    this method get the value of checkbox if its check or not if checked it will save the email and password if not it wont save the email and password
     */
    private void saveCheckboxStatus(String username, String password){
            // Stores 1 plus the credentials when ticked and only 0 otherwise, so unticking leaves
            // earlier saved credentials in place, and onNewIntent still reads them.
            if(login_edCheckbox.isChecked() == true){
                mySharedPreferences.setCheckbox_status(1);
                saveEmailPassword(username, password);
            }else {
                mySharedPreferences.setCheckbox_status(0);
            }
    }


    private void saveUserMemberInfo(){
        // Requires the member info to be set in AppSingleton first, as roboLogin's success branch
        // does.
        mySharedPreferences.setUserMemberInfoID(AppSingleton.getInstance().getUserMemberInfo().getUuid());
    }

    private void saveEmailPassword(String username, String password){
        mySharedPreferences.setUsername(username);
        mySharedPreferences.setPassword(password);
    }

    /*
    Check if the email or password field is empty, then return boolean value
     */
    private boolean isEmpty(){
        // Returns true, after a toast, when either field has zero length; text made only of spaces
        // counts as filled.
        boolean flag = false;
        if((login_edUsername.getText().length() == 0)
                || (login_edPassword.getText().length() == 0)){
            Toast.makeText(this, "Please input all fields.", Toast.LENGTH_SHORT).show();
            flag = true;
        }
        return flag;
    }

    private void loadTestModules(){
        // Runs only the fixed-credential login test.
        testLogin();
    }

    private void loadProvinceTesting(){
        PreloadDataController preloadDataController = new PreloadDataController();
        // Fetches preload data and logs the name of each car type in the RetrofitArrayResponse.
        preloadDataController.roboLoadPreloadData(spiceManager, false, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                Log.e(TAG, "loadProvinceTesting:onApiResponse");
                for(CarType carType : ((RetrofitArrayResponse) obj).getCarTypeArrayList() ){
                    Log.e(TAG, "onApiResponse:carType" + carType.getType_name());
                }
            }

            @Override
            public void onApiError(String error) {
            
            }
        });
    }

    private void testQueryProvince(){
        try {
            // Opens its own DatabaseHelper rather than the one in AppSingleton and logs each
            // stored province's name and uuid.
            ArrayList<Province> provinceArrayList= (ArrayList<Province>) new DatabaseHelper(getApplicationContext()).getDaoProvince().queryForAll();
            
            for (Province province: provinceArrayList) {
                Log.e(TAG,"testQueryProvince: name-" + province.getProvince_name() + " uuid-" + province.getProvince_uuid());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    private void testQueryMunicipality(){
        try {
            // Lists the municipalities whose province_uuid column equals the given id, logging
            // each by name and uuid.
            ArrayList<Municipality> municipalityArrayList= (ArrayList<Municipality>) new DatabaseHelper(getApplicationContext()).getDaoMunicipality().queryForEq("province_uuid", "00955e9f-b6c0-66e4-cfb7-7a521f038889");
            
            for (Municipality municipality: municipalityArrayList) {
                Log.e(TAG,"testQueryProvince: name-" + municipality.getMunicipal_name() + " uuid-" + municipality.getMunicipal_uuid());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    

    private void testBooking(UserMemberInfo temp){

        BookingController bookingController = new BookingController();
        // Sends a booking request with null as its third argument and only logs which callback
        // fired.
        bookingController.roboLoadSendBooking(spiceManager, false, null, new DomainResponseCallback() {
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

    private void testLogin(){
        LoginController loginController = new LoginController();
        // Same login flow as roboLogin but with fixed credentials and no dialog, saved preferences
        // or toasts; "invalid_account" and every other non-success result log the same message.
        loginController.roboLoadLogin(spiceManager, "tester@mail.example", "TEST_PASSWORD", new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                if(result.equals("successful")) {
                    //Store information to singleton
                    AppSingleton.getInstance().setUserMemberInfo(((RetrofitLoginResponse) obj).getUserMemberInfo());
                    Log.e(TAG, "testBooking:onApiResponse-  usermemberinfo-" + AppSingleton.getInstance().getUserMemberInfo().toString());
                    toMainActivity();
                }
                else {
                    Log.e(TAG, "Invalid Account");
                }
            }
            
            @Override
            public void onApiError(String error) {
                Log.e(TAG, "testBooking:onApiError");
            }
        });
    }
    
    private void testBookingList(){
        BookingListController bookingListController = new BookingListController();
        bookingListController.roboLoadBookingList(spiceManager, false, "852f8f49-cdba-633b-0920-a8a394a633e5", new DomainResponseCallback() {
            @Override
            public void onApiResponse(String result, Object obj) {
                Log.e(TAG, "testBooking:onApiResponse");

                // Here obj is cast straight to a list of Booking, not a RetrofitArrayResponse, and
                // each booking's id, client, driver surname and plate are logged.
                for( Booking temp : (ArrayList<Booking>)obj){
                    Log.e(TAG, "testBooking:onApiResponse-" + temp.getBooking_uuid() 
                            + " name-" + temp.getClient_name() 
                            + " driver-" + temp.getDriver_lastname()
                            + " plate no-" + temp.getPlate_no());
                }
            }

            @Override
            public void onApiError(String error) {
                Log.e(TAG, "testBooking:onApiError");
            }
        });
    }
    
    private void testCars(){
        // Inserts two car types and one car brand into the local database; the car types' second
        // argument is the same string as the brand's first. Each list has its own try, so a failed
        // car type insert does not stop the brand insert.
        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
        ArrayList<CarType> temp_array_cartype = new ArrayList<CarType>();
        temp_array_cartype.add(new CarType("8ff1734d-505b-16a5-47c4-6e80ec2f481f",
                "8ee4a355-f422-f6ac-6790-606404220d6d",
                "Vios",
                "desc 1"));
        temp_array_cartype.add(new CarType("04013af2-8d75-39b3-62c0-11c1113b7947",
                "8ee4a355-f422-f6ac-6790-606404220d6d",
                "HiAce",
                "desc 1"));
        try {
            for(CarType carType : temp_array_cartype){
                databaseHelper.getDaoCarType().create(carType);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<CarBrand> temp_array_brand = new ArrayList<CarBrand>();
        temp_array_brand.add(new CarBrand("8ee4a355-f422-f6ac-6790-606404220d6d",
                "Toyota", ""));
        try {
            for(CarBrand carBrand : temp_array_brand){
                databaseHelper.getDaoCarBrand().create(carBrand);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /*
    Hides the soft keyboard when the user touches outside the focused view
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // With no focused view nothing is hidden.
        View v = getCurrentFocus();

        // Only touches outside the focused view close the keyboard; either way super passes the
        // event on, so taps still reach their targets.
        if (v != null && !isTouchInsideView(ev, v)) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInsideView( MotionEvent ev, View v)
    {
        // Compares raw screen coordinates with the view's on-screen box using strict bounds.
        // Example: for a view at (100, 200) sized 50 by 40, a touch at (120, 220) is inside, but
        // one at (100, 220) on the left edge counts as outside.
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return ev.getRawX() > loc[0] &&
                ev.getRawY() > loc[1] &&
                ev.getRawX() < (loc[0] + v.getWidth()) &&
                ev.getRawY() < (loc[1] + v.getHeight());    
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a 32-bit RGBA window surface once the window is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
