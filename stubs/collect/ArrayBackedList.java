package collect;

/**
 * Stand-in for the array-backed immutable list; EMPTY has no elements.
 */
public class ArrayBackedList extends FrozenList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);

    public ArrayBackedList(Object[] elements) {
        super(elements);
    }
}
