/*
 * Stand-in for the JSON library's last-resort creator for classes without a no-argument constructor; this build has no unsafe allocator, so it refuses.
 */
package unsafe;

import java.lang.reflect.Type;

public class UnsafeConstructor implements construct.ObjectConstructor {
    public final Type type;
    public final Class rawType;

    public UnsafeConstructor(Type type, Class rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    /**
     * Always throws; Gson first tries allocating without a constructor.
     */
    public Object createCollection() {
        throw new RuntimeException("Unable to invoke no-args constructor for " + type + ". Registering an InstanceCreator with Gson for this type may fix this problem.");
    }
}
