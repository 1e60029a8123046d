package mobiledev.g1userapp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Does the host's part for the app's tests: binds the spice service and waits on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void bindSpiceService() {
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RoboSpiceServiceCLIENT.class);
        RoboSpiceServiceCLIENT service = Robolectric.buildService(RoboSpiceServiceCLIENT.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RoboSpiceServiceCLIENT.class), service.onBind(intent));
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void idleUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }
}
