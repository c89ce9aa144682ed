/*
 * Checks the bus-tracking screen's reaction to positions written to the Firebase realtime
 * database. Before each test, signIn reaches the dashboard as parent1 through DashboardTest's
 * dashboardAs, so the child's vehicle is known. position writes one full record under the
 * vehicle's key, and the tests then run the looper until the screen has reacted. The second test
 * destroys the screen first, then checks that a later write changes nothing.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The school bus: the child's vehicle position, as the tracker writes it to the realtime database, on the map. */
public class TrackVehicleJobTest extends DashboardTest {

    @Before
    public void signIn() {
        dashboardAs("parent1", "parent123");
    }

    /**
     * Writes the record in one setValue call, so a listener on the path gets all the fields
     * together. Latitude and longitude go in as doubles, and gpsTime as seconds since the epoch.
     */
    private static void position(double lat, double lng, String address) {
        Map<String, Object> value = new HashMap<>();
        value.put("latitude", lat);
        value.put("longitude", lng);
        // The current time in seconds is why the last-update label is expected to read just_now.
        value.put("gpsTime", System.currentTimeMillis() / 1000);
        value.put("speed", 32.0);
        value.put("address", address);
        value.put("vehicleNumber", "GA07A1234");
        // The child's vehicle number (vh_no GA07A1234) as the app keys it.
        FirebaseDatabase.getInstance().getReference("vehicle/ga07a1234").setValue(value);
    }

    @Test
    public void theBusPositionShowsOnTheMapAndFollowsItsMoves() {
        TrackVehicleActivity screen = Robolectric.buildActivity(TrackVehicleActivity.class).setup().get();
        settle();
        position(15.4909, 73.8278, "Panjim bus stand");
        // The database answer arrives asynchronously, so the test waits until the marker exists
        // instead of settling once.
        waitFor(() -> screen.vehicleMarker != null);
        assertEquals(new LatLng(15.4909, 73.8278), screen.vehicleMarker.getPosition());
        assertEquals(View.VISIBLE, screen.lytInfoWindow.getVisibility());
        assertEquals("Panjim bus stand", screen.tvInfoTitle.getText().toString());
        assertEquals("Speed: 32.0 Km/h", screen.tvInfoSubTitle.getText().toString());
        assertEquals(screen.getString(com.fennevan.manovikas.R.string.just_now), screen.tvLastUpdate.getText().toString());

        position(15.4950, 73.8300, "Miramar circle");
        settle();
        // Moves the looper clock 4 s so that work posted for the move has run before the marker
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(new LatLng(15.4950, 73.8300), screen.vehicleMarker.getPosition());
        assertEquals("Miramar circle", screen.tvInfoTitle.getText().toString());
    }

    @Test
    public void aClosedMapHearsNoMorePositions() {
        ActivityController<TrackVehicleActivity> map = Robolectric.buildActivity(TrackVehicleActivity.class).setup();
        settle();
        // The screen goes through pause, stop and destroy before the write, so a null marker
        // afterwards shows the destroyed screen no longer acts on positions.
        map.pause().stop().destroy();
        position(15.4909, 73.8278, "Panjim bus stand");
        settle();
        assertNull(map.get().vehicleMarker);
    }
}
