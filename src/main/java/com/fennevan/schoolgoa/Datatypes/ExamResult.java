/*
 * Serializable, mutable holder for one subject's exam result. It is filled through setters rather
 * than JSON annotations.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.io.Serializable;

public class ExamResult implements Serializable {

    /**
     * Marks and maximum marks are kept as strings exactly as provided. No numeric parsing happens
     * here.
     */
    private String examMarks;
    private String maxMarks;
    private String grade;
    private String subject;
    private String subjectId;
    /**
     * An integer flag read through getShowGrade. It is 0 until set, and this class never checks
     * its value.
     */
    private int showGrade;

    public final String getExamMarks() {
        return examMarks;
    }

    public final void setExamMarks(String examMarks) {
        this.examMarks = examMarks;
    }

    public final String getMaxMarks() {
        return maxMarks;
    }

    public final void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public final String getGrade() {
        return grade;
    }

    public final void setGrade(String grade) {
        this.grade = grade;
    }

    public final String getSubject() {
        return subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * subjectId can be set, but this class has no getter for it.
     */
    public final void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public final void setShowGrade(int showGrade) {
        this.showGrade = showGrade;
    }

    public final int getShowGrade() {
        return showGrade;
    }
}
