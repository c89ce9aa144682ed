package m;

/**
 * Stand-in for the action menu view's state that MultiCallback's kind 27 reads (the served appcompat keeps these private): the item-click listener B and the menu callback w.
 */
public class ActionMenuView {
    public n_2 B;
    public l.k_2 w;
}
