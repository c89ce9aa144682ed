/*
 * Stand-in for the toolbar action bar: its window callback and its decor toolbar (whether the menu shows).
 */
package app.compat;

import android.view.Window;

public class ToolbarHost {
    public Window.Callback windowCallback;
    public Decor decor = new Decor();

    /** The decor that wraps the toolbar. */
    public static class Decor {
        public DecorToolbar toolbar = new DecorToolbar();
    }

    /** The decor toolbar: whether its overflow menu is showing. */
    public static class DecorToolbar {
        public boolean menuShowing;

        public boolean isMenuShowing() {
            return menuShowing;
        }
    }
}
