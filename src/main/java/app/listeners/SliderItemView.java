/*
 * Supplies one slide to the library slider: a frame holding a full-size image, scaled to show the
 * picture whole or cropped to fill, by the kind given at construction. bindEventAndShow from
 * BaseSliderView then fills the image and wires the slide.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * One picture slide: kind 0 a gallery photo shown whole (PhotoDetailActivity), kind 1 an
 * achievement picture filling the slide (AchievementDetailActivity). The title is shown by the
 * screen, not on the slide.
 */
public final class SliderItemView extends BaseSliderView {
    public final int kind;

    public SliderItemView(Context context, int kind) {
        super(context);
        this.kind = kind;
        // Only kind 0 fits the picture whole; any other kind crops to fill.
        setScaleType(kind == 0 ? ScaleType.Fit : ScaleType.CenterCrop);
    }

    @Override
    public final View getView() {
        FrameLayout frame = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindEventAndShow(frame, image);
        return frame;
    }
}
