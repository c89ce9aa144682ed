package reflect;

import java.lang.reflect.Type;

/**
 * Stand-in for a JSON type token: the type and its raw class.
 */
public class TypeReference {
    public final Type type;
    public final Class rawType;

    public TypeReference(Type type, Class rawType) {
        this.type = type;
        this.rawType = rawType;
    }
}
