/*
 * Posts a trip cancellation through RetrofitApi, the interface in the retrofit package rather than
 * the deployd one, and returns that package's RetrofitResponse.
 */
package mobiledev.g1userapp.data.retrofit_deployd.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;

public class CancelTripRequest extends RetrofitSpiceRequest<RetrofitResponse, RetrofitApi> {

    private String old_pass;
    private String new_pass;

    public CancelTripRequest() {
        super(RetrofitResponse.class, RetrofitApi.class);
        this.old_pass = old_pass;
        this.new_pass = new_pass;
    }

    @Override
    public RetrofitResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // Runs on a RoboSpice worker thread; a thrown exception becomes the listener's failure
        // callback.
        return retrofitApi.postCancelTrip();
    }

}
