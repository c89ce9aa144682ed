package animation;

import android.animation.ObjectAnimator;

/**
 * Stand-in for the compat helper FrameAnimationState calls: sets the animator's auto-cancel flag.
 */
public final class AnimatorCompat {
    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
