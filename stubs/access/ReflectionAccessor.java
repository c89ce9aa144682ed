/*
 * Stand-in for the reflection accessor the object-constructor copy uses to open a non-public
 * no-argument constructor.
 */
package access;

import java.lang.reflect.AccessibleObject;

public class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = new ReflectionAccessor();

    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
