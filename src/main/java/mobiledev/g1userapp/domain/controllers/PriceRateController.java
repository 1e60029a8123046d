/*
 * Sends a trip price-rate query through RoboSpice and reports the outcome to a
 * DomainResponseCallback. roboPriceRate builds a PriceRateRequest from the pickup and destination
 * location parts, vehicle, rate type, amount, client type and company id, then queues it on the
 * given SpiceManager. The method returns right away, and the callback fires later from the
 * listener with either the error message or the pricing list.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.PriceRateRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;

public class PriceRateController {

    /**
     * Log tag used by every log call in this class.
     */
    private String TAG = PriceRateController.class.getSimpleName();

    public void roboPriceRate(SpiceManager spiceManager, String pickup, String pickup_province,
                                    String pickup_municipality,
                                    String pickup_section, String destination,
                                    String destination_province, String destination_municipality,
                                    String destination_section, String vehicle,
                                    String rate_type, String amount, String client_type,
                                    String company_uuid, final DomainResponseCallback callback) {
        // The arguments go through in the order received. All of them are strings, so reordering
        // them here would still compile but would mismatch the values.
        PriceRateRequest priceRateRequest = new
                PriceRateRequest(pickup, pickup_province, pickup_municipality, pickup_section,
                destination, destination_province, destination_municipality, destination_section,
                vehicle, rate_type, amount, client_type, company_uuid);
        Log.i(TAG, "Pre-Accessed roboPriceRate with priceRateRequest result: "
                + priceRateRequest + " and spiceManager status: " + spiceManager);
        spiceManager.execute(priceRateRequest, new RequestListener<RetrofitArrayResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "Accessed roboPriceRate with errors");
                // Only the exception message reaches the callback, so the caller cannot inspect
                // the exception itself.
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitArrayResponse retrofitArrayResponse) {
                Log.e(TAG, "Accessed roboPriceRate with no errors");
                Log.e(TAG, "roboPriceRate:getResponse-" +
                        retrofitArrayResponse.getPricingArrayList() + "");
                // Success is reported with the fixed "successful" tag and the same pricing list
                // that was logged just above.
                callback.onApiResponse("successful", retrofitArrayResponse.getPricingArrayList
                        ());
            }

        });
        // This is written once the request is queued, so it does not mean the response has
        // arrived.
        Log.d(TAG, "roboPriceRate finished.");
    }
}
