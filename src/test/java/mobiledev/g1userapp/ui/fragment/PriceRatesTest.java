/*
 * Robolectric tests of the Price Rates screen and the pricing list it opens. `lookUp` opens the
 * screen from the drawer, sets the pickup and drop points through the location dialog and the car
 * type through its dialog, then calls `submit`. `submit` presses the button and returns the list
 * of the `FragmentPricingList` that appears. The tests compare the personal and company rates for
 * one route, then check that a route with no rate lists nothing and that a submit with no network
 * shows a toast and an empty list.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.ui.dialog.DialogCarTypeDetails;
import mobiledev.g1userapp.ui.dialog.FragmentPricingList;
import mobiledev.g1userapp.ui.dialog.LocationAddressDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PriceRatesTest extends AppTest {

    /**
     * The Price Rates group's position in the drawer's `ExpandableListView`.
     */
    private static final int PRICE_RATES = 3;
    /** Province positions in the point dialog (the default province first); Sedan is the first car type. */
    private static final int NORTH_VALLEY = 0, EAST_HARBOR = 1, SEDAN = 0;

    @Test
    public void drawerOpensPriceRatesAndAPersonalMemberGetsThePersonalRateListed() throws Exception {
        Activity main = launchAndLogIn();
        // The drop point is in another province, a route for which the server has one rate.
        ListView rates = lookUp(main, EAST_HARBOR);
        idleUntil("the rates", () -> rates.getCount() > 0);
        assertEquals(1, rates.getCount());
        View row = rates.getAdapter().getView(0, null, rates);
        // Rate rows reuse the booking row's ids: the pickup and drop fields hold the places, the
        // schedule field holds the unit and the status field holds the price.
        assertEquals("Market Square, Riverside, North Valley", text(row, R.id.booking_listitem_tvPickupPoint));
        assertEquals("Pier Side, Baytown, East Harbor", text(row, R.id.booking_listitem_tvDropPoint));
        assertEquals("per trip", text(row, R.id.booking_listitem_tvSchedule));
        assertEquals("1200.00", text(row, R.id.booking_listitem_status));
    }

    @Test
    public void aCorporateMemberGetsTheRateOfItsCompany() throws Exception {
        Activity login = launch();
        logIn(login, "ben@mail.example", "ben-pass");
        ListView rates = lookUp(follow(login), EAST_HARBOR);
        idleUntil("the rates", () -> rates.getCount() > 0);
        assertEquals(1, rates.getCount());
        // The company's rate differs from the personal one on the same route, so this shows that
        // the member's company chooses the rate.
        assertEquals("1000.00", text(rates.getAdapter().getView(0, null, rates), R.id.booking_listitem_status));
    }

    @Test
    public void noMatchingRateListsNothingAndAnErrorShowsItsToast() throws Exception {
        Activity main = launchAndLogIn();
        // Both points are in the default province, a route with no rate.
        ListView rates = lookUp(main, NORTH_VALLEY);
        // An empty list cannot show that the answer arrived, so the wait watches the fragment's
        // log for the successful response instead.
        idleUntil("the answer", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PriceRatesFragment")) {
                if (item.msg.startsWith("getResults response: successful")) return true;
            }
            return false;
        });
        assertEquals(0, rates.getCount());

        // Going back returns to the form with its picks kept, so `submit` can send it again.
        main.onBackPressed();
        shadowOf(main.getMainLooper()).idle();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network record, the app reports that the network is not available instead
        // of sending a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowToast.reset();
        ListView none = submit(main);
        idleUntil("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Network is not available", ShadowToast.getTextOfLatestToast());
        // The pricing list still opens, but it stays empty.
        assertEquals(0, none.getCount());
    }

    /**
     * Opens Price Rates from the drawer, picks the pickup point in the default province, the drop
     * point in the given one (first municipality and section of each) and a sedan, and submits.
     */
    private static ListView lookUp(Activity main, int dropProvince) {
        ExpandableListView drawer = (ExpandableListView) main.findViewById(R.id.navigation_drawer);
        // Converts the group position into a flat list position, which can differ from 3 when
        // groups above are expanded.
        int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(PRICE_RATES));
        drawer.performItemClick(null, flat, drawer.getItemIdAtPosition(flat));
        idleUntil("the price rates screen", () -> shown(main) instanceof PriceRatesFragment);
        assertEquals("Price Rates", main.getActionBar().getTitle());

        pickPoint(main, R.id.book_tv_pickup_point, NORTH_VALLEY);
        pickPoint(main, R.id.book_tv_drop_point, dropProvince);
        main.findViewById(R.id.book_tv_cartype).performClick();
        // The car type dialog that the label's click opened.
        ListView cars = (ListView) shown(DialogCarTypeDetails.class).findViewById(R.id.cartype_listview_listitem);
        // Position and id 0 select the first car type, Sedan.
        cars.performItemClick(null, SEDAN, SEDAN);
        assertEquals("Sedan", ((TextView) main.findViewById(R.id.book_tv_cartype)).getText().toString());
        // the labels take one tap until the looper turns (ButterKnife's debouncing)
        shadowOf(main.getMainLooper()).idle();
        // The form is now filled, so the pricing list opens with the rates for these picks.
        return submit(main);
    }

    /**
     * Each pick keeps the first municipality and section, and changes only the province.
     */
    private static void pickPoint(Activity main, int label, int province) {
        main.findViewById(label).performClick();
        Dialog dialog = shown(LocationAddressDialog.class);
        ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_province)).setSelection(province);
        // Lets the work posted by the spinner's selection run before the dialog's submit reads it.
        shadowOf(main.getMainLooper()).idle();
        dialog.findViewById(R.id.location_btn_submit).performClick();
        // Lets the dialog close and the label update before the next pick or the submit.
        shadowOf(main.getMainLooper()).idle();
    }

    private static ListView submit(Activity main) {
        main.findViewById(R.id.dash_btn_submit_booking).performClick();
        idleUntil("the rate list", () -> shown(main) instanceof FragmentPricingList);
        // The list is looked up inside the pricing fragment's own view.
        return (ListView) shown(main).getView().findViewById(R.id.pricing_list_listview);
    }
}
