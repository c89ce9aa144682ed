package app.drawable.state;

import android.graphics.drawable.Animatable;

import transition.Transition;
import vector.VectorAnimatable;

/**
 * Adapts an Animatable to Transition. Mode 0 calls it directly. Any other mode requires a
 * VectorAnimatable and calls it through that type.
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
                ((VectorAnimatable) animatable).start();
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
                ((VectorAnimatable) animatable).stop();
                break;
        }
    }
}
