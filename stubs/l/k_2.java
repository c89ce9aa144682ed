/*
 * Stand-in for the shrunk menu builder callback: an item selected (r) and a menu mode change (h).
 */
package l;

import android.view.MenuItem;

public interface k_2 {
    boolean r(m_2 menu, MenuItem item);

    void h(m_2 menu);
}
