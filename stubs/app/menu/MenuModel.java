package app.menu;

/**
 * Stand-in for the appcompat menu builder the menu callbacks are given (it is a Menu).
 */
public abstract class MenuModel implements android.view.Menu {
}
