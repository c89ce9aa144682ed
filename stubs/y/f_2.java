/*
 * Stand-in for a constraint-set entry as the XML loader fills it: view id a, its layout d (flags a, c0), and the property groups b, c, e, each read from attributes; f holds custom attributes.
 */
package y;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class f_2 {
    public int a;
    public Group b = new Group();
    public Group c = new Group();
    public Group d = new Group();
    public Group e = new Group();
    public final HashMap f = new HashMap();

    /** A group of constraint properties read from XML attributes. */
    public static class Group {
        public boolean a;
        public int c0;
        public final java.util.List<AttributeSet> read = new java.util.ArrayList<>();

        /**
         * Only records the attribute set; ConstraintLayout's groups read their values from it.
         */
        public void a(Context context, AttributeSet attrs) {
            read.add(attrs);
        }
    }
}
