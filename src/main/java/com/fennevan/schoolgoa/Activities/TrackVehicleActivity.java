/*
 * Shows where the selected student's vehicle is on a Google Map, with a panel giving the age of
 * the last fix, the address and the speed. onCreate fills a student spinner from AppDataManager
 * and requests the map asynchronously. onMapReady stores the map and adds the route polyline that
 * later calls recolour or clear. Each vehicle's points and routeIndex live in a VehicleRouteHelper
 * in dataByStudent, keyed by the student's getVehicleNumberLower value. refreshMap runs marker,
 * info and map-type updates in that order, and animateVehicleMarker chooses currentData and moves
 * or rotates the marker. listenToVehicleLocation attaches locationListener to a Firebase Realtime
 * Database path, and onDestroy detaches it again.
 */
package com.fennevan.schoolgoa.Activities;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import animation.MarkerUpdateListener;

import collections.ListUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.VehicleTrackingData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import common.MapGeometry;

import helpers.DateUtils;

import animation.LatLngInterpolator;

import app.callbacks2.MultiCallback;


import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.BaseActivity;
import app.listeners.DialogDismissListener;
import app.listeners.SpinnerSelectionListener2;
import app.listeners.VehicleRouteHelper;
import app.listeners.VehicleTrackingAnimatorListener;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import app.transport.MultiTaskAdapter;

