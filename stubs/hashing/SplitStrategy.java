package hashing;

/**
 * Stand-in for the compound-hash split strategy: the minimum text size before a range may close.
 */
public class SplitStrategy {
    public long minSize = 1024;
}
