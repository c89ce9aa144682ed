/*
 * Stand-in for the shrunk appcompat delegate whose window callback f gets the selected menu items.
 */
package f;

import android.view.Window;

public class p0_2 {
    public Window.Callback f;
}
