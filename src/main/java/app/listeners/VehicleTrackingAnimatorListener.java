/*
 * Drives two animations, chosen by kind. With kind 0, each finished step appends the next tracked
 * point to the vehicle's route, advances the route index and starts the next marker animation.
 * With any other kind, the repeat and start callbacks update fields of the target and secondary
 * objects.
 */
package app.listeners;

import android.animation.Animator;

import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;
import com.fennevan.schoolgoa.Datatypes.VehicleTrackingData;

public final class VehicleTrackingAnimatorListener
    implements android.animation.Animator.AnimatorListener
{

    @Override
    public final void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch(kind)
        {
        default:
            return;

        case 0:
            VehicleRouteHelper vehiclerouteHelper = (VehicleRouteHelper)secondary;
            // routeIndex starts at 1 and is read before it is advanced, so steps add the points at
            // index 1, then 2, and so on; it must stay below the size of points.
            vehiclerouteHelper.addRoutePoint(((VehicleTrackingData)vehiclerouteHelper.points.get(vehiclerouteHelper.routeIndex)).getLatLng());
            vehiclerouteHelper.routeIndex = 1 + vehiclerouteHelper.routeIndex;
            ((TrackVehicleActivity)target).animateVehicleMarker();
            return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator)
    {
        switch(kind)
        {
        case 0:
            return;

        default:
            t1.d_2 drawable = (t1.d_2)target;
            t1.c_2 ring = (t1.c_2)secondary;
            drawable.a(1.0F, ring, true);
            ring.k = ring.e;
            ring.l = ring.f;
            ring.m = ring.g;
            // The index passed on wraps around the length of i: with j at 2 and a length of 3 it
            // becomes 0.
            ring.a((ring.j + 1) % ring.i.length);
            // When g is set, it is cleared and the animator restarts with a 1332 ms duration;
            // otherwise f grows by 1 on each repeat, and onAnimationStart sets it back to 0.
            if(drawable.g)
            {
                drawable.g = false;
                animator.cancel();
                animator.setDuration(1332L);
                animator.start();
                if(ring.n)
                    ring.n = false;
            } else
            {
                drawable.f = 1.0F + drawable.f;
            }
            return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        switch(kind)
        {
        case 0:
            return;

        default:
            ((t1.d_2)target).f = 0.0F;
            return;
        }
    }

    public final int kind;
    public final Object secondary;
    public final Object target;

    public VehicleTrackingAnimatorListener(Object obj, Object obj1, int i)
    {
        kind = i;
        target = obj;
        secondary = obj1;
    }
}
