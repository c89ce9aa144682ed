/*
 * Renders one screen of the app headlessly for a look at it. It goes either through the splash
 * screen's own navigation or straight to a named activity after loginAs. It settles the network
 * calls, prints the visible text through TestServer.collect, and draws the window into a PNG.
 * Native graphics mode and the fixed qualifiers give the drawing a real bitmap and a fixed screen
 * size.
 */
package com.fennevan.schoolgoa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fennevan.schoolgoa.Activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The run command (README "Run"), not a test: surefire leaves it out unless named with -Dtest=RunApp.
 * Starts the stand-in school server and the launcher, follows it to the screen it opens (the school
 * code on a fresh install), prints that screen's text and writes target/screen.png.
 * -Dscreen=NoticeActivity (a class in com.fennevan.schoolgoa.Activities that needs no extras) opens that screen instead,
 * logged in as -Duser=parent1:parent123 (the default) or another seed account.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends TestServer {

    @Test
    public void run() throws Exception {
        System.out.println("school server at " + server.baseUrl() + " (school code " + server.schoolCode() + ")");
        // An empty or absent screen property selects the launcher path.
        String screen = System.getProperty("screen", "");
        Activity activity;
        if (screen.isEmpty()) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Runs the splash delay so the splash screen starts its next screen, whichever that
            // is.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
            Intent next = nextStarted(splash);
            // The class to build is taken from the started Intent's component, and the Intent is
            // passed on so its extras arrive too.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } else {
            // The value is split on ':' into name and password. A value with no ':' has no user[1]
            // and throws; a password that itself contains ':' is cut at that point.
            String[] user = System.getProperty("user", "parent1:parent123").split(":");
            loginAs(user[0], user[1]);
            // A name with a dot is taken as a full class name. Otherwise it is looked up in the
            // Activities package, so NoticeActivity becomes
            // com.fennevan.schoolgoa.Activities.NoticeActivity.
            String name = screen.contains(".") ? screen : "com.fennevan.schoolgoa.Activities." + screen;
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        }
        settle();
        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        System.out.print(textWithHints(root));
        // getLatestDialog may return a dialog that is already closed, so only a dialog that is
        // still showing is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over it:");
            System.out.print(textWithHints(dialog.getWindow().getDecorView()));
        }
        // The bitmap takes the decor view's laid-out size; Android's createBitmap throws if either
        // size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window drawn to target/screen.png");
    }

    /** The screen's text, one line per view; an empty field shows its hint in brackets. */
    private static String textWithHints(View view) {
        StringBuilder text = new StringBuilder();
        // Uses the platform line separator and turns hints on, so empty fields show up as [hint].
        collect(view, text, System.lineSeparator(), true);
        return text.toString();
    }
}
