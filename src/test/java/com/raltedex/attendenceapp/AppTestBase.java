/*
 * Gives Robolectric tests a shared base. Before each test the whole database is cleared. Helpers
 * start activities with a username extra, type into and click views, inspect toasts and started
 * intents, and read or write database paths. Database writes and listener callbacks run through
 * the main looper, so each helper that can trigger them ends with idle() to drain it before the
 * test checks anything.
 */
package com.raltedex.attendenceapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** Runs the app's activities under Robolectric on an emptied database stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void emptyDatabase() {
        // Setting the root to null removes every node, so no test sees data left by another.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts the username under the same extra key the app's screens read.
     */
    protected static <T extends Activity> T start(Class<T> type, String username) {
        Intent intent = new Intent();
        intent.putExtra("userEnteredUsername", username);
        return start(type, intent);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so listeners added in
        // onStart are already active when the test begins.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Does not idle. A later click or idle call flushes whatever the change causes.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Asserts that the activity's screen shows exactly one view with the text. */
    protected static void assertShows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive containment test, so a view whose text merely includes
        // the string also counts toward the required one.
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    protected static Intent next(Activity activity) {
        // Each call takes the intent off Robolectric's queue and returns null once none is left. A
        // second call therefore sees the next started activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts that the activity started {@code type} next (with {@code username} when not null). */
    protected static Intent assertStarted(Activity activity, Class<?> type, String username) {
        // When nothing was started this is null, and getComponent throws, failing the test.
        Intent intent = next(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (username != null) {
            assertEquals(username, intent.getStringExtra("userEnteredUsername"));
        }
        return intent;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the database holds at the path, read through a single-value listener as the app reads it. */
    protected static <T> T read(String path, Class<T> type) {
        // The one-element array lets the anonymous listener hand the snapshot back to this method.
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The callback is delivered during this idle. If it never arrives, result[0] stays null
        // and the next line throws.
        idle();
        // A path holding no data yields null, which the tests use to assert that nothing was
        // written.
        return result[0].getValue(type);
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> node(String path) {
        // Raw Map: nested values come back as the database reports them, for example strings,
        // Longs or further maps.
        return read(path, Map.class);
    }

    protected static void store(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }
}