import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import com.google.firebase.auth.FirebaseUser;
import com.google.android.gms.maps.model.PolylineOptions;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class TrackVehicleActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Created empty in onMapReady, so it is null until googleMap is set. Code that recolours or
     * clears it runs only after a googleMap null check.
     */
    public Polyline routeOverlay;
    public View lytMapType;
    public Spinner spStudent;
    public TextView tvMapType;
    public ImageView ivMapType;
    public View lytInfoWindow;
    public TextView tvInfoTitle;
    public TextView tvInfoSubTitle;
    public TextView tvLastUpdate;
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    /**
     * Cleared and refilled in onCreate. Its order matches the spinner's items, so a spinner
     * position is used directly as an index into this list.
     */
    public final ArrayList<Student> students = new ArrayList<>();
    /**
     * Point currently shown. Null hides the info panel and is set when the selected vehicle has no
     * points.
     */
    public VehicleTrackingData currentData;
    public Marker vehicleMarker;
    public int routeIndex = 0;
    /**
     * Holds the running move animation. It is set to null when a move is so short that it is
     * applied without animating.
     */
    public ValueAnimator markerAnimator;
    /**
     * Helpers are created lazily on first lookup in updateVehicleMarker or animateVehicleMarker,
     * so a key with no data maps to a helper with an empty points list.
     */
    public final HashMap<String, VehicleRouteHelper> dataByStudent = new HashMap<>();
    /** Hears every vehicle location subscribed to (locationRefs) until onDestroy. */
    public final MultiCallback locationListener = new MultiCallback(this, 17);
    /**
     * Each call to listenToVehicleLocation appends one reference, even for a path already in the
     * list.
     */
    public final ArrayList<DatabaseReference> locationRefs = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_vehicle);

        spStudent = findViewById(R.id.sp_student_atv);
        lytMapType = findViewById(R.id.lyt_map_type_atv);
        ivMapType = findViewById(R.id.iv_map_type_atv);
        tvMapType = findViewById(R.id.tv_map_type_atv);
        tvInfoTitle = findViewById(R.id.tv_info_title_atv);
        tvInfoSubTitle = findViewById(R.id.tv_info_sub_title_atv);
        tvLastUpdate = findViewById(R.id.tv_last_update_value_atv);
        lytInfoWindow = findViewById(R.id.lyt_info_window_atv);

        lytMapType.setVisibility(View.GONE);

        // Clearing first keeps a repeated onCreate from duplicating students.
        students.clear();
        students.addAll(AppDataManager.getInstance().getStudents());

        // With no students the spinner gets no adapter and only the dialog is shown. The map is
        // still requested below.
        if (students.isEmpty()) {
            DateUtils.showMessageDialog(this, getString(R.string.no_student_assigned), R.string.error, new DialogDismissListener(this, 6));
        } else {
            ArrayList<String> studentNames = new ArrayList<>();
            // Preselects the first student with a non-empty vehicle number. For students [A with
            // none, B with one] that is 1; if none has one, 0 is used.
            int defaultPosition = -1;
            for (int i = 0; i < students.size(); i++) {
                studentNames.add(students.get(i).getFullName());
                if (defaultPosition == -1 && !TextUtils.isEmpty(students.get(i).getVehicleNumberLower())) {
                    defaultPosition = i;
                }
            }
            if (defaultPosition == -1) {
                defaultPosition = 0;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, studentNames);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
            spStudent.setAdapter(adapter);
            // The listener is attached before setSelection, so it can receive the preselection.
            spStudent.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 11));
            spStudent.setSelection(defaultPosition);
        }

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Deliver the map now if it is ready, else queue this callback
        mapFragment.getMapAsync(this);

        // While googleMap is still null, the marker and button steps return early.
        // updateVehicleInfo then hides the panel because currentData is null.
        refreshMap();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mapFragment.onDestroy();
        // Detaches the shared listener from every subscribed path so no location updates reach a
        // destroyed activity.
        for (DatabaseReference ref : locationRefs) {
            ref.removeEventListener(locationListener);
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapFragment.onLowMemory();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    @Override
    public final void onResume() {
        mapFragment.onResume();
        super.onResume();
    }



    public final void refreshMap() {
        // Marker and info updates share one try, so an exception skips the info step but is only
        // printed. The map-type button is still updated afterwards.
        try {
            updateVehicleMarker();

            updateVehicleInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateMapTypeButton();
    }

    public final void updateVehicleInfo() {
        if (currentData != null) {
            lytInfoWindow.setVisibility(View.VISIBLE);
            long gpsTime = currentData.getGpsTime();
            String strDiff = "";
            // A gpsTime of 0 means no fix time. Otherwise it is treated as seconds since the epoch
            // and compared with the current time in seconds.
            if (gpsTime == 0) {
                strDiff = "N/A";
            } else {
                long diff = System.currentTimeMillis() / 1000 - gpsTime;
                // A fix time in the future is clamped to 0 and so shows as just now.
                if (diff < 0) {
                    diff = 0;
                }
                long count;
                String type;
                // Picks the largest unit whose threshold is strictly exceeded. For example, a diff
                // of 7200 gives 2 hours, while exactly 3600 falls through to 60 minutes. Diffs of
                // 11 to 60 show seconds, and 10 or less shows just now.
                if (diff > 604800) {
                    count = diff / 604800;
                    type = count > 1 ? getString(R.string.weeks) : getString(R.string.week);
                    strDiff = getString(R.string.d_s_ago, count, type);
                } else if (diff > 86400) {
                    count = diff / 86400;
                    type = count > 1 ? getString(R.string.days) : getString(R.string.day);
                    strDiff = getString(R.string.d_s_ago, count, type);
                } else if (diff > 3600) {
                    count = diff / 3600;
                    type = count > 1 ? getString(R.string.hours) : getString(R.string.hour);
                    strDiff = getString(R.string.d_s_ago, count, type);
                } else if (diff > 60) {
                    count = diff / 60;
                    type = count > 1 ? getString(R.string.minutes) : getString(R.string.minute);
                    strDiff = getString(R.string.d_s_ago, count, type);
                } else if (diff <= 10) {
                    strDiff = getString(R.string.just_now);
                } else {
                    type = getString(R.string.seconds);
                    strDiff = getString(R.string.d_s_ago, diff, type);
                }
            }
            if (!TextUtils.isEmpty(strDiff)) {
                tvLastUpdate.setText(strDiff);
            }
            // The variable is reused for the address, which is drawn in red or replaced by N/A
            // when empty.
            strDiff = currentData.getAddress();
            if (!TextUtils.isEmpty(strDiff)) {
                SpannableString spannable = new SpannableString(strDiff);
                spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, spannable.length(), 0);
                tvInfoTitle.setText(spannable);
            } else {
                tvInfoTitle.setText("N/A");
            }
            // The space after the speed becomes part of the formatted text. The colouring relies
            // on that text containing "Km/h": everything before the character preceding it is
            // magenta, and from "Km/h" to the end it is blue.
            strDiff = currentData.getSpeed() + " ";
            strDiff = getString(R.string.speed_s_kmph, strDiff);
            if (!TextUtils.isEmpty(strDiff)) {
                tvInfoSubTitle.setVisibility(View.VISIBLE);
                SpannableString spannable = new SpannableString(strDiff);
                spannable.setSpan(new ForegroundColorSpan(Color.MAGENTA), 0, strDiff.indexOf("Km/h") - 1, 0);
                spannable.setSpan(new ForegroundColorSpan(Color.BLUE), strDiff.indexOf("Km/h"), strDiff.length(), 0);
                tvInfoSubTitle.setText(spannable);
            } else {
                tvInfoSubTitle.setText("");
                tvInfoSubTitle.setVisibility(View.GONE);
            }
        } else {
            lytInfoWindow.setVisibility(View.GONE);
        }
    }

    public final void updateMapTypeButton() {
        // Returns until onMapReady has run. After that, routeOverlay is non-null as well.
        if (googleMap == null) {
            return;
        }

        // On the satellite map the button offers the normal map and the route is drawn white.
        // Otherwise it offers satellite and the route uses the primary colour.
        if (googleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
            ivMapType.setImageResource(R.drawable.ic_normal_map_view);
            tvMapType.setText(R.string.map);
            routeOverlay.setColor(getResources().getColor(R.color.colorWhite));
        } else {
            ivMapType.setImageResource(R.drawable.ic_satelite_map_view);
            tvMapType.setText(R.string.satelite);
            routeOverlay.setColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public final void updateVehicleMarker() {
        if (googleMap == null) {
            return;
        }
        // The spinner position indexes students, so with no students this throws, and refreshMap
        // catches it.
        String key = students.get(spStudent.getSelectedItemPosition()).getVehicleNumberLower();
        VehicleRouteHelper helper = dataByStudent.get(key);
        if (helper == null) {
            helper = new VehicleRouteHelper(this);
            dataByStudent.put(key, helper);
        }
        if (!helper.points.isEmpty()) {
            // The marker is created once, at the first recorded point, and is reused and moved
            // afterwards.
            if (vehicleMarker == null) {
                // Creates the vehicle marker at the first recorded position
                LatLng initLatLng = ((VehicleTrackingData) helper.points.get(0)).getLatLng();
                MarkerOptions markerOptions = new MarkerOptions();
                if (initLatLng == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }
                // A flat marker lies on the map surface, and the centre anchor keeps the icon
                // centred on the position when it is rotated.
                markerOptions.position(initLatLng).flat(true).draggable(false).anchor(0.5F, 0.5F);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle_top_view));
                vehicleMarker = googleMap.addMarker(markerOptions);
            }
            vehicleMarker.setVisible(true);
            // The camera pans to where the marker is now, before the animation below moves it
            // toward currentData.
            CameraUpdate newCameraUpdate = CameraUpdateFactory.newLatLng(vehicleMarker.getPosition());
            googleMap.animateCamera(newCameraUpdate);
            animateVehicleMarker();
        } else {
            // The default location resource is parsed as "latitude,longitude", with the first two
            // comma-separated parts used as doubles.
            String[] split = getString(R.string.defaultLocationForMap).split(",");
            double lat = Double.parseDouble(split[0]);
            double lng = Double.parseDouble(split[1]);
            CameraUpdate newCameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(lat, lng));
            googleMap.animateCamera(newCameraUpdate);
            // With no points the route is cleared, the marker is hidden rather than removed, and
            // currentData is dropped.
            routeOverlay.setPoints(new ArrayList<>());
            if (vehicleMarker != null) {
                vehicleMarker.setVisible(false);
            }
            currentData = null;
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Both fields stored here are what updateMapTypeButton and updateVehicleMarker wait for.
        this.googleMap = googleMap;
        routeOverlay = googleMap.addPolyline(new PolylineOptions());
    }

    public final void listenToVehicleLocation() {
        Log.d(TrackVehicleActivity.class.getSimpleName(), "startLocationUpdates() called");

        MultiTaskAdapter listener = new MultiTaskAdapter(this, 18);

        {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = auth.getCurrentUser();

            // No signed-in user: start signing in and stop here
            if (currentUser == null) {
                Task res = auth.signInAnonymously();
                res.addOnCompleteListener(listener);
                return;
            }

            Log.d("TAG", "already signed in");
            String key = students.get(spStudent.getSelectedItemPosition()).getVehicleNumberLower();
            // A student without a vehicle number gets a toast and no subscription.
            if (TextUtils.isEmpty(key)) {
                DateUtils.showToast(this, "Unable to fetch bus location (2)");
                return;
            }
            String path = "vehicle/" + key;
            {
                DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
                Log.d("TrackVehicleActivity", "listening to " + ref);
                // Listening to a vehicle again replaces its listener instead of adding one more.
                ref.removeEventListener(locationListener);
                ref.addValueEventListener(locationListener);
                locationRefs.add(ref);
            }
        }
    }

    /**
     * Picks currentData from the selected vehicle's points. If routeIndex is past the end, the
     * element from getFromEnd(1, points) is used; an empty list clears currentData. It then either
     * animates the marker toward currentData or applies it directly.
     */
    public final void animateVehicleMarker() {
        // The helper is looked up and created lazily in the same way as in updateVehicleMarker.
        String vno = students.get(spStudent.getSelectedItemPosition()).getVehicleNumberLower();
        VehicleRouteHelper helper = dataByStudent.get(vno);
        if (helper == null) {
            helper = new VehicleRouteHelper(this);
            dataByStudent.put(vno, helper);
        }
        ArrayList<VehicleTrackingData> points = helper.points;
        if (!points.isEmpty()) {
            // A single point is always used, whatever routeIndex is.
            if (points.size() == 1) {
                currentData = points.get(0);
            } else {
                if (points.size() > helper.routeIndex) {
                    currentData = points.get(helper.routeIndex);
                } else {
                    currentData = (VehicleTrackingData) ListUtils.getFromEnd(1, points);
                }
            }
        } else {
            currentData = null;
        }
        // The panel shows the chosen point before the marker starts moving toward it.
        updateVehicleInfo();

        // For a non-negative routeIndex this branch implies a non-empty list, so currentData was
        // set above. The marker must already exist.
        if (points.size() > helper.routeIndex) {
            // A move already in progress is left to finish; this call then does nothing more.
            if (markerAnimator != null && markerAnimator.isRunning()) {
                return;
            }
            final LatLng from = vehicleMarker.getPosition();
            final LatLng to = currentData.getLatLng();
            final VehicleTrackingAnimatorListener animatorListener = new VehicleTrackingAnimatorListener(this, helper, 0);
            // Haversine distance in metres between the two positions
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double deltaLng = fromLng - Math.toRadians(to.longitude);
            double sinHalfLat = Math.sin((fromLat - toLat) * 0.5);
            double sinHalfLng = Math.sin(deltaLng * 0.5);
            double cosTerm = Math.cos(fromLat) * (sinHalfLng * sinHalfLng);
            double distance = Math.asin(Math.sqrt(Math.cos(toLat) * cosTerm + sinHalfLat * sinHalfLat)) * 2.0 * 6.371009E6;
            // Moves of 0.1 m or less skip the animation and fire the end callback directly with a
            // null animator.
            if (distance <= 0.1) {
                animatorListener.onAnimationEnd(null);
                markerAnimator = null;
            } else {
                // Duration is the travel time at 40 km/h, clamped to 500 to 3000 ms. For example,
                // 10 m gives 0.01 km / 40 × 3,600,000 = 900 ms; 2 m gives 180 and is raised to
                // 500; 100 m gives 9000 and is cut to 3000.
                markerAnimator = ValueAnimator.ofFloat(0, 1);
                double dist = distance;
                dist = (dist / 1000);
                float speed = 40;
                dist = (dist / speed) * 60 * 60 * 1000;
                if (dist == 0 || dist < 500) {
                    dist = 500;
                }
                if (dist > 3000) {
                    dist = 3000;
                }
                markerAnimator.setDuration((long) dist);
                LatLngInterpolator interpolator = new LatLngInterpolator(20);
                // Linear timing keeps a constant pace. The update listener moves the marker from
                // the start position to the target on each frame, and animatorListener also
                // receives the animator's lifecycle events.
                markerAnimator.setInterpolator(new LinearInterpolator());
                markerAnimator.addListener(animatorListener);
                markerAnimator.addUpdateListener(new MarkerUpdateListener(interpolator, from, to, vehicleMarker, animatorListener));
                markerAnimator.start();
            }
        } else {
            // Reached when routeIndex is not below the list size. The marker jumps straight to
            // currentData, which is the last point, or stays put when the list is empty.
            if (currentData != null) {
                vehicleMarker.setPosition(currentData.getLatLng());
            }
            // Bearing is 0 for no points and the point's orientation for one point. Otherwise it
            // comes from MapGeometry.bearing over the last two points. If that fails, 0 is kept
            // and the exception goes to Crashlytics.
            double bearing = 0;
            try {
                bearing = points.isEmpty() ? 0 : points.size() == 1 ? points.get(0).getOrientation() : MapGeometry.bearing(points.get(points.size() - 2).getLatLng(), points.get(points.size() - 1).getLatLng());
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception e2) {
                    Log.e("CrashlyticsLogger", "Failed to log exception", e2);
                }
            }
            vehicleMarker.setRotation((float) bearing);
        }
    }
}
