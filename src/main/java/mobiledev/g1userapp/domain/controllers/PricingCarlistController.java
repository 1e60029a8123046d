/*
 * Loads the destination pricing rates for one Pricing through RoboSpice and passes the result to a
 * DomainResponseCallback. roboLoadPricingCarlist wraps the whole Pricing in a
 * DestinationPricingRequest, queues it, and returns before the reply. The listener then sends
 * either the exception message or the destination pricing rate list.
 */
package mobiledev.g1userapp.domain.controllers;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.DestinationPricingRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.Pricing;

public class PricingCarlistController {
    public void roboLoadPricingCarlist(SpiceManager spiceManager, boolean retryCache,
                                       Pricing price, final DomainResponseCallback callback) {

        DestinationPricingRequest destinationPricingRequest = new DestinationPricingRequest(price);

        spiceManager.execute(destinationPricingRequest, new RequestListener<RetrofitArrayResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitArrayResponse retrofitArrayResponse) {
                // The list comes from getDestinationPricingRateArrayList of the shared
                // RetrofitArrayResponse type, not from its pricing list.
                callback.onApiResponse("successful",retrofitArrayResponse.getDestinationPricingRateArrayList());
            }

        });
    }
}
