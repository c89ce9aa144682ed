/*
 * Stand-in for the frame interpolator FrameAnimationState fills: given each frame's duration, it
 * maps the animation's elapsed fraction to the fraction of frames shown.
 */
package app.drawable.state;

import android.animation.TimeInterpolator;

public class FrameDurationInterpolator implements TimeInterpolator {
    public int[] frameTimes;
    public int frameCount;
    public int totalDuration;

    @Override
    public float getInterpolation(float input) {
        int remaining = (int) (input * totalDuration + 0.5f);
        int frame = 0;
        while (frame < frameCount && remaining >= frameTimes[frame]) {
            remaining -= frameTimes[frame];
            frame++;
        }
        float partial = frame < frameCount ? remaining / (float) totalDuration : 0;
        return frame / (float) frameCount + partial;
    }
}
