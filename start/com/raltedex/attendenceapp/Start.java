package com.raltedex.attendenceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app the way Android's launcher does, with Robolectric as the host: finds the activity that the
 * manifest marks MAIN/LAUNCHER, starts and resumes it, and prints what its screen shows.
 * Run by the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no MAIN/LAUNCHER activity, which the next line reports.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, as a launch would.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        assertTrue(launcher.getName() + " did not come up", activity.getWindow().getDecorView().isShown());
        System.out.println("Started " + launcher.getName() + " (" + activity.getTitle() + ")");
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth first and prints only TextViews, buttons and edit texts included,
     * with their text or hint; other leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName()
                    + (text.getText().length() > 0 ? " \"" + text.getText() + "\"" : "")
                    + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : ""));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
