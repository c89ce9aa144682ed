/*
 * Animator update listener that puts a map marker at the point the interpolator gives for the
 * animation's current fraction, between fixed from and to positions. Each frame is computed afresh
 * from those two ends, so at fraction 1 the marker sits on to.
 */
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves the vehicle marker along its animation, from one reported position to the next.
 */
public final class MarkerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LatLngInterpolator evaluator;
    public final LatLng from;
    public final LatLng to;
    public final Marker marker;
    public final Animator.AnimatorListener endListener;

    public MarkerUpdateListener(LatLngInterpolator evaluator, LatLng from, LatLng to, Marker marker, Animator.AnimatorListener endListener) {
        this.evaluator = evaluator;
        this.from = from;
        this.to = to;
        this.marker = marker;
        this.endListener = endListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction is the fraction after the animator's own time interpolator, so any
        // easing set on the animator shapes the marker's motion too.
        marker.setPosition(evaluator.interpolate(animation.getAnimatedFraction(), from, to));
    }
}
