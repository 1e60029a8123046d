/*
 * Cancels a reservation through RoboSpice and tells the caller whether the server accepted it. The
 * four ids go into one request run by the SpiceManager. Failure reports the exception message, and
 * success reports a tag picked from the reply string.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.CancelTripRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;

public class CancelTripController {
    private String TAG = CancelTripController.class.getSimpleName();

    public CancelTripController(){}

    /**
     * The four ids are passed to the request in the order reservation, client, car, driver.
     */
    public void roboLoadCancelTrip(SpiceManager spiceManager, String reservation_id,   String client_id,
                                   String car_id,  String driver_id, final DomainResponseCallback callback){
        CancelTripRequest cancelTripRequest = new CancelTripRequest(reservation_id, client_id, car_id, driver_id);
        spiceManager.execute(cancelTripRequest, new RequestListener<RetrofitResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "roboLoadLogin:onRequestFailure" +spiceException.getMessage());
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitResponse retrofitResponse) {
                Log.e(TAG, "roboLoadLogin:getResponse-"+retrofitResponse.getResponse());
                // The comparison is exact and case-sensitive, so a reply of "Successful" falls
                // into the else branch.
                if(retrofitResponse.getResponse().equals("successful")){
                    // On acceptance, the whole response object is the payload rather than a list
                    // or a string.
                    callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, retrofitResponse);
                }
                else{
                    // Every reply other than "successful" is tagged RESULT_INVALID_ACCOUNT and
                    // carries no payload.
                    callback.onApiResponse(DomainResponseCallback.RESULT_INVALID_ACCOUNT, null);
                }
            }
        });

    }
}
