package app.slider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class SliderPagerAdapter extends PagerAdapter {
    public ArrayList slides;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return slides.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The view itself is the page key returned by instantiateItem, so matching by identity is
        // enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Each call builds the slide's view, attaches it to the container and returns it as the
        // key that destroyItem later removes.
        View view = ((com.daimajia.slider.library.SliderTypes.BaseSliderView) slides.get(position)).getView();
        viewGroup.addView(view);
        return view;
    }
}
