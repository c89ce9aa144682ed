package factors;

/**
 * Stand-in for a stored user's phone second factor.
 */
public class PhoneFactorInfo {
    public final String uid;
    public final String displayName;
    public final String phoneNumber;
    public final long enrollmentTimestamp;

    public PhoneFactorInfo(String uid, String displayName, String phoneNumber, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}
