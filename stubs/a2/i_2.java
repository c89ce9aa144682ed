/*
 * Stand-in for the toolbar's shrunk menu callback: told when the menu changes.
 */
package a2;

import l.m_2;

public interface i_2 {
    void h(m_2 menu);
}
