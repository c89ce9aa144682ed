package recycler;

/**
 * Stand-in for a staggered grid full-span item: its position.
 */
public class FullSpanItem {
    public int position;
}
