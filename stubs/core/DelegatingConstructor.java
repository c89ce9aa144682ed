/*
 * Stand-in for the JSON library's no-argument-constructor creator: it invokes the class's constructor (the int is a merge tag).
 */
package core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;

public class DelegatingConstructor implements construct.ObjectConstructor {
    public final AccessibleObject constructor;
    public final int kind;

    public DelegatingConstructor(AccessibleObject constructor, int kind) {
        this.constructor = constructor;
        this.kind = kind;
    }

    public Object createCollection() {
        try {
            return ((Constructor) constructor).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        }
    }
}
