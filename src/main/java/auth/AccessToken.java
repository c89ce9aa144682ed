/*
 * Wraps one token string; equality and hash depend on the token alone, and toString lists it
 * through TaggedHelper under the name "token".
 */
package auth;

import com.google.android.gms.common.internal.h0_2;

import app.core.TaggedHelper;

import java.util.Arrays;

public final class AccessToken {

    public String token;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccessToken)) {
            return false;
        }
        AccessToken o = (AccessToken) other;
        return h0_2.l(token, o.token);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array of the token keeps the hash in step with equals.
        return Arrays.hashCode(new Object[] {token});
    }

    @Override
    public String toString() {
        TaggedHelper helper = new TaggedHelper(this);
        helper.addParam(token, "token");
        return helper.toString();
    }
}
