/*
 * Checks where the launcher goes next in each state of the app: no school code, a school code but
 * no login, a login, and a login followed by logout. Each test sets the state through the
 * TestServer helpers or AppDataManager, then nextScreen starts SplashActivity, runs the main
 * looper past its delay and returns the class name of the screen it started.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennevan.schoolgoa.TestServer;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The launcher sends a new install to the school code, a known school to the login and a logged-in
 * user to the dashboard.
 */
public class SplashActivityTest extends TestServer {

    private String nextScreen() {
        // setup runs the splash screen through to resumed.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing opens before the splash delay has run out.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advances the main looper by exactly SPLASH_DELAY so the delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        String next = nextStarted(splash).getComponent().getClassName();
        // The splash screen finishes itself, so back does not return to it.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void newInstallOpensSchoolCode() {
        assertEquals(SchoolCodeActivity.class.getName(), nextScreen());
    }

    @Test
    public void knownSchoolWithoutLoginOpensLogin() {
        // A school code entered without a login leads to the login screen.
        enterSchoolCode();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void loggedInUserOpensDashboard() {
        loginAs("parent1", "parent123");
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void logoutSendsTheUserBackToLogin() {
        loginAs("parent1", "parent123");
        // Logout keeps the school code, so the launcher goes to login and not back to the school
        // code.
        AppDataManager.getInstance().logout();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }
}
