// Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database is not served here):
// told the value at a location when it is added and after every change there.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
