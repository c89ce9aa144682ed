// Stand-in for the shrunk name of Aztec's text-change event, as the library copy in
// app.listeners.InputTextWatcher (type 1) reaches it: a snapshot of the text before a change, the
// change's start, removed and added lengths, and whether the change altered anything.
package xf;

public class j_2 {
    /** The text after the change. */
    public CharSequence a;
    /** Characters removed. */
    public int b;
    /** Where the change starts. */
    public int c;
    /** Characters added. */
    public int d;
    /** Set by a(): where the change starts. */
    public int e;
    /** Set by a(): characters removed. */
    public int j;
    /** The text before the change. */
    public final String before;
    public final int flags;

    public j_2() {
        this("", 0);
    }

    public j_2(String before, int flags) {
        this.before = before;
        this.flags = flags;
    }

    public void a() {
        e = c;
        j = b;
    }

    /**
     * True when the change left the text as it was.
     */
    public boolean b() {
        return a != null && before.contentEquals(a);
    }
}
