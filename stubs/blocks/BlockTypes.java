/*
 * Stand-in for the markdown parser's block-type tables that WebSocketHandshake.build reads: the
 * core block types and the factory for each type.
 */
package blocks;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class BlockTypes {
    public static final LinkedHashSet coreTypes = new LinkedHashSet();
    public static final Map factoriesByType = new HashMap();
}
