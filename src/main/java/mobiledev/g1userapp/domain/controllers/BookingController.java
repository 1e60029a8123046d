/*
 * Sends a new booking to the server through RoboSpice and reduces the reply to one of two result
 * tags for the caller. The Booking is wrapped in a request and run by the SpiceManager. The
 * outcome reaches the DomainResponseCallback asynchronously: failure as an error message, success
 * as a tag chosen from the reply string.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.BookingRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.Booking;

public class BookingController {
    private String TAG = BookingController.class.getSimpleName();

    public BookingController(){}

    /**
     * Returns at once, and the booking outcome comes only through the callback.
     */
    public void roboLoadSendBooking(SpiceManager spiceManager, boolean isRefreshed, Booking booking, final DomainResponseCallback callback){
        BookingRequest bookingRequest = new BookingRequest(booking);
        spiceManager.execute(bookingRequest, new RequestListener<RetrofitResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // The log tag text names a different method, so searching logs for this method's
                // name will not find it.
                Log.e(TAG, "roboLoadPricingCarlist;onRequestFailure-" + spiceException.getMessage());
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitResponse retrofitResponse) {
               // Only the exact reply "successful" counts as success; the server refused any other.
               // The payload is always null.
               if (DomainResponseCallback.RESULT_SUCCESSFUL.equals(retrofitResponse.getResponse())) {
                   callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, null);
               } else {
                   callback.onApiResponse(DomainResponseCallback.RESULT_INVALID_ACCOUNT, null);
               }
            }
        });

    }
}
