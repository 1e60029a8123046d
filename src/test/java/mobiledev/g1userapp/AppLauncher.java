/*
 * Drives the app to the screen AppTest.launch reaches and prints that screen's class name and the
 * visible text of its views, asserting nothing.
 */
package mobiledev.g1userapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app in its host against a running stand-in server and prints the screen it reaches:
 * mvn test -Dtest=AppLauncher -Dg1userapp.server=http://127.0.0.1:8080/
 */
public class AppLauncher extends AppTest {

    @Test
    public void startTheApp() throws Exception {
        Activity screen = launch();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden view ends the walk for its whole subtree, so nothing inside a hidden container
        // is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets; indent is passed on unchanged, so
            // every line shares one depth.
            System.out.println(indent + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
