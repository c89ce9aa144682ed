package auth;

/**
 * Stand-in for one provider's info of a stored user.
 */
public class UserInfoEntry {
    public final String userId;
    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String displayName;
    public final String photoUrl;
    public final boolean isEmailVerified;
    public final String rawUserInfo;

    public UserInfoEntry(String userId, String providerId, String email, String phoneNumber, String displayName, String photoUrl, boolean isEmailVerified, String rawUserInfo) {
        this.userId = userId;
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.isEmailVerified = isEmailVerified;
        this.rawUserInfo = rawUserInfo;
    }
}
