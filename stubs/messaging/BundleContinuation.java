package messaging;

/**
 * Stand-in for the messaging continuation that unwraps a reply bundle.
 */
public class BundleContinuation {
    public static final BundleContinuation INSTANCE = new BundleContinuation();
}
