/*
 * Stand-in for the options list of encoded strings built from byte strings.
 */
package app.bytes;

import java.util.Arrays;
import java.util.List;

public final class ByteStrings {
    public static List of(ByteString... strings) {
        return Arrays.asList(strings.clone());
    }
}
