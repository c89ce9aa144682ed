/*
 * Plays an AnimationDrawable's frames by animating its "currentIndex" property from the first to
 * the last frame, in either order. The animator's duration is the sum of the frame durations, and
 * a FrameDurationInterpolator that holds each frame's time shapes its progress. start, stop and
 * reverse pass through to that animator.
 */
package app.drawable.state;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import transition.Transition;

public final class FrameAnimationState extends Transition {

    public final boolean reversible;
    public final ObjectAnimator animator;

    public FrameAnimationState(AnimationDrawable drawable, boolean isRtlFrames, boolean reversible) {
        int numberOfFrames = drawable.getNumberOfFrames();
        int frame = 0;
        // With isRtlFrames the index runs from the last frame down to 0. For three frames of 100,
        // 200 and 300 ms, times becomes 300, 200, 100, the total is 600, and the index animates
        // from 2 to 0.
        int firstFrame = isRtlFrames ? numberOfFrames - 1 : 0;
        int lastFrame = isRtlFrames ? 0 : numberOfFrames - 1;
        FrameDurationInterpolator frameInterpolator = new FrameDurationInterpolator();
        int frameCount = drawable.getNumberOfFrames();
        frameInterpolator.frameCount = frameCount;
        int[] frameTimes = frameInterpolator.frameTimes;
        if (frameTimes == null || frameTimes.length < frameCount) {
            frameInterpolator.frameTimes = new int[frameCount];
        }
        int[] times = frameInterpolator.frameTimes;
        int totalDuration = 0;
        // Store each frame's duration in playback order and sum them up
        for (; frame < frameCount; frame++) {
            totalDuration += times[frame] = drawable.getDuration(isRtlFrames ? frameCount - frame - 1 : frame);
        }
        frameInterpolator.totalDuration = totalDuration;
        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", new int[]{firstFrame, lastFrame});
        // Starting this animator cancels other ObjectAnimators on the same drawable and property.
        animator.setAutoCancel(true);
        animator.setDuration(frameInterpolator.totalDuration);
        animator.setInterpolator(frameInterpolator);
        this.reversible = reversible;
        this.animator = animator;
    }

    @Override
    public void start() {
        animator.start();
    }


    @Override
    public void stop() {
        // Cancelling leaves the drawable on whatever frame was showing.
        animator.cancel();
    }


    @Override
    public boolean isReversible() {
        return reversible;
    }


    @Override
    public void reverse() {
        animator.reverse();
    }
}
