/*
 * Stand-in for an immutable list: a copy of the given elements that cannot be changed.
 */
package collect;

import java.util.List;

public class FrozenList extends java.util.AbstractList {
    public static final ListCursor EMPTY_CURSOR = new ListCursor();
    private final Object[] elements;

    public FrozenList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Null elements are kept here, where Guava's ImmutableList.copyOf throws NullPointerException.
     */
    public static FrozenList copyOf(List list) {
        return new FrozenList(list.toArray());
    }

    public static FrozenList fromArray(int count, Object[] array) {
        Object[] copy = new Object[count];
        System.arraycopy(array, 0, copy, 0, count);
        return new FrozenList(copy);
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
