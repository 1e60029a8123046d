/*
 * Connects the fragment's layout views to its fields and routes their clicks. inject looks up each
 * view by id in the inflated source and casts it to the field's type. Five of the views also get a
 * click listener that calls the matching fragment method: the date, time, pickup, drop and
 * book-trip views. reset sets all seven fields back to null, so the fragment keeps no references
 * to a view tree that has gone away.
 */
package mobiledev.g1userapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class BookCarFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final BookCarFragment target, Object source)
    {

        // The description string names the field and method that need this id, and
        // findRequiredView reports it if the layout does not contain that id. This way a layout
        // change fails here instead of leaving a null field.
        View view1 = finder.findRequiredView(source, R.id.dash_bk_tv_pickup_date, "field 'tvBookPickup_date' and method 'dspDatePicker'");
        target.tvBookPickup_date = (TextView)view1;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap does not open two pickers.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.dspDatePicker();
            }
        });
        View view2 = finder.findRequiredView(source, R.id.dash_bk_tv_pick_time, "field 'tvBookPickup_time' and method 'dspTimePicker'");
        target.tvBookPickup_time = (TextView)view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.dspTimePicker();
            }
        });
        View view3 = finder.findRequiredView(source, R.id.dash_bk_tv_pickup_point, "field 'tvBookPickup_point' and method 'getPickupAddress'");
        target.tvBookPickup_point = (TextView)view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.getPickupAddress();
            }
        });
        View view4 = finder.findRequiredView(source, R.id.dash_bk_tv_drop_point, "field 'tvBookDrop_point' and method 'getDropPointAddress'");
        target.tvBookDrop_point = (TextView)view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.getDropPointAddress();
            }
        });
        // The instruction field and the car spinner get no listener here; the fragment sets the
        // spinner's selection listener itself in setTemporaryCars.
        target.edInstruction = (EditText)finder.findRequiredView(source, R.id.dash_bk_ed_instruction, "field 'edInstruction'");
        View view5 = finder.findRequiredView(source, R.id.dash_bk_btn_booktrip, "field 'btnBookTrip' and method 'showBookingDetails'");
        target.btnBookTrip = (Button)view5;
        view5.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.showBookingDetails();
            }
        });
        target.spinnerCars = (Spinner)finder.findRequiredView(source, R.id.dash_bk_spinner_cars, "field 'spinnerCars'");

    }
    public static void reset(BookCarFragment target)
    {
        target.tvBookPickup_date = null;
        target.tvBookPickup_time = null;
        target.tvBookPickup_point = null;
        target.tvBookDrop_point = null;
        target.edInstruction = null;
        target.btnBookTrip = null;
        target.spinnerCars = null;
    }
}
