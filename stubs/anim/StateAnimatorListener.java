package anim;

import android.animation.Animator;

/**
 * Stand-in for the state-list animator's listener that WebSocketHandshake adds to each animator.
 */
public interface StateAnimatorListener extends Animator.AnimatorListener {
}
