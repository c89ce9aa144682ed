/*
 * Stand-in for the shrunk options builder that AppServiceHub.f copies (X), sets a value on (c0) and flags (e).
 */
package ia;

import java.util.HashMap;
import com.google.android.gms.internal.measurement.o_2;

public abstract class s_2 {
    public Object e = new HashMap();

    public abstract s_2 X();

    public abstract void c0(String key, o_2 value);
}
