/*
 * Feeds a ListView from a list of CarType objects, one row per car showing only its type name. The
 * adapter keeps the caller's list by reference, so getArrayList hands back that same list and
 * getCount follows its size. Rows are built in getView, which inflates a layout only when no
 * recycled view is given and otherwise reuses the Holder stored in the view's tag.
 */
package mobiledev.g1userapp.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.ui.utilities.OttoBusSingleton;
import mobiledev.g1userapp.ui.utilities.Validation;

public class CarListAdapter extends BaseAdapter {

    private String TAG = CarListAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten on every getView call, so it only refers to the row being bound during that call
     * and is not tied to any one row.
     */
    private Holder hold;
    private int tvRes;
    private int layoutRes;
    private ArrayList<CarType> carList;

    /**
     * The list is stored by reference, so changes made to it elsewhere alter what getCount
     * reports; call notifyDataSetChanged afterwards so the ListView redraws.
     */
    public CarListAdapter(Context context, ArrayList<CarType> list) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carList = list;
    }

    @Override
    public int getCount() {
        return this.carList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the CarType; callers wanting the car use
        // getArrayList().get(i).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public ArrayList<CarType> getArrayList() {
        return carList;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A null convertView means no row is available for reuse, so the TextView is looked up
        // once here and cached in the tag, letting later reuses skip findViewById.
        if (v == null) {
            v = layoutInflater.inflate(
                    R.layout.listitem_car_newlist, null);
            hold = new Holder();
            hold.tvCarname = (TextView)v.findViewById(R.id.carlist_listitem_tvCarname);

            v.setTag(hold);
        } else {
            hold = (Holder)v.getTag();
        }

        final CarType temp = carList.get(position);

        hold.tvCarname.setText(temp.getType_name());

        return v;
    }

    private View setFontAwesome(TextView  view) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        view.setTypeface(font);

        return view;
    }



    private void verifyCancelTrip() {

        Validation validation_cancel = new Validation(context);



        // On OK a plain String is posted on the cancel-trip bus, so subscribers receive no
        // information about which car or row was involved.
        validation_cancel.showVerifyDialog("Trip", "Are you sure you want to cancel this trip?", new Validation.ValidationCallback() {
            @Override
            public void onClickClose() {
                Toast.makeText(context, "close", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClickOk() {
                Toast.makeText(context, "cancel trip", Toast.LENGTH_SHORT).show();

                OttoBusSingleton.getInstance().getBusCancelTrip().post("otto");
            }
        });
    }

    class Holder {
        TextView tvCarname;
        Button btnCancelTrip;
    }
}
