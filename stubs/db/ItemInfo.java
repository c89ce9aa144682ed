package db;

/**
 * Stand-in for a recycler item's animation bounds; no member is touched.
 */
public class ItemInfo {
}
