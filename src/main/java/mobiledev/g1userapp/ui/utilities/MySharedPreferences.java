/*
 * Wraps the app's default SharedPreferences to keep a username, password, remember-me flag and
 * member-info id under the keys in UtilInterface. Each getter reads straight from preferences and
 * each setter writes and commits at once, so values outlive any one instance of this class.
 */
package mobiledev.g1userapp.ui.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MySharedPreferences {
    private SharedPreferences sPref;

    private int checkbox_status = 0;
    private String username,password,userMemberInfoID;

    public MySharedPreferences(Context context) {
        sPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getsPref() {
        return sPref;
    }

    public void setsPref(SharedPreferences sPref) {
        this.sPref = sPref;
    }

    /**
     * Returns null when no username was saved; the password and member-info id getters behave the
     * same way.
     */
    public String getUsername() {
        return sPref.getString(UtilInterface.USERNAME, null);
    }

    public void setUsername(String username) {
        // commit writes synchronously and waits until the value is stored, so a call on the main
        // thread waits for the disk.
        sPref.edit().putString(UtilInterface.USERNAME, username).commit();
    }

    public String getPassword() {
        return sPref.getString(UtilInterface.PASSWORD, null);
    }

    public void setPassword(String password) {
        sPref.edit().putString(UtilInterface.PASSWORD, password).commit();
    }

    public int getCheckbox_status() {
        // Returns 0 when the flag was never set.
        return sPref.getInt(UtilInterface.REMEMBERME, 0);
    }

    public void setCheckbox_status(int checkbox_status) {
        sPref.edit().putInt(UtilInterface.REMEMBERME, checkbox_status).commit();
    }

    public String getUserMemberInfoID() {
        return sPref.getString(UtilInterface.USERMEMBERINFO, null);
    }

    public void setUserMemberInfoID(String userMemberInfoID) {
        sPref.edit().putString(UtilInterface.USERMEMBERINFO, userMemberInfoID).commit();
    }
}
