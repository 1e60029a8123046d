/*
 * Shared integer codes for PendingIntent requests and notification ids.
 */
package mobiledev.g1userapp.ui.utilities.service;

public interface ServiceInterface {
    int DRIVER_ARRIVED = 200;
    /**
     * Shares the value 200 with DRIVER_ARRIVED.
     */
    int VIEW_TRIP = DRIVER_ARRIVED;
    int SCHEDULE_TRIP = 100;
    int NOTIF_SCHEDTRIP = 1001;
}
