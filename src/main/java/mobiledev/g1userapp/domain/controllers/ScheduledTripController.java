/*
 * Answers a scheduled-trip load without any network call. roboLoadScheduledTrip immediately
 * reports success with the empty list from tempGetTrip, so the callback runs before the method
 * returns.
 */
package mobiledev.g1userapp.domain.controllers;

import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;

import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;

public class ScheduledTripController {

    public void roboLoadScheduledTrip(SpiceManager spiceManager, boolean retryCache, String uuid,
                                         final DomainResponseCallback callback) {
        callback.onApiResponse("successful", tempGetTrip());
    }

    public ArrayList<TodaysTrip> tempGetTrip(){
        return new ArrayList<>();
    }
}
