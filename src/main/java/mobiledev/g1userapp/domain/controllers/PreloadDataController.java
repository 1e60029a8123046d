/*
 * Fetches startup data through RoboSpice and passes the response on to a DomainResponseCallback. A
 * request with no arguments is run by the SpiceManager. Failure forwards the exception message to
 * onApiError, and success forwards the response object unchanged, tagged RESULT_SUCCESSFUL. A
 * public helper builds the same fixed ten-car sample list as the car list controller.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;

import mobiledev.g1userapp.data.retrofit.request.PreloadDataRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.CarInfo;

public class PreloadDataController {
    private String TAG = PreloadDataController.class.getSimpleName();

    /**
     * The result is delivered asynchronously, so the caller must not expect the data to be loaded
     * when this returns.
     */
    public void roboLoadPreloadData(SpiceManager spiceManager, boolean isRefreshed, final DomainResponseCallback callback){
        PreloadDataRequest preloadDataRequest = new PreloadDataRequest();
        spiceManager.execute(preloadDataRequest, new RequestListener<RetrofitArrayResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "ProvinceController:onRequestFailure");
                // The log line carries no exception detail; the message goes only to the callback.
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitArrayResponse retrofitArrayResponse) {
                // Unlike the list controllers, the payload is the whole response, so the caller
                // must cast it and pick out the lists it needs.
                callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, retrofitArrayResponse);
            }
        });
    }


    /**
     * Returns a new list of ten CarInfo entries, named by decade from 1910 to 2000, that share the
     * same uuid, brand, plate and path strings.
     */
    public ArrayList<CarInfo> tempGetTrip(){
        ArrayList<CarInfo> temp_array = new ArrayList<CarInfo>();
        temp_array.add(new CarInfo("uuid", "HAMMER 1910 MODEL", "HAMMER","PLT-123","path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1920 MODEL", "HAMMER","PLT-123","path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1930 MODEL", "HAMMER","PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1940 MODEL", "HAMMER","PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1950 MODEL", "HAMMER","PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1960 MODEL", "HAMMER","PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1970 MODEL", "HAMMER","PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1980 MODEL", "HAMMER","PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 1990 MODEL", "HAMMER","PLT-123", "path"));
        temp_array.add(new CarInfo("uuid", "HAMMER 2000 MODEL", "HAMMER","PLT-123", "path"));

        return temp_array;
    }
}
