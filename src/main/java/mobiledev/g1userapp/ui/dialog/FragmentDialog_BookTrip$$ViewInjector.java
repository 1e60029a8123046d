/*
 * Binds the booking dialog's views and click handlers to a FragmentDialog_BookTrip. inject looks
 * up each view by id in source and stores it in the matching target field. It then gives the view
 * a click listener that calls the target's handler method. The close button gets only a listener
 * and no field. reset clears the six stored view references so the target no longer holds views
 * after teardown, and must come after inject for the same target.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import mobiledev.g1userapp.R;

public class FragmentDialog_BookTrip$$ViewInjector {
    /**
     * findRequiredView fails when the id is absent from source. The quoted description names the
     * field and method so that failure points at the binding, which means the layout must contain
     * every one of these seven ids.
     */
    public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.dialog.FragmentDialog_BookTrip target, Object source) {
        View view;
        // Each stored view is cast to the field's declared type, so the layout element for this id
        // must be a TextView or the cast fails at inject time.
        view = finder.findRequiredView(source, R.id.book_tv_pickup_point, "field 'tvPickupPoint' and method 'getPickupAddress'");
        target.tvPickupPoint = (android.widget.TextView) view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from the
        // same burst is still being handled. A quick double tap therefore opens one picker or
        // sub-dialog, not two.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.getPickupAddress();
                    }
                });
        view = finder.findRequiredView(source, R.id.book_tv_drop_point, "field 'tvDropPoint' and method 'getDropPointAddress'");
        target.tvDropPoint = (android.widget.TextView) view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.getDropPointAddress();
                    }
                });
        view = finder.findRequiredView(source, R.id.book_tv_date, "field 'tvDate' and method 'dspDatePicker'");
        target.tvDate = (android.widget.TextView) view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.dspDatePicker();
                    }
                });
        view = finder.findRequiredView(source, R.id.book_tv_time, "field 'tvTime' and method 'dspTimePicker'");
        target.tvTime = (android.widget.TextView) view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.dspTimePicker();
                    }
                });
        view = finder.findRequiredView(source, R.id.book_tv_cartype, "field 'tvCarType' and method 'showCarTypeDialog'");
        target.tvCarType = (android.widget.TextView) view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.showCarTypeDialog();
                    }
                });
        view = finder.findRequiredView(source, R.id.dash_btn_submit_booking, "field 'btnSubmitBooking' and method 'showBookingDetails'");
        target.btnSubmitBooking = (android.widget.Button) view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.showBookingDetails();
                    }
                });
        // This view is fetched only to attach closeFragment, so reset has no field to clear for
        // it.
        view = finder.findRequiredView(source, R.id.dialog_book_img_btn_x, "method 'closeFragment'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.closeFragment();
                    }
                });
    }

    /**
     * Only fields are nulled; the click listeners stay on the views, which are discarded with the
     * layout.
     */
    public static void reset(mobiledev.g1userapp.ui.dialog.FragmentDialog_BookTrip target) {
        target.tvPickupPoint = null;
        target.tvDropPoint = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvCarType = null;
        target.btnSubmitBooking = null;
    }
}
