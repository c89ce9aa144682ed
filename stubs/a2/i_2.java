package a2;

import l.m_2;

/**
 * Stand-in for the toolbar's shrunk menu callback: told when the menu changes.
 */
public interface i_2 {
    void h(m_2 menu);
}
