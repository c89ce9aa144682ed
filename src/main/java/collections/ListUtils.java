/*
 * Fetches list elements by counting back from the end.
 */
package collections;

import java.util.List;

/**
 * List lookups the screens share.
 */
public final class ListUtils {

    /**
     * The element n places from the end: getFromEnd(1, list) is the last one.
     */
    public static Object getFromEnd(int n, List list) {
        // n must lie between 1 and size; 0, or anything above size, makes List.get throw
        // IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }
}
