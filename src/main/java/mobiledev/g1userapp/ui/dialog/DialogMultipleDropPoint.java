/*
 * Lets the user build the list of drop-off points on the booking held by AppSingleton. The
 * constructor shows each existing point as "address,province,municipality". The add text opens a
 * LocationAddressDialog, whose callback appends the new point both to that booking and to the
 * shown strings and then rebuilds the list. Submit passes the booking's full destination list to
 * the callback with status "ok" and dismisses.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.callbacks.UpdateDataListCallback;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.ui.adapters.NoResultAdapter;
import mobiledev.g1userapp.ui.utilities.AppSingleton;

public class DialogMultipleDropPoint extends Dialog {

    private String TAG= DialogMultipleDropPoint.class.getSimpleName();
    private Context context;
    private DomainResponseCallback callback;

    @InjectView(R.id.multiple_droppoint_lvList)
    ListView lstDropPointList;

    private TodaysTrip todaysTrip;
    /**
     * Collects only the points added while this dialog is open; the booking's earlier points are
     * not in it.
     */
    private ArrayList<DestinationPoint> arrayListMultiple=new ArrayList<>();
    /**
     * Display strings kept in step with the booking's destination list: the first entries come
     * from it, and each added point appends to both.
     */
    private ArrayList<String> arrayListAddress=new ArrayList<>();


    @InjectView(R.id.multiple_droppoint_tv_add)
    TextView tvAddAddress;


    public DialogMultipleDropPoint(Context context, int theme, DomainResponseCallback callback) {
        super(context, theme);

        this.context=context;
        setContentView(R.layout.dialog_multiple_droppoint);
        ButterKnife.inject(this,getWindow().getDecorView());
        this.callback=callback;
        // The shown list starts from the booking's points, so an added point joins them.
        arrayListAddress.addAll(getAddress());
        setUpListview(arrayListAddress);
    }



    @OnClick(R.id.multiple_droppoint_img_btn_x)public void closedialog(){
        this.dismiss();
    }

    @OnClick(R.id.multiple_droppoint_btn_submit_booking) public void submit(){

        // Sends the booking's own list, so it already contains every point added here.
        callback.onApiResponse("ok",getBooking().getDestinationPointArrayList());
        dismiss();
    }

    @OnClick(R.id.multiple_droppoint_tv_add) public void showLocationDialog(){
        showLocationAddressDialog("Add Address");
    }



    private void setUpListview(ArrayList<String> array){
        // An empty list gets NoResultAdapter instead of an empty ArrayAdapter.
        if(array.size()==0){
            NoResultAdapter adapter = new NoResultAdapter(context);
            lstDropPointList.setAdapter(adapter);
        }else{
            // A fresh adapter over the same list is set on each call, so each addition shows at
            // once.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,R.layout.listitem_multiple_droppoint,R.id.listitem_multiple_address,array);
            lstDropPointList.setAdapter(adapter);
        }
    }

    private void showLocationAddressDialog(String title){

        LocationAddressDialog dialog=new LocationAddressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new UpdateDataListCallback(){

            @Override
            public void updateDataListCallback(DestinationPoint destinationPoint) {

                Log.e(TAG, "showLocationAddressDialog:updateDataListCallback-" + destinationPoint.toString());

                arrayListMultiple.add(destinationPoint);
                arrayListAddress.add(destinationPoint.getAddress()+","+destinationPoint.getProvince()+","+destinationPoint.getMunicipality());
                // Changes the shared booking at once, so the point stays on it even if this dialog
                // is closed without submitting.
                getBooking().getDestinationPointArrayList().add(destinationPoint);

                setUpListview(arrayListAddress);

            }

        },title);
        dialog.show();
    }


    private Booking getBooking(){
        return AppSingleton.getInstance().getMyBooking();
    }

    private ArrayList<String> getAddress(){

        ArrayList<String> temp=new ArrayList<>();



        for(DestinationPoint destination:getBooking().getDestinationPointArrayList()){
            temp.add(destination.getAddress()+","+destination.getProvince()+","+destination.getMunicipality());
        }

        return temp;
    }

    /**
     * Returns two fixed address strings.
     */
    private ArrayList<String> temp(){
        ArrayList<String> test=new ArrayList<>();
        test.add("Address 1" );
        test.add("Address 2" );
        return test;
    }
}
