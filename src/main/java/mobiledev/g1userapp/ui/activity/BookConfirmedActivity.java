/*
 * Booking-confirmed dialog that routes every display through onNewIntent: onCreate passes the
 * launch intent there, and any intent later delivered to the running instance takes the same path.
 * onNewIntent copies the four driver and car extras into fields, shows them in the text views and
 * wires the X image to return to LoginActivity.
 */
package mobiledev.g1userapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.models.trip.DriverInfo;
import mobiledev.g1userapp.ui.utilities.MySharedPreferences;

public class BookConfirmedActivity extends FragmentActivity {
    private String TAG = BookConfirmedActivity.class.getSimpleName();

    private String mydriver_name;
    private String mydriver_contact;
    private String mycar_brand;
    private String mycar_platenumber;


    private TextView tv_driver_name;
    private TextView tv_driver_contact;
    private TextView tv_car_brand;
    private TextView tv_car_platenumber;
    private ImageView btn_x;

    private Context context;

    private MySharedPreferences mySharedPreferences;


    private DriverInfo driverInfo = new DriverInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_confirmed);
        this.context = this;
        mySharedPreferences = new MySharedPreferences(this);
        Log.e(TAG, "HERE - "+getIntent().getStringExtra("driver_name") );
        initObject();
        // Called directly so the launch intent is shown by the same code the system uses for
        // intents that arrive while this activity already exists.
        onNewIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // The intent must carry an extras bundle, because the getString calls below read it
        // directly.
        Bundle extras = intent.getExtras();


        // Repeats the lookups from initObject, so this method does not depend on initObject having
        // run first.
        tv_driver_name = (TextView) findViewById(R.id.dialog_book_driver_name);
        tv_driver_contact = (TextView) findViewById(R.id.dialog_book_driver_contact);
        tv_car_brand = (TextView) findViewById(R.id.dialog_book_car_brand);
        tv_car_platenumber = (TextView) findViewById(R.id.dialog_book_plate_number);


        Log.e(TAG, "onNewIntent" + extras.getString("driver_name"));
        Log.e(TAG, "onNewIntent" + extras.getString("driver_contact"));
        Log.e(TAG, "onNewIntent" + extras.getString("car_type"));
        Log.e(TAG, "onNewIntent" + extras.getString("car_platenumber"));

        // Each extra is kept in a field; a missing key leaves the field null and its view empty.
        mydriver_name=extras.getString("driver_name");
        mydriver_contact =extras.getString("driver_contact");
        mycar_brand=extras.getString("car_type");
        mycar_platenumber=extras.getString("car_platenumber");

        // for set data to be the driver data set
        tv_driver_name.setText(mydriver_name);
        tv_driver_contact.setText(mydriver_contact);
        tv_car_brand.setText(mycar_brand);
        tv_car_platenumber.setText(mycar_platenumber);


        // The listener is set again for each delivered intent, replacing the earlier one.
        btn_x = (ImageView) findViewById(R.id.dialog_book_img_btn_x);
        btn_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLoginActivity();
            }
        });

    }

    /**
     * INITIALIZE VIEWS
     */
    private void initObject() {
        tv_driver_name = (TextView) findViewById(R.id.dialog_book_driver_name);
        tv_driver_contact = (TextView) findViewById(R.id.dialog_book_driver_contact);
        tv_car_brand = (TextView) findViewById(R.id.dialog_book_car_brand);
        tv_car_platenumber = (TextView)findViewById(R.id.dialog_book_plate_number);
    }

    /**
     * Opens LoginActivity tagged from_booking, reusing it only if it is on top of the task, then
     * finishes this screen.
     */
    private void toLoginActivity(){
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.putExtra("tag", "from_booking");
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }
}
