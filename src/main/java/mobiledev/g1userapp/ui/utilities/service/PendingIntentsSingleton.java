/*
 * Holds one process-wide instance, created eagerly, that keeps a PendingIntent for the
 * approved-schedule request and hands it out through a getter.
 */
package mobiledev.g1userapp.ui.utilities.service;

import android.app.PendingIntent;

public class PendingIntentsSingleton {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static PendingIntentsSingleton ourInstance = new PendingIntentsSingleton();
    private PendingIntent pendingIntentRequestApprovedSched;

    public static PendingIntentsSingleton getInstance() {
        return ourInstance;
    }

    private PendingIntentsSingleton() {
    }

    public PendingIntent getPendingIntentRequestApprovedSched(){
        if(pendingIntentRequestApprovedSched!=null){

        }
        return pendingIntentRequestApprovedSched;
    }
}
