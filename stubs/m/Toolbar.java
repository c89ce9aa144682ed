/*
 * Stand-in for the toolbar's state that MultiCallback reads (the served appcompat keeps these private): the menu host H, the menu callback J, the menu view a with its presenter u, and the menu callback P.
 */
package m;

import android.view.MenuItem;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public MenuHost H = new MenuHost();
    public q3_2 J;
    public MenuView a = new MenuView();
    public a2.i_2 P;

    /** The menu providers of the toolbar. */
    public static class MenuHost {
        public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();

        public boolean a(MenuItem item) {
            // Always false without asking the providers in b, unlike androidx's MenuHostHelper.
            return false;
        }
    }

    /** The toolbar's action menu view. */
    public static class MenuView {
        public k_2 u;
    }
}
