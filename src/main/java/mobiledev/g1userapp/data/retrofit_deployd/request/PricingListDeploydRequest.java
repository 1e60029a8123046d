/*
 * Request class declared for pricing data on the second backend, typed to deliver a
 * DestinationPricingRate through RetrofitDeploydApi.
 */
package mobiledev.g1userapp.data.retrofit_deployd.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit_deployd.RetrofitDeploydApi;
import mobiledev.g1userapp.domain.models.trip.DestinationPricingRate;

public class PricingListDeploydRequest extends RetrofitSpiceRequest<DestinationPricingRate, RetrofitDeploydApi> {

    private String old_pass;
    private String new_pass;

    public PricingListDeploydRequest() {
        // These classes set the result type RoboSpice delivers and caches, and the interface
        // getService would return.
        super(DestinationPricingRate.class, RetrofitDeploydApi.class);
        this.old_pass = old_pass;
        this.new_pass = new_pass;
    }

    @Override
    public DestinationPricingRate loadDataFromNetwork() throws Exception {
        return null;
    }

}
