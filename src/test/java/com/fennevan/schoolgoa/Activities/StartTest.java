package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.TestServer;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the app: launcher, school code, login, dashboard, against the stand-in server.
 */
public class StartTest extends TestServer {

    private static List<String> tiles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title_dashboard)).getText().toString());
        }
        return titles;
    }

    @Test
    public void parentGetsFromTheLauncherToTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = nextStarted(splash);
        assertEquals(SchoolCodeActivity.class.getName(), next.getComponent().getClassName());

        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class, next).setup().get();
        type(schoolCode, R.id.et_school_code_asc, server.schoolCode());
        click(schoolCode, R.id.tv_submit_asc);
        next = nextStarted(schoolCode);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("Green Valley Public School", ((TextView) login.findViewById(R.id.textView2)).getText().toString());
        type(login, R.id.et_username, "parent1");
        type(login, R.id.etPassword, "parent123");
        click(login, R.id.bLogin);
        next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(AppDataManager.getInstance().isLoggedIn());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        // The parent's modules, in the server's order: notice, events, holidays on top, then the grid.
        assertEquals("[" + main.getString(R.string.notice) + ", " + main.getString(R.string.events) + ", "
                + main.getString(R.string.holidays) + "]", tiles(main.topGridRecyclerView).toString());
        List<String> grid = tiles(main.gridRecyclerView);
        assertEquals(main.getString(R.string.attendance), grid.get(0));
        assertEquals(main.getString(R.string.homework), grid.get(1));
        // A parent has no student list.
        assertTrue(grid.toString(), !grid.contains(main.getString(R.string.students)));
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        enterSchoolCode();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "parent1");
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.bLogin);
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(!AppDataManager.getInstance().isLoggedIn());
    }
}
