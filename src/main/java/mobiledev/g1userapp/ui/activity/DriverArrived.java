/*
 * Driver-arrived dialog screen: it fills four text views in the arrived layout from the extras
 * adriver_name, adriver_contact, acar_type and acar_platenumber, and returns to LoginActivity when
 * the X image is tapped.
 */
package mobiledev.g1userapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobiledev.g1userapp.R;

public class DriverArrived extends Activity {
    private String TAG = DriverArrived.class.getSimpleName();


    private TextView tv_driver_name;
    private TextView tv_driver_contact;
    private TextView tv_car_brand;
    private TextView tv_car_platenumber;



    private ImageView btn_x;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_car_arrived);


        initObject();


        // These keys differ from the booking-confirmed screens, so the sender must use these exact
        // names; an absent key shows empty text.
        tv_driver_name.setText(getIntent().getStringExtra("adriver_name"));
        tv_driver_contact.setText(getIntent().getStringExtra("adriver_contact"));
        tv_car_brand.setText(getIntent().getStringExtra("acar_type"));
        tv_car_platenumber.setText(getIntent().getStringExtra("acar_platenumber"));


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
        // These ids use the dialog_arrived prefix; only the X button below keeps a dialog_book id.
        tv_driver_name = (TextView) findViewById(R.id.dialog_arrived_driver_name);
        tv_driver_contact = (TextView) findViewById(R.id.dialog_arrived_driver_contact);
        tv_car_brand = (TextView) findViewById(R.id.dialog_arrived_car_brand);
        tv_car_platenumber = (TextView) findViewById(R.id.dialog_arrived_plate_number);


    }


    /**
     * Finishes this screen after opening LoginActivity, which is reused only if already on top and
     * receives the from_booking tag.
     */
    private void toLoginActivity(){
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.putExtra("tag", "from_booking");
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }
}
