/*
 * Plain subject holder with an id and a name; the one-argument constructor builds an entry with id
 * "0", the given name, and type left null.
 */
package com.fennevan.schoolgoa.Datatypes;

public class SubjectData {

    private String type;
    private String id;
    private String subject;

    public SubjectData(){}

    public final String getId() {
        return id;
    }

    public final String getSubject() {
        return subject;
    }

    public SubjectData(String subject) {
        this.id = "0";
        this.subject = subject;
    }
}
