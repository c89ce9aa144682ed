/*
 * Stand-in for the constraint set the XML loader fills: constraints by view id c; d reads one entry's id from the attributes.
 */
package y;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class k_2 {
    public final HashMap c = new HashMap();

    /**
     * Reads only the id; ConstraintSet reads every attribute.
     */
    public static f_2 d(Context context, AttributeSet attrs) {
        f_2 constraint = new f_2();
        constraint.a = attrs.getIdAttributeResourceValue(-1);
        return constraint;
    }
}
