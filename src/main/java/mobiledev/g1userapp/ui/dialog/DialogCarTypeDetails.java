/*
 * Lets the user pick a car type from those stored in the local database, showing them ten at a
 * time in a list that grows as it is scrolled. The constructor loads every CarType into carlist
 * and wraps the first batch in an EndlessAdapter. Each later batch is copied from carlist into the
 * wrapped adapter's list. Tapping a row sends the matching CarType with status "ok" to the
 * callback and dismisses the dialog.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.sql.SQLException;
import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.ormlite.DatabaseHelper;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.domain.models.trip.CarInfo;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.ui.adapters.CarListAdapter;

public class DialogCarTypeDetails extends Dialog {

    private String TAG = DialogCarTypeDetails.class.getSimpleName();


    private TodaysTrip todaysTrip;

    private Context context;
    private DomainResponseCallback callback;

    @InjectView(R.id.cartype_listview_listitem)
    ListView lstCarTypeList;
    /**
     * Batch size used both for the first load and for each later append.
     */
    private int limit = 10;
    /**
     * Holds every stored car type once setUpListview runs; the shown rows are a leading part of it
     * in the same order.
     */
    private ArrayList<CarType> carlist = new ArrayList<>();


    public DialogCarTypeDetails(Context context, int theme, DomainResponseCallback callback) {
        super(context, theme);

        this.context = context;
        setContentView(R.layout.dialog_car_types);

        ButterKnife.inject(this, getWindow().getDecorView());

        this.callback = callback;

        setUpListview();
    }

    private void setUpListview() {

        lstCarTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes carlist directly, which works because the shown rows are always
                // carlist's leading entries in order.
                callback.onApiResponse("ok", carlist.get(position));
                dismiss();

            }
        });

        // Loaded after the listener is set but before the adapter is built, since loadFirstBatch
        // reads carlist.
        carlist = getArrayCartype();

        setEndlessAdapter();
    }

    private void setEndlessAdapter() {

        lstCarTypeList.setAdapter(new DemoAdapter(loadFirstBatch()));
    }


    /**
     * Copies the first limit entries of carlist, so 4 stored types give all 4 and 25 give the
     * first 10.
     */
    private ArrayList<CarType> loadFirstBatch() {

        ArrayList<CarType> temp_arr = new ArrayList<>();

        // stops early when the list holds fewer than limit entries
        try {
            for (int x = 0; x < limit; x++) {
                temp_arr.add(carlist.get(x));
            }
        } catch (IndexOutOfBoundsException err) {
        }

        return temp_arr;
    }


    /**
     * Returns every stored CarType; on SQLException it prints the trace and returns an empty list,
     * which leaves the picker with no rows.
     */
    private ArrayList<CarType> getArrayCartype() {

        ArrayList<CarType> temp = new ArrayList<>();


        DatabaseHelper databaseHelper = new DatabaseHelper(context);


        try {
            temp = (ArrayList<CarType>) databaseHelper.getDaoCarType().queryForAll();
        } catch (SQLException err) {
            err.printStackTrace();
        }

        return temp;
    }


    /**
     * Builds ten fixed CarInfo entries that differ only in model name.
     */
    public ArrayList<CarInfo> tempGetTrip() {

        ArrayList<CarInfo> temp_array = new ArrayList<>();

        temp_array.add(new CarInfo("uuid", "HAMMER 1910 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1920 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1930 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1940 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1950 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1960 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1970 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1980 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1990 MODEL", "HAMMER", "PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 2000 MODEL", "HAMMER", "PLT-123", "path"));

        return temp_array;
    }


    /**
     * Wraps a CarListAdapter and shows listitem_pending as the loading row while a further batch
     * is fetched.
     */
    class DemoAdapter extends EndlessAdapter {

        DemoAdapter(ArrayList<CarType> list) {
            super(context, new CarListAdapter(context,
                    list), R.layout.listitem_pending);

        }

        // called in background thread
        @Override
        protected boolean cacheInBackground() throws Exception {

            // Waits one second before deciding whether more rows exist.
            SystemClock.sleep(1000);

            // Once the wrapped adapter holds as many rows as carlist has entries, it throws
            // instead of reporting more data, which ends this load attempt.
            if (getWrappedAdapter().getCount() >= carlist.size()) {
                throw new Exception("Gadzooks!");
            } else {

                return (true);
            }
        }


        // called in UI thread
        @Override
        protected void appendCachedData() {
            // Appends up to limit entries starting at the current row count. With 23 types and 20
            // shown, it adds indices 20 to 22, and the out-of-range read at 23 is caught to end
            // the batch.
            if (getWrappedAdapter().getCount() < carlist.size()) {

                CarListAdapter arr = (CarListAdapter) getWrappedAdapter();
                int temp_ctr = getWrappedAdapter().getCount();

                try {
                    for (int x = 0; x < limit; x++) {
                        Log.e(TAG, "appendCachedData:" + temp_ctr);
                        arr.getArrayList().add(carlist.get(temp_ctr));
                        temp_ctr++;
                    }
                } catch (IndexOutOfBoundsException err) {

                }

                // Refreshes the list so the appended rows appear.
                notifyDataSetChanged();
            }
        }
    }
}
