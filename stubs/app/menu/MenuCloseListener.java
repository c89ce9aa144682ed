package app.menu;

/**
 * Stand-in for the menu presenter callback type CallbackHub implements.
 */
public interface MenuCloseListener {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel menu);
}
