/*
 * Booking-confirmed dialog screen: it looks up four text views, fills them from the launching
 * intent's string extras driver_name, driver_contact, car_type and car_platenumber, and goes to
 * LoginActivity when the X image is tapped.
 */
package mobiledev.g1userapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobiledev.g1userapp.R;

public class BookConfirmed2 extends Activity {
    private String TAG = BookConfirmed2.class.getSimpleName();


    private TextView tv_driver_name;
    private TextView tv_driver_contact;
    private TextView tv_car_brand;
    private TextView tv_car_platenumber;
    private ImageView btn_x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_confirmed);


        // Must run after setContentView, since findViewById searches the inflated layout, and
        // before the setText calls below, which use these fields.
        initObject();


        // A missing extra gives null, which a TextView shows as empty text; the car_type extra
        // fills the brand view.
        tv_driver_name.setText(getIntent().getStringExtra("driver_name"));
        tv_driver_contact.setText(getIntent().getStringExtra("driver_contact"));
        tv_car_brand.setText(getIntent().getStringExtra("car_type"));
        tv_car_platenumber.setText(getIntent().getStringExtra("car_platenumber"));

        Log.e(TAG, "driver_name: " + getIntent().getStringExtra("driver_name"));
        Log.e(TAG, "driver_contact: " + getIntent().getStringExtra("driver_contact"));
        Log.e(TAG, "car_type: " + getIntent().getStringExtra("car_type"));
        Log.e(TAG, "car_platenumber: " + getIntent().getStringExtra("car_platenumber"));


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


    private void toLoginActivity(){
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        // The from_booking tag travels with the intent; SINGLE_TOP reuses LoginActivity only when
        // it is already at the top of the task, and finish() removes this screen so Back does not
        // return to it.
        i.putExtra("tag", "from_booking");
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }
}
