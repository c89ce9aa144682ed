package auth;

/**
 * Stand-in for a stored user's metadata: last sign-in and creation timestamps.
 */
public class UserMetadataEntry {
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public UserMetadataEntry(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }
}
