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
        // Action 0 only posts the move to the next slide to the layout's thread; any other action
        // calls startAutoCycle() directly on the timer thread.
        switch (action) {
            case 0:
                layout.post(layout::moveNextPosition);
                return;
            default:
                layout.startAutoCycle();
                return;
        }
    }
}
