/*
 * Stand-in for the shrunk fragment menu provider: a is the fragment manager it tells to prepare the menu.
 */
package androidx.fragment.app;

import l.m_2;

public class u0_2 implements n0.r_2 {
    public Dispatcher a = new Dispatcher();

    /** Prepares a menu (s). */
    public static class Dispatcher {
        public void s(m_2 menu) {
        }
    }
}
