/*
 * Callback that hands back a selected date and time as one string.
 */
package mobiledev.g1userapp.domain.callbacks;

public interface DateTimeCallback {
    void onDateTimeResponse(String selec_datetime);
}
