/*
 * Keeps four separate Otto event buses in one eagerly created instance: date-time picker,
 * destination, cancel trip and booking. Posters and subscribers find each other without direct
 * references, but only when both use the same Bus object.
 */
package mobiledev.g1userapp.ui.utilities;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class OttoBusSingleton {
    private Bus busDateTimePicker, busDestination, busCancelTrip,busBooking;

    private static OttoBusSingleton ourInstance = new OttoBusSingleton();

    public static OttoBusSingleton getInstance() {
        return ourInstance;
    }

    private OttoBusSingleton() {
        // ThreadEnforcer.ANY lets code register and post from any thread, not just the main
        // thread.
        busDateTimePicker = new Bus(ThreadEnforcer.ANY);
        busDestination = new Bus(ThreadEnforcer.ANY);
        busCancelTrip = new Bus(ThreadEnforcer.ANY);
        busBooking = new Bus(ThreadEnforcer.ANY);
    }

    public Bus getBusDateTimePicker() {
        return busDateTimePicker;
    }

    public Bus getBusDestination() {
        return busDestination;
    }

    public Bus getBusCancelTrip() {
        return busCancelTrip;
    }

    public Bus getBusBooking() {
        return busBooking;
    }

    /**
     * After the booking bus is replaced, objects registered on the old bus no longer receive
     * events posted to the new one.
     */
    public void setBusBooking(Bus busBooking) {
        this.busBooking = busBooking;
    }
}
