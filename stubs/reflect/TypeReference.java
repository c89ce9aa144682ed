/*
 * Stand-in for a JSON type token: the type and its raw class.
 */
package reflect;

import java.lang.reflect.Type;

public class TypeReference {
    public final Type type;
    public final Class rawType;

    public TypeReference(Type type, Class rawType) {
        this.type = type;
        this.rawType = rawType;
    }
}
