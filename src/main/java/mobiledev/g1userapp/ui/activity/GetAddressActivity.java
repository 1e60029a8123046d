package mobiledev.g1userapp.ui.activity;

import android.app.Activity;

/**
 * Picks an address for the booking; BookCarFragment opens it with the extra "mode".
 * Nothing in the app opens it yet.
 */
public class GetAddressActivity extends Activity {
}
