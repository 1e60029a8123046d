/*
 * Fetches the car list through RetrofitApi in the background and returns the whole
 * RetrofitArrayResponse wrapper, leaving the caller to pick the list it needs.
 */
package mobiledev.g1userapp.data.retrofit_deployd.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;

public class CarListRequest extends RetrofitSpiceRequest<RetrofitArrayResponse, RetrofitApi> {

    private String old_pass;
    private String new_pass;

    public CarListRequest() {
        super(RetrofitArrayResponse.class, RetrofitApi.class);
        this.old_pass = old_pass;
        this.new_pass = new_pass;
    }

    @Override
    public RetrofitArrayResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // Which wrapper field is filled depends on the key the server sends: "carlist" fills the
        // CarInfo list, "car_list" the CarType list.
        return retrofitApi.getCarList();
    }

}
