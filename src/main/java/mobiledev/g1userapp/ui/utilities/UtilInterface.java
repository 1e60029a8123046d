/*
 * Collects the preference keys that MySharedPreferences reads and writes, plus two drop and pickup
 * point strings; none of the fields are final, so any code can reassign them.
 */
package mobiledev.g1userapp.ui.utilities;

public class UtilInterface {

    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    public static String REMEMBERME = "rememberme";
    public static String USERMEMBERINFO = "usermemberinfo";
    public static String GETDROP_POINT = "Get Drop Point";
    public static String GETPICKUP_POINT = "Get Pickup Point";

}
