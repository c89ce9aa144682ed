package d8;

/**
 * Stand-in for the database's shrunk repo: its log wrapper j, its connection d, its sync tree m and context c; f raises events at a path, d posts a list of events.
 */
public class j_2 {
    public Object j;
    public Object d;
    public Object m;
    public Object c;
    public final java.util.List<Object> raisedPaths = new java.util.ArrayList<>();
    public final java.util.List<Object> postedEvents = new java.util.ArrayList<>();

    public void f(i9.f_2 path) {
        raisedPaths.add(path);
    }

    public void d(java.util.List events) {
        postedEvents.addAll(events);
    }
}
