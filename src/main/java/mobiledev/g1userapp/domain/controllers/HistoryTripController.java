/*
 * Reports trip history at once, with no request, as an empty list from tempGetTrip.
 */
package mobiledev.g1userapp.domain.controllers;

import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;

import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;

public class HistoryTripController {

    public HistoryTripController(){}

    public void roboLoadHistoryTrip(SpiceManager spiceManager, boolean isRefreshed, String uuid, final DomainResponseCallback callback){
        // The callback fires inside this call with RESULT_SUCCESSFUL and a new empty list each
        // time.
        callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, tempGetTrip());
    }

    public ArrayList<TodaysTrip> tempGetTrip() {
        return new ArrayList<TodaysTrip>();
    }
}
