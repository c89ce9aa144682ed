/*
 * Mutable username and password pair with plain getters and setters; the fields are
 * package-private, so classes in this package can reach them directly.
 */
package com.fennevan.schoolgoa.Datatypes;

public class UsernamePassword {

    String username;
    String password;

    public final String getPassword() {
        return password;
    }

    public final String getUsername() {
        return username;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

}
