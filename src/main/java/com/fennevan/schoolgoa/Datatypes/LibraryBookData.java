/*
 * Gson model of a library book, Serializable, with the short JSON keys bn and avail mapped to
 * descriptive fields.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LibraryBookData implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * Active only when status is "1". Any other value reads as inactive, and a null status throws
     * NullPointerException.
     */
    public boolean isActive() {
        return status.equalsIgnoreCase("1");
    }

    @SerializedName("status")
    private String status;

    @SerializedName("bn")
    private String bookName;

    @SerializedName("author")
    private String author;

    @SerializedName("avail")
    private String availableLabel;

    public String getAuthor() {
        return author;
    }

    public String getAvailableLabel() {
        return availableLabel;
    }

    public String getBookName() {
        return bookName;
    }



}
