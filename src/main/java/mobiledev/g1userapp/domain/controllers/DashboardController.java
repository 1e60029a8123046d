/*
 * Reports today's trip to the caller at once, with no request, using whatever tempGetTrip returns.
 */
package mobiledev.g1userapp.domain.controllers;

import com.octo.android.robospice.SpiceManager;

import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;

public class DashboardController {

    public DashboardController(){}

    public void roboLoadDashboard(SpiceManager spiceManager, String uuid, final DomainResponseCallback callback){

        // The callback runs synchronously inside this call, and its payload is always null.
        callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, tempGetTrip());
    }

    public TodaysTrip tempGetTrip(){
        return null;
    }
}
