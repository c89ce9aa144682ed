package construct;

/**
 * Stand-in for the object-constructor type that TypedHolder.createConstructorFor returns; the
 * copies call no member of it.
 */
public interface ObjectConstructor {
}
