/*
 * Stand-in for the state-list animator's listener that WebSocketHandshake adds to each animator.
 */
package anim;

import android.animation.Animator;

public interface StateAnimatorListener extends Animator.AnimatorListener {
}
