package app.slider;

import com.daimajia.slider.library.SliderLayout;

import java.util.TimerTask;

public final class SliderTimerTask extends TimerTask {

    public final int action;
    public final SliderLayout layout;

    public SliderTimerTask(SliderLayout sliderLayout, int i) {
        super();
        this.action = i;
        this.layout = sliderLayout;
    }

    @Override
    public final void run() {
        // Action 0 only posts empty message 0 through layout.q; any other action calls c()
        // directly on the timer thread.
        switch (action) {
            case 0:
                layout.q.sendEmptyMessage(0);
                return;
            default:
                layout.c();
                return;
        }
    }
}
