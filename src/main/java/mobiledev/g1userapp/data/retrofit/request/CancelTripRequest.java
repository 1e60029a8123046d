/*
 * Cancels a trip as a RoboSpice request. It holds the four ids given at construction until
 * loadDataFromNetwork sends them off the UI thread through the form version of postCancelTrip.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;

public class CancelTripRequest extends RetrofitSpiceRequest<RetrofitResponse, RetrofitApi> {

    private String reservation_id;
    private String client_id;
    private String car_id;
    private String driver_id;

    public CancelTripRequest(String reservation_id, String client_id, String car_id, String driver_id) {
        super(RetrofitResponse.class, RetrofitApi.class);
        this.reservation_id = reservation_id;
        this.client_id = client_id;
        this.car_id = car_id;
        this.driver_id = driver_id;
    }

    @Override
    public RetrofitResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // Arguments follow the interface's field order; swapping two would send an id under
        // another field's name.
        return retrofitApi.postCancelTrip(reservation_id, client_id, car_id, driver_id);
    }

}
