/*
 * Application subclass whose onCreate sets up ACRA crash reporting. The class annotation tells
 * ACRA to mail reports to the given address and show the crash_toast_text string as a toast.
 */
package mobiledev.g1userapp.ui.utilities;

import android.app.Application;
import android.util.Log;

import mobiledev.g1userapp.R;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(
        formKey = "",
        mailTo = "crash-reports@app.example",
        mode = ReportingInteractionMode.TOAST,
        forceCloseDialogAfterToast = false,
        resToastText = R.string.crash_toast_text)
public class GlobalUserApplication extends Application {
    public int ACTIVITY_LOGIN = 1;
    private String TAG = GlobalUserApplication.class.getSimpleName();
    @Override
    public void onCreate() {
        super.onCreate();
        initializeApplication();
    }

    private void initializeApplication() {
        Log.e(TAG, "initializeApplication:");
        // ACRA.init reads the @ReportsCrashes settings on this class, so it runs in onCreate,
        // before later crashes need catching.
        ACRA.init(this);
    }
}
