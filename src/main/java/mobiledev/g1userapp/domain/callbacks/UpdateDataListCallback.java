/*
 * Callback that passes a single DestinationPoint to whoever listens for list updates.
 */
package mobiledev.g1userapp.domain.callbacks;

import mobiledev.g1userapp.domain.models.trip.DestinationPoint;

public interface UpdateDataListCallback {
    void updateDataListCallback(DestinationPoint destinationPoint);
}
