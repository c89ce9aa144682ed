package app.common;

/**
 * Stand-in for the media util's binary searches over a sorted long array: floor = last index below the value, ceil = first index above it (inclusive also accepts equal); -1 when there is none.
 */
public final class ArrayUtils {
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int result = -1;
        for (int lo = 0, hi = array.length - 1; lo <= hi; ) {
            int mid = (lo + hi) >>> 1;
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                result = mid;
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return result;
    }

    /**
     * No match gives -1 here, where ExoPlayer's ceil gives the array's length.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int result = -1;
        for (int lo = 0, hi = array.length - 1; lo <= hi; ) {
            int mid = (lo + hi) >>> 1;
            if (array[mid] > value || (inclusive && array[mid] == value)) {
                result = mid;
                hi = mid - 1;
            } else {
                lo = mid + 1;
            }
        }
        return result;
    }
}
