// Stand-in for the shrunk name of CircularProgressDrawable's Ring, as the library copy in
// app.listeners.VehicleTrackingAnimatorListener (default kind) reaches it.
package t1;

public class c_2 {
    /** Start, end and rotation now. */
    public float e, f, g;
    /** Start, end and rotation at the cycle's start. */
    public float k, l, m;
    /** Colours cycled through, and the index of the current one. */
    public int[] i = new int[]{0xFF000000};
    public int j;
    /** Whether the arrow shows. */
    public boolean n;

    public void a(int index) {
        this.j = index;
    }
}
