package com.google.android.material.sidesheet;

/**
 * Stand-in for the side-sheet behaviour's sizes that MultiCallback reads (m, l, n; the served material 1.2.1 has no side sheet).
 */
public class SideSheetBehavior {
    public int m;
    public int l;
    public int n;
}
