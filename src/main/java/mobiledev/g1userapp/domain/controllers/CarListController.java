/*
 * Loads the list of available cars through RoboSpice and hands it to a DomainResponseCallback. A
 * request built with no arguments is run by the SpiceManager. Failure forwards the exception
 * message, and success forwards the response's car list tagged RESULT_SUCCESSFUL. A public helper
 * builds a fixed ten-entry sample list without any network call.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;

import mobiledev.g1userapp.data.retrofit_deployd.request.CarListRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.CarInfo;

public class CarListController {
    private String TAG = CarListController.class.getSimpleName();

    /**
     * The request is built without the uuid, so every caller gets the same list, delivered later
     * through the callback.
     */
    public void roboLoadCarList(SpiceManager spiceManager, boolean isRefreshed, String uuid, final DomainResponseCallback callback){
        CarListRequest carListRequest = new CarListRequest();
        spiceManager.execute(carListRequest, new RequestListener<RetrofitArrayResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "roboLoadCarList:" + spiceException.getMessage());
                // Only the message string of the exception reaches the caller.
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitArrayResponse retrofitArrayResponse) {
                Log.e(TAG, "roboLoadCarList:" + retrofitArrayResponse.getCarTypeArrayList());
                // The success tag is fixed and the list is not checked, so an empty or null list
                // still arrives as RESULT_SUCCESSFUL.
                callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, retrofitArrayResponse.getCarTypeArrayList());
            }
        });
    }

    /**
     * Returns a new list of ten CarInfo entries whose names step by decade from the 1910 model to
     * the 2000 model; every other field repeats the same strings.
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
