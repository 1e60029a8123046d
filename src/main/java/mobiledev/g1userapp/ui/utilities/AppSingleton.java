/*
 * Holds app-wide state in one eagerly created instance: a RoboSpice SpiceManager, the trip being
 * booked, a booked flag, the member info and two Booking objects. Every field has a plain getter
 * and setter, so any caller can read or replace these shared objects, and no locking guards them.
 */
package mobiledev.g1userapp.ui.utilities;

import com.octo.android.robospice.SpiceManager;

import mobiledev.g1userapp.data.ormlite.DatabaseHelper;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;

public class AppSingleton {
    private DatabaseHelper databaseHelper;
    private SpiceManager spiceManager;
    private TodaysTrip theBookATrip;
    private boolean temporary_trap_isbooked;
    private UserMemberInfo userMemberInfo;
    private Booking myBooking,activeScheduledBook;

    /**
     * Created when the class is first loaded, so getInstance needs no null check and always
     * returns the same object.
     */
    private static AppSingleton ourInstance = new AppSingleton();

    public static AppSingleton getInstance() {
        return ourInstance;
    }

    /**
     * The trip and both bookings start as empty objects, so their getters never return null before
     * a setter runs. databaseHelper and userMemberInfo stay null until their setters are called.
     */
    private AppSingleton() {
        temporary_trap_isbooked = false;
        spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
        theBookATrip = new TodaysTrip();
        myBooking = new Booking();
        activeScheduledBook = new Booking();
    }

    public Booking getActiveScheduledBook() {
        return activeScheduledBook;
    }

    public void setActiveScheduledBook(Booking activeScheduledBook) {
        this.activeScheduledBook = activeScheduledBook;
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public void setDatabaseHelper(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    public void setSpiceManager(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
    }

    public TodaysTrip getTheBookATrip() {
        return theBookATrip;
    }

    public void setTheBookATrip(TodaysTrip theBookATrip) {
        this.theBookATrip = theBookATrip;
    }

    public boolean isTemporary_trap_isbooked() {
        return temporary_trap_isbooked;
    }

    public void setTemporary_trap_isbooked(boolean temporary_trap_isbooked) {
        this.temporary_trap_isbooked = temporary_trap_isbooked;
    }

    public UserMemberInfo getUserMemberInfo() {
        return userMemberInfo;
    }

    public void setUserMemberInfo(UserMemberInfo userMemberInfo) {
        this.userMemberInfo = userMemberInfo;
    }

    public Booking getMyBooking() {
        return myBooking;
    }

    public void setMyBooking(Booking myBooking) {
        this.myBooking = myBooking;
    }
}
