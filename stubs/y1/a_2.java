/*
 * Stand-in for the shrunk pager adapter SliderPagerAdapter extends, in its shrunk method shapes: a = destroy an item, c = count, d = item position, g = is the view the page's key, f = build the page at a position in a container.
 */
package y1;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public abstract void a(ViewGroup container, int position, Object object);

    public abstract int c();

    public abstract int d();

    public abstract boolean g(View view, Object object);

    public abstract Object f(int position, ViewGroup container);
}
