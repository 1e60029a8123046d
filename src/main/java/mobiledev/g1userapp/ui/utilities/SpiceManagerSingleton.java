/*
 * Keeps three separate RoboSpice SpiceManagers, spiceUsersScheduleTrip, spiceRegisterGcm and
 * spiceManagerLocation, in one eagerly created instance so every caller shares the same managers.
 * The schedule-trip and GCM managers can be replaced through setters, but the location manager
 * cannot.
 */
package mobiledev.g1userapp.ui.utilities;

import com.octo.android.robospice.SpiceManager;

import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;

public class SpiceManagerSingleton {
    private SpiceManager spiceUsersScheduleTrip,spiceRegisterGcm,spiceManagerLocation;

    private static SpiceManagerSingleton ourInstance = new SpiceManagerSingleton();

    public static SpiceManagerSingleton getInstance() {
        return ourInstance;
    }

    /**
     * All three use the same RoboSpiceServiceCLIENT service class but are distinct managers, so
     * each one is started and stopped on its own.
     */
    private SpiceManagerSingleton() {
        spiceUsersScheduleTrip = new SpiceManager(RoboSpiceServiceCLIENT.class);
        spiceRegisterGcm = new SpiceManager(RoboSpiceServiceCLIENT.class);
        spiceManagerLocation = new SpiceManager(RoboSpiceServiceCLIENT.class);
    }

    public SpiceManager getSpiceRegisterGcm() {
        return spiceRegisterGcm;
    }

    public void setSpiceRegisterGcm(SpiceManager spiceRegisterGcm) {
        this.spiceRegisterGcm = spiceRegisterGcm;
    }

    public SpiceManager getSpiceManagerLocation() {
        return spiceManagerLocation;
    }

    public SpiceManager getSpiceUsersScheduleTrip() {
        return spiceUsersScheduleTrip;
    }

    public void setSpiceUsersScheduleTrip(SpiceManager spiceUsersScheduleTrip) {
        this.spiceUsersScheduleTrip = spiceUsersScheduleTrip;
    }
}
