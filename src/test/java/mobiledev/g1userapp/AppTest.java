package mobiledev.g1userapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.IntroSplashActivity;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.OttoBusSingleton;
import mobiledev.g1userapp.ui.utilities.SpiceManagerSingleton;
import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app's tests: one stand-in server for the run (the app reads its
 * address once), the spice service bound, activities followed as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String ACTIVE = "ana@mail.example";
    protected static final String ACTIVE_PASSWORD = "ana-pass";
    protected static final String INACTIVE = "ian@mail.example";
    protected static final String INACTIVE_PASSWORD = "ian-pass";
    protected static StandInServer server;

    protected Application app;

    @Before
    public void setUpHost() throws Exception {
        if (server == null && System.getProperty("g1userapp.server") == null) {
            server = StandInServer.start(0);
            System.setProperty("g1userapp.server", server.url());
        }
        if (server != null) server.reset();
        fresh(AppSingleton.class);
        fresh(SpiceManagerSingleton.class);
        fresh(OttoBusSingleton.class);
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RoboSpiceServiceCLIENT.class);
        RoboSpiceServiceCLIENT service = Robolectric.buildService(RoboSpiceServiceCLIENT.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RoboSpiceServiceCLIENT.class), service.onBind(intent));
    }

    /** The app's singletons outlive a test: each test starts with new ones, as a new process would. */
    private static void fresh(Class<?> singleton) throws Exception {
        Constructor<?> constructor = singleton.getDeclaredConstructor();
        constructor.setAccessible(true);
        Field instance = singleton.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, constructor.newInstance());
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

    /**
     * Runs the main looper's due tasks one at a time, the clock moving 10 ms after each as frames
     * would: the pull header's scroll re-posts itself until its time is up, which a plain idle of
     * the paused looper never lets happen.
     */
    protected static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 10000 && !looper.isIdle(); i++) {
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
    }

    /** As idleUntil, for screens that animate: settles the looper until the condition holds. */
    protected static void animateUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            settle();
            Thread.sleep(20);
        }
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The screen the main activity shows in its container. */
    protected static Fragment shown(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The dialog of this type shown last. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) return type.cast(dialogs.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Waits for the activity that {@code from} starts, and starts it as the host would. */
    protected static Activity follow(final Activity from) throws Exception {
        idleUntil("an activity started from " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(target, next);
    }

    /** The word a controller's request, sent on a spice manager of the test's own, hands its callback. */
    protected static String answerOf(Activity activity, BiConsumer<SpiceManager, DomainResponseCallback> request) {
        SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
        spiceManager.start(activity);
        final String[] answer = new String[1];
        request.accept(spiceManager, new DomainResponseCallback() {
            public void onApiResponse(String response, Object object) {
                answer[0] = response;
            }

            public void onApiError(String error) {
                answer[0] = error;
            }
        });
        idleUntil("the answer", () -> answer[0] != null);
        spiceManager.shouldStop();
        return answer[0];
    }

    /** The app from its launcher, through the first start, to the login screen. */
    protected Activity launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(IntroSplashActivity.class, launch));
    }

    /** Types the credentials on the login screen and presses log in. */
    protected static void logIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_et_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        ((Button) login.findViewById(R.id.login_btnLogin)).performClick();
    }

    /** From the launcher to the main screen, logged in as the active member. */
    protected Activity launchAndLogIn() throws Exception {
        Activity login = launch();
        logIn(login, ACTIVE, ACTIVE_PASSWORD);
        return follow(login);
    }
}
