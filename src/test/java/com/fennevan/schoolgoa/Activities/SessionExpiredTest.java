/*
 * Checks that a dashboard opened with a token the server refuses, HTTP 401, ends the session. A
 * real login is taken from loginAs, its token is replaced, and the edited login is saved before
 * MainActivity starts, so the dashboard's first requests carry the bad token. The test then checks
 * the logout, the session-expired dialog, and that dismissing it opens SplashActivity.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.TestServer;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A token the school server refuses (HTTP 401) ends the session on the dashboard.
 */
public class SessionExpiredTest extends TestServer {

    @Test
    public void dashboardWithATokenTheServerRefusesLogsOut() {
        Gson gson = new Gson();
        // The login the server gave is turned into a JSON tree so only its token field is changed.
        JsonObject login = gson.toJsonTree(loginAs("parent1", "parent123")).getAsJsonObject();
        login.addProperty("token", "a-token-the-server-never-gave");
        AppDataManager.getInstance().saveLogin(gson.fromJson(login, Login.class));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the dashboard's refused requests come back before the session is checked.
        settle();

        assertFalse(AppDataManager.getInstance().isLoggedIn());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.session_expired), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        settle();
        // After the dialog is dismissed, the dashboard starts the splash screen.
        Intent next = nextStarted(main);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
