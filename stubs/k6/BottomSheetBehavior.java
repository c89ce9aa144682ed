package k6;

/**
 * Stand-in for the bottom sheet behaviour's inset state the copy reads (the served material 1.2.1 keeps these private): the inset top w, the bottom inset v and gesture inset m, the fit flags o, p, q, s, t, u, and I() to update the peek height.
 */
public class BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekHeightUpdates;

    /**
     * Only counts calls; the real one recomputes the peek height.
     */
    public void I() {
        peekHeightUpdates++;
    }
}
