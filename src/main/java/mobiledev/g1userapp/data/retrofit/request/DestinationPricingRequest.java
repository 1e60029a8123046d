/*
 * Asks the server to price a destination as a RoboSpice request. The Pricing given at construction
 * is posted as JSON from loadDataFromNetwork, off the UI thread.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.models.trip.Pricing;

public class DestinationPricingRequest extends RetrofitSpiceRequest<RetrofitArrayResponse, RetrofitApi> {

    private Pricing price;

    public DestinationPricingRequest(Pricing price) {
        super(RetrofitArrayResponse.class, RetrofitApi.class);
        this.price = price;
    }

    @Override
    public RetrofitArrayResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // The reply is an array response, not a Pricing.
        return retrofitApi.postDestinationPricing(price);
    }

}
