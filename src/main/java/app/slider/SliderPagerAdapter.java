package app.slider;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class SliderPagerAdapter extends y1.a_2 {
    public ArrayList slides;

    @Override
    public final void a(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public final int c() {
        return slides.size();
    }

    @Override
    public final int d() {
        return -2;
    }

    @Override
    public final boolean g(View view, Object object) {
        // The view itself is the page key returned by f, so matching by identity is enough.
        return view == object;
    }

    @Override
    public final Object f(int position, ViewGroup viewGroup) {
        // Each call builds the slide's view, attaches it to the container and returns it as the
        // key that a() later removes.
        View view = ((com.daimajia.slider.library.SliderTypes.BaseSliderView) slides.get(position)).getView();
        viewGroup.addView(view);
        return view;
    }
}
