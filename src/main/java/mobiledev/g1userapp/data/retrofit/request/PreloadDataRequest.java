/*
 * Downloads the start-up data as a RoboSpice request. It takes no arguments; loadDataFromNetwork
 * calls getPreloadData off the UI thread and returns the array reply.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;

public class PreloadDataRequest extends RetrofitSpiceRequest<RetrofitArrayResponse, RetrofitApi> {

    public PreloadDataRequest() {
        super(RetrofitArrayResponse.class, RetrofitApi.class);
    }

    @Override
    public RetrofitArrayResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        return retrofitApi.getPreloadData();
    }

}
