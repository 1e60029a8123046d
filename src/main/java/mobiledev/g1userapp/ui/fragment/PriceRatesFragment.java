/*
 * Lets the user pick pickup and drop-off points and a car type, then requests price rates for that
 * choice and shows them in a results list. Dialog callbacks write the chosen location and vehicle
 * ids into the shared pricing object and the readable labels into the bound text views.
 * onActivityCreated adds the client type, plus a company id for corporate accounts. getResults
 * reads pricing and the labels, swaps in FragmentPricingList, and sends the request through
 * spiceManager. The views must therefore be bound and the manager started before a submit.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.callbacks.UpdateDataListCallback;
import mobiledev.g1userapp.domain.controllers.PriceRateController;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.domain.models.trip.Pricing;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.MyActivityController;
import mobiledev.g1userapp.ui.dialog.DialogCarTypeDetails;
import mobiledev.g1userapp.ui.dialog.FragmentPricingList;
import mobiledev.g1userapp.ui.dialog.LocationAddressDialog;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.UtilInterface;

public class PriceRatesFragment extends Fragment {

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Started in onResume and asked to stop in onDestroy, so the answer to a submit still reaches
     * its listener after FragmentPricingList has taken this fragment's place.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
    /**
     * Set from the inflated view in onCreateView and used by the dialogs and the spice manager, so
     * it is null until the view exists.
     */
    private Context context;
    private PriceRateController priceRateController = new PriceRateController();
    /**
     * pressed_tv carries the title passed to showLocationAddressDialog, which decides between
     * pickup and drop-off by comparing it with the pickup title.
     */
    private String account_type, pressed_tv;
    public String company, company_uuid;
    private String TAG = PriceRatesFragment.class.getSimpleName();
    /**
     * Each flag turns true only after a location is chosen in its dialog. From then on a tap
     * reopens the stored dialog instead of building a new one.
     */
    private Boolean pickUpClicked = false, dropPointClicked = false;
    /**
     * Gathers the request inputs across callbacks: location ids from the address dialogs, the
     * vehicle id from the car type dialog, and client type and company from onActivityCreated. A
     * choice never made leaves its field as constructed.
     */
    private Pricing pricing = new Pricing();
    private ArrayList<Pricing> pricingArrayList = new ArrayList<>();
    private boolean isRefreshed = false;
    private int limit = 10;
    @InjectView(R.id.book_tv_pickup_point)
    TextView tvPickupPoint;
    @InjectView(R.id.book_tv_drop_point)
    TextView tvDropPoint;
    @InjectView(R.id.book_tv_cartype)
    TextView tvCarType;
    /**
     * Null until the first tap on the matching label, then kept so later taps can reuse them.
     */
    LocationAddressDialog pickUpDialog, dropPointDialog;

    /**
     * The section number stored here is read back by onAttach and getResults to tell the host
     * which section is showing.
     */
    public static PriceRatesFragment newInstance(int sectionNumber) {

        PriceRatesFragment fragment = new PriceRatesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public PriceRatesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_price_rates, container, false);
        ButterKnife.inject(this, v);
        context = v.getContext();

        // Fills account_type and company from the shared member info; if that info is null, the
        // exception is caught and only logged.
        getAccountType();

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The shared member info and its account type must be non-null here, or this throws.
        // Because equals is case-sensitive, "corporate" sets client type "corporate" plus the
        // company id, while "Corporate" or any other value gives "personal" with no company.
        if(AppSingleton.getInstance().getUserMemberInfo().getAccount_type().equals("corporate")){
            pricing.setCompany(AppSingleton.getInstance().getUserMemberInfo().getCompany_uuid());
            pricing.setClient_type("corporate");
        }else{
            pricing.setClient_type("personal");
            Log.e(TAG, "personal");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must implement MyActivityController or the cast throws, and the arguments must
        // come from newInstance or getArguments returns null.
        super.onAttach(activity);
        ((MyActivityController) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }

    @Override
    public void onResume() {
        // The guard stops a second start when the fragment resumes again, since the manager stays
        // started until onDestroy.
        if (!spiceManager.isStarted()) {
            spiceManager.start(context);
            tvPickupPoint.getText();
            tvDropPoint.getText();
            tvCarType.getText();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The check skips stopping a manager that was never started, for example when the fragment
        // never reached onResume.
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
        super.onDestroy();
    }

    @OnClick(R.id.book_tv_pickup_point)
    public void getPickupAddress(){
        pressed_tv = UtilInterface.GETPICKUP_POINT;
        // This overwrites the constant with the exact title that showLocationAddressDialog tests
        // for, so this tap always builds the pickup dialog.
        pressed_tv = "Get Pickup Point";
        if(pickUpClicked){
            pickUpDialog.show();
        }else{
            showLocationAddressDialog(pressed_tv);
        }
    }

    @OnClick(R.id.book_tv_drop_point)
    public void getDropPointAddress(){
        // Any title other than the pickup literal leads to the drop-off dialog, so this constant
        // is used only as that dialog's title.
        pressed_tv = UtilInterface.GETDROP_POINT;
        if(dropPointClicked){
            dropPointDialog.show();
        }else{
            showLocationAddressDialog(pressed_tv);
        }
    }

    @OnClick(R.id.book_tv_cartype)
    public void showCarTypeDialog(){
        // A new dialog is built on each tap. On a choice, data is cast to CarType: its id goes
        // into pricing for the request and its name into the label. An error is only logged, so
        // the previous choice stays.
        DialogCarTypeDetails carTypeDetails = new DialogCarTypeDetails(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String success, Object data) {
                Log.e(TAG, "onApiResponse:"+ ((CarType)data).getType_uuid());
                pricing.setVehicle_uuid(((CarType)data).getType_uuid());
                tvCarType.setText(((CarType) data).getType_name());
            }

            @Override
            public void onApiError(String error) {
                Log.e(TAG, "onApiError:"+ error);
            }
        });
        carTypeDetails.show();
    }


    @OnClick(R.id.dash_btn_submit_booking)
    public void getResults(){
        // Refreshes account_type and this.company.
        getAccountType();
        // The results fragment is shown before the request is sent; the callback keeps a reference
        // to it and fills its list later.
        FragmentPricingList result_fragment = FragmentPricingList.newInstance("pricing");
        ((MyActivityController) getActivity()).loadExternalFragment(result_fragment, "Pricing Results");
        ((MyActivityController) getActivity()).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));

        Log.d(TAG, "pricing:" + pricing.toString());

        // The pickup and destination sent are the visible label texts, while the province,
        // municipality and section ids come from pricing. If a dialog was never used, the label
        // keeps its layout text and those ids stay unset.
        String pickup = tvPickupPoint.getText().toString();
        String pickup_province = pricing.getPick_prov_uuid();
        String pickup_municipality = pricing.getPick_mun_uuid();
        String pickup_section = pricing.getPick_sec_uuid();
        String destination = tvDropPoint.getText().toString();
        String destination_province = pricing.getDrop_prov_uuid();
        String destination_municipality = pricing.getDrop_mun_uuid();
        String destination_section = pricing.getDrop_sec_uuid();
        String vehicle = pricing.getVehicle_uuid();
        String rate_type = pricing.getType();
        // The request always carries an empty amount.
        String amount = "";
        String client_type = pricing.getClient_type();

        // Set on pricing for corporate accounts only.
        String company = pricing.getCompany();

        Log.d(TAG, "company_uuid: " + company);

        Log.i(TAG, "getResults for vehicle: " + pricing.getVehicle_uuid() + " with client type: " + client_type);
        // The thirteen strings must follow roboPriceRate's parameter order exactly; since all are
        // Strings, swapping two would still compile.
        priceRateController.roboPriceRate(spiceManager, pickup, pickup_province, pickup_municipality, pickup_section, destination, destination_province, destination_municipality, destination_section, vehicle, rate_type, amount, client_type, company, new DomainResponseCallback() {
            @Override
            public void onApiResponse(String success, Object data) {
                Log.i(TAG, "getResults response: " + success + "; with object (if available) - " + data );
                // Only the result "successful" passes data on, cast unchecked to a Pricing list;
                // any other result is only logged.
                if(success.equals("successful")) {
                    result_fragment.setPricingArrayList((ArrayList<Pricing>) data);
                }
            }

            @Override
            public void onApiError(String error) {
                // An error is shown as a short toast on the host activity, and the results list is
                // left without data.
                Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void postUnderConstruction() {
        Toast.makeText(getActivity(), "Price Rates not yet available for now", Toast.LENGTH_LONG).show();
    }

    private UserMemberInfo getUserInfo() {

        return AppSingleton.getInstance().getUserMemberInfo();
    }

    /**
     * getUserInfo is read twice. If it returns null, the first read throws before either field is
     * assigned, so both keep their previous values.
     */
    private void getAccountType() {
        try {
            account_type = getUserInfo().getAccount_type();
            company = getUserInfo().getCompany_uuid();
            Log.i(TAG, "getAccountType: " + account_type );
        } catch (NullPointerException err) {
            Log.e(TAG, "getAccountType returned NullPointerException!");
            err.printStackTrace();
        }
    }

    /**
     * Chooses by an exact title match: "Get Pickup Point" builds the dialog that fills the pickup
     * ids and label, and any other title builds the drop-off one. Each new dialog is stored in its
     * field so later taps can reopen it.
     */
    private void showLocationAddressDialog(String title) {
        if(title.equals("Get Pickup Point")){
            pickUpDialog = new LocationAddressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new UpdateDataListCallback() {
                @Override
                public void updateDataListCallback(DestinationPoint destinationPoint) {
                    Log.e(TAG, "showLocationAddressDialog:updateDataListCallback-"+ destinationPoint.toString());

                    pricing.setPick_prov_uuid(destinationPoint.getProvince_uuid());
                    pricing.setPick_mun_uuid(destinationPoint.getMunicipality_uuid());
                    pricing.setPick_sec_uuid(destinationPoint.getSection_uuid());
                    // With address A, municipality M and province P, the label reads "A, M, P".
                    tvPickupPoint.setText(destinationPoint.getAddress()+", "+destinationPoint.getMunicipality()+", "+ destinationPoint.getProvince());
                    // Set only inside the selection callback, so closing the dialog without
                    // choosing makes the next tap build a fresh dialog.
                    pickUpClicked = true;
                }
            }, title);
            pickUpDialog.show();
        }else{
            dropPointDialog = new LocationAddressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth, new UpdateDataListCallback() {
                @Override
                public void updateDataListCallback(DestinationPoint destinationPoint) {
                    Log.e(TAG, "showLocationAddressDialog:updateDataListCallback-"+ destinationPoint.toString());

                    pricing.setDrop_prov_uuid(destinationPoint.getProvince_uuid());
                    pricing.setDrop_mun_uuid(destinationPoint.getMunicipality_uuid());
                    pricing.setDrop_sec_uuid(destinationPoint.getSection_uuid());
                    tvDropPoint.setText(destinationPoint.getAddress()+", "+destinationPoint.getMunicipality()+", "+ destinationPoint.getProvince());
                    // Same rule as the pickup flag: only a completed selection makes later taps
                    // reuse this dialog.
                    dropPointClicked=true;
                }
            }, title);
            dropPointDialog.show();
        }
    }
}
