package f;

import android.view.Window;

/**
 * Stand-in for the shrunk appcompat delegate whose window callback f gets the selected menu items.
 */
public class p0_2 {
    public Window.Callback f;
}
