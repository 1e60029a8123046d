/*
 * Does the same trip-history fetch as the class of this name in the retrofit.request package: it
 * calls getTripHistory on RetrofitApi and returns a TodaysTrip.
 */
package mobiledev.g1userapp.data.retrofit_deployd.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;

public class TripHistoryRequest extends RetrofitSpiceRequest<TodaysTrip, RetrofitApi> {

    private String old_pass;
    private String new_pass;

    public TripHistoryRequest() {
        super(TodaysTrip.class, RetrofitApi.class);
        this.old_pass = old_pass;
        this.new_pass = new_pass;
    }

    @Override
    public TodaysTrip loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // Any exception propagates to RoboSpice, which delivers it as a request failure.
        return retrofitApi.getTripHistory();
    }

}
