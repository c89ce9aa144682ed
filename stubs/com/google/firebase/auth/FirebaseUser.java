// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here): the signed-in user of
// the sign-in stand-in, with a uid made on this device.
package com.google.firebase.auth;

/**
 * Concrete here; the library's FirebaseUser is abstract.
 */
public class FirebaseUser {

    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
