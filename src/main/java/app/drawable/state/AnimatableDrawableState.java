package app.drawable.state;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import transition.Transition;

/**
 * Adapts an Animatable to Transition. Mode 0 calls it directly. Any other mode requires a
 * vector drawable of type AnimatedVectorDrawableCompat and calls it through that type.
 */
public final class AnimatableDrawableState extends Transition {

    public final Animatable animatable;
    public final int mode;

    public AnimatableDrawableState(Animatable animatable, int mode) {
        this.mode = mode;
        this.animatable = animatable;
    }

    @Override
    public void start() {
        switch (mode) {
            case 0:
                animatable.start();
                break;
            default:
                ((AnimatedVectorDrawableCompat) animatable).start();
                break;
        }
    }

    @Override
    public void stop() {
        switch (mode) {
            case 0:
                animatable.stop();
                break;
            default:
                ((AnimatedVectorDrawableCompat) animatable).stop();
                break;
        }
    }
}
