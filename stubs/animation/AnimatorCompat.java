/*
 * Stand-in for the compat helper FrameAnimationState calls: sets the animator's auto-cancel flag.
 */
package animation;

import android.animation.ObjectAnimator;

public final class AnimatorCompat {
    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
