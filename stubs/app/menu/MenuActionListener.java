/*
 * Stand-in for the menu builder callback type CallbackHub implements.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuActionListener {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChanged(MenuModel menu);
}
