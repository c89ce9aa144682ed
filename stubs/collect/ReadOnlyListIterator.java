/*
 * Stand-in for an immutable list's iterator.
 */
package collect;

import java.util.List;

public class ReadOnlyListIterator {
    private final List elements;
    private int index;

    public ReadOnlyListIterator(List elements, int index) {
        this.elements = elements;
        this.index = index;
    }

    public boolean hasNext() {
        return index < elements.size();
    }

    /**
     * Past the end this throws IndexOutOfBoundsException, where Guava throws
     * NoSuchElementException.
     */
    public Object next() {
        return elements.get(index++);
    }
}
