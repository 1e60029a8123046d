/*
 * Fetches the member's current trip as a RoboSpice request. The service runs loadDataFromNetwork
 * off the UI thread; it calls getCurrentTrip with the uuid given at construction and returns the
 * array reply for the listener.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;

public class ActiveCurrentTripRequest extends RetrofitSpiceRequest<RetrofitArrayResponse, RetrofitApi> {

    private String uuid;

    public ActiveCurrentTripRequest(String uuid) {
        super(RetrofitArrayResponse.class, RetrofitApi.class);
        this.uuid = uuid;
    }

    @Override
    public RetrofitArrayResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        return retrofitApi.getCurrentTrip(uuid);
    }

}
