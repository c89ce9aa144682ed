/*
 * Stand-in for an immutable copy of a collection, iterated from an index.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ImmutableSequence {
    private final List elements;

    public ImmutableSequence(List elements) {
        this.elements = elements;
    }

    public static ImmutableSequence copyOf(Collection collection) {
        return new ImmutableSequence(Collections.unmodifiableList(new ArrayList(collection)));
    }

    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(elements, index);
    }
}
