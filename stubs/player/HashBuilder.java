/*
 * Stand-in for the compound-hash builder: the hash text, ranges closed at split points, the current and last leaf depth, and the path at a depth.
 */
package player;

import hashing.SplitStrategy;
import java.util.ArrayList;
import java.util.List;
import snapshot.ChildKey;

public class HashBuilder {
    public Object hashText = new StringBuilder();
    public Object splitStrategy = new SplitStrategy();
    public int currentDepth;
    public int lastLeafDepth;
    public boolean needsComma;
    public boolean inRange;
    public final List<String> hashes = new ArrayList<>();
    public final List<KeyPath> paths = new ArrayList<>();

    public void ensureRange() {
        // This only sets the flag, while the library's builder also starts the range text here.
        inRange = true;
    }

    public void endRange() {
        // This stores the raw text and no path, while the library's builder stores the text's hash
        // plus the last leaf path.
        hashes.add(hashText.toString());
        hashText = new StringBuilder();
        inRange = false;
    }

    public KeyPath pathAt(int depth) {
        return depth < paths.size() ? paths.get(depth) : new KeyPath();
    }

    /** A path of child keys. */
    public static class KeyPath {
        public final List<ChildKey> keys = new ArrayList<>();

        public boolean isEmpty() {
            return keys.isEmpty();
        }

        public ChildKey getBack() {
            return keys.get(keys.size() - 1);
        }
    }
}
