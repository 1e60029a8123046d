/*
 * Loads the user's current trip through RoboSpice and reports the outcome to a
 * DomainResponseCallback. A request is built from the given uuid and handed to the SpiceManager.
 * The result arrives later in one of two listener methods: failure forwards the exception message
 * to onApiError, and success forwards a list to onApiResponse. A private helper builds a fixed
 * sample Booking.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.ActiveCurrentTripRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.Booking;

public class ActiveCurrentTripController {
    private String TAG = ActiveCurrentTripController.class.getSimpleName();

    public ActiveCurrentTripController(){}

    /**
     * Returns before the request finishes, so the caller must wait for the callback and must keep
     * the SpiceManager running until then.
     */
    public void roboLoadCurrentTrip(SpiceManager spiceManager, boolean isRefreshed, String uuid, final DomainResponseCallback callback){
        ActiveCurrentTripRequest activeCurrentTripRequest = new ActiveCurrentTripRequest(uuid);
        spiceManager.execute(activeCurrentTripRequest, new RequestListener<RetrofitArrayResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "SADKJASDKLAJSDKLASJIASLXASIASICNDJIOWJDIOWDJIWOJDIOWJSIWOJDIOASJDIOWJDIWJIO FAIL");
                // Only the exception message is passed on, so the caller sees a plain string and
                // never the exception itself.
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitArrayResponse retrofitArrayResponse) {
                Log.e(TAG, "SADKJASDKLAJSDKLASJIASLXASIASICNDJIOWJDIOWDJIWOJDIOWJSIWOJDIOASJDIOWJDIWJIO SUCCESS");
                // Every successful delivery is tagged RESULT_SUCCESSFUL and the reply is not
                // checked further; the payload is the response's booking list, which the caller
                // must cast.
                callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, retrofitArrayResponse.getBookingArrayList());
            }
        });
    }

    /**
     * Builds one Booking with hard-coded ids, contact, pick-up and drop-off places, date, time,
     * car, driver and an empty reservation status.
     */
    private Booking temp_booking(){
        Booking temp = new Booking();

        temp.setBooking_uuid("f3e3d691-5e9c-529b-c6d5-6a4e2ed28a45");
        temp.setClient_uuid("852f8f49-cdba-633b-0920-a8a394a633e5");
        temp.setClient_name("Alex Santos");
        temp.setAccount_type("null");
        temp.setCompany("N/A");
        temp.setClient_contact_no("555-0100");
        temp.setSpec_pick_up_loc("sample st. barangay uno");
        temp.setPick_up_loc("Kalinga,Rizal");
        temp.setPick_up_province("00955e9f-b6c0-66e4-cfb7-7a521f038889");
        temp.setPick_up_municipality("01b2fa0d-6ace-b22a-5ca3-aded35974040");
        temp.setSpec_drop_pt_loc("example st. barangay dos");
        temp.setDrop_pt_loc("Sorsogon,Barcelona");
        temp.setDrop_pt_province("0137ca17-fbec-3e4a-5da1-3d4b04a3b1c6");
        temp.setDrop_pt_municipality("4d3a589b-da5b-fd06-aa01-0846511de05d");
        temp.setDate_pick_up("2015-11-07");
        temp.setTime_pick_up("5:28");
        temp.setCar_name("Toyota");
        temp.setPlate_no("AAA3567");
        temp.setDriver_firstname("Mark");
        temp.setDriver_lastname("Reyes");
        temp.setReservation_status("");



        return temp;
    }
}
