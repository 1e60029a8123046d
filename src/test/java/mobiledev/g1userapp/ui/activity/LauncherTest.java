package mobiledev.g1userapp.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LauncherTest extends AppTest {

    @Test
    public void manifestLauncherStartsTheSplashWithItsLayout() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroSplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(IntroSplashActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.textView1));
    }
}
