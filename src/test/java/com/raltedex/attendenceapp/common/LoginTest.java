/*
 * Checks sign-in against a stored users node. A matching password opens WelcomeScreen with the
 * username and finishes Login. A wrong password, an unknown user or an empty field shows its toast
 * and stays. It also checks that WelcomeScreen shows the username and, after its delay, opens
 * AdminMain for admin and EmployeeMain for another user, passing the username on.
 */
package com.raltedex.attendenceapp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltedex.attendenceapp.AppTestBase;
import com.raltedex.attendenceapp.HelperClasses.UserHelperClass;
import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.admin.AdminMain;
import com.raltedex.attendenceapp.employee.EmployeeMain;

import org.junit.Test;

import java.time.Duration;

public class LoginTest extends AppTestBase {

    /**
     * Each call starts a fresh Login, so looped cases share no field text or started-intent queue.
     */
    private Login signIn(String username, String password) {
        Login login = start(Login.class, new Intent());
        type(login, R.id.etUsername, username);
        type(login, R.id.etPassword, password);
        click(login, R.id.login);
        return login;
    }

    @Test
    public void rightPasswordOpensWelcomeScreenWithTheUsername() {
        store("users/ali", new UserHelperClass("ali", "secret"));
        Login login = signIn("ali", "secret");
        assertStarted(login, WelcomeScreen.class, "ali");
        assertEquals(true, login.isFinishing());
    }

    @Test
    public void wrongPasswordUnknownUserAndEmptyFieldsStayWithTheirToast() {
        store("users/ali", new UserHelperClass("ali", "secret"));
        // Each case is username, password and the toast it must produce.
        String[][] cases = {
                {"ali", "wrong", "Wrong Password"},
                {"nobody", "secret", "Record Not Found"},
                {"", "secret", "Fill the username field"},
                {"ali", "", "Fill the password fields"}};
        for (String[] c : cases) {
            Login login = signIn(c[0], c[1]);
            // toast() returns only the latest toast, so each case must raise its own or it would
            // see the previous case's text.
            assertEquals(c[2], toast());
            assertNull(next(login));
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void welcomeShowsTheNameThenOpensAdminOrEmployeeHome() {
        // Each case is the username and the class name of the home screen it must reach.
        String[][] cases = {{"admin", AdminMain.class.getName()}, {"ali", EmployeeMain.class.getName()}};
        for (String[] c : cases) {
            WelcomeScreen welcome = start(WelcomeScreen.class, c[0]);
            assertEquals(c[0], text(welcome, R.id.tvWelcome));
            // Advances the main looper clock 4.5 seconds so WelcomeScreen's delayed navigation
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
            Intent intent = next(welcome);
            assertEquals(c[1], intent.getComponent().getClassName());
            assertEquals(c[0], intent.getStringExtra("userEnteredUsername"));
        }
    }
}
