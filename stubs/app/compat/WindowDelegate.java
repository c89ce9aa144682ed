/*
 * Stand-in for the appcompat window delegate: its window and closeMenu for a panel menu.
 */
package app.compat;

import android.view.Window;
import app.menu.MenuModel;

public class WindowDelegate {
    public Window window;
    public MenuModel closedMenu;

    public void closeMenu(MenuModel menu) {
        closedMenu = menu;
    }
}
