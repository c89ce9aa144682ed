// Stand-in for the shrunk name of swiperefreshlayout's CircularProgressDrawable, as the library copy
// in app.listeners.VehicleTrackingAnimatorListener (default kind) reaches it.
package t1;

public class d_2 {
    /** Rotation count: whole turns so far. */
    public float f;
    /** Finishing: the current turn is the last one. */
    public boolean g;

    /**
     * Applies the animation at interpolated time t to ring; lastFrame marks the end of a cycle, which
     * takes the ring to its end values.
     */
    public void a(float t, c_2 ring, boolean lastFrame) {
        if (lastFrame) {
            ring.e = ring.k + (ring.l - ring.k) * t;
        }
    }
}
