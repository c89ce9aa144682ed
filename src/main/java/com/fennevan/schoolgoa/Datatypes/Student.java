/*
 * Models one student record that Gson reads by JSON key, plus three local attendance flags.
 * Attendance moves through an integer code: setAttendanceStatus writes the flags, and
 * getAttendanceStatus, isPresent, isNaOrLate and isNotApplicable read them back.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Student {

    @SerializedName(value = "student_id")
    private String studentId;

    @SerializedName(value = "first_name")
    private String firstName;

    @SerializedName(value = "last_name")
    private String lastName;

    @SerializedName(value = "classes_id")
    private String classesId;

    @SerializedName(value = "section_id")
    private String sectionId;

    @SerializedName(value = "roll_no")
    private String rollNo;

    @SerializedName(value = "reg_number")
    private String regNumber;

    @SerializedName(value = "class_name")
    private String className;

    @SerializedName(value = "section")
    private String section;

    @SerializedName(value = "updated_date")
    private String updatedDate;

    @SerializedName(value = "father_name")
    private String fatherName;

    private boolean isPresent = true;
    private boolean isNa = false;
    private boolean isLate = false;

    @SerializedName(value = "vh_no")
    private String vechicleNumber;

    @SerializedName(value = "vh_route")
    private String vechicleRoute;

    @SerializedName(value = "subject_ids")
    private ArrayList<String> subjectIds;

    /**
     * Checks the flags in the order present, not applicable, late, returning 1, 2 or 3, or 0 when
     * all are false. setAttendanceStatus sets at most one flag, so the order only matters if the
     * flags were set some other way.
     */
    public final int getAttendanceStatus() {
        if(isPresent) return 1;
        if(isNa) return 2;
        if(isLate) return 3;
        else return 0;
    }

    public final String getClassName() {
        return className;
    }

    public final String getClassesId() {
        return classesId;
    }

    /**
     * String concatenation turns a null part into the text "null"; for example, first name "A"
     * with no last name gives "A null".
     */
    public final String getFullName() {
        return firstName + " " + lastName;
    }

    public final String getDisplayName() {
        return firstName + " " + lastName ;
    }

    public final String getRollNo() {
        return rollNo;
    }

    public final String getSection() {
        return section;
    }

    public final String getSectionId() {
        return sectionId;
    }

    public final String getStudentId() {
        return studentId;
    }

    public final ArrayList getSubjectIds() {
        return subjectIds;
    }

    /**
     * Gives an empty string when no vehicle number was read, so callers can compare or search
     * without a null check.
     */
    public final String getVehicleNumberLower() {
        return (vechicleNumber != null) ? vechicleNumber.toLowerCase() : "";
    }

    public final boolean isPresent() { return isPresent; }
    public final boolean isNaOrLate() {
        return isNa || isLate;
    }

    /**
     * Sets each flag from its own equality test, so at most one ends up true. Any code outside 1
     * to 3, such as 0, clears all three, and getAttendanceStatus then returns 0.
     */
    public final void setAttendanceStatus(int status) {
        isPresent = (status == 1) ;
        isNa = (status == 2);
        isLate = (status == 3);
    }

    @Override
    public final String toString() {
        return "Student{" +
                "studentId='" + studentId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", classesId='" + classesId + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", rollNo='" + rollNo + '\'' +
                ", regNumber='" + regNumber + '\'' +
                ", className='" + className + '\'' +
                ", section='" + section + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", fatherName='" + fatherName + '\'' +
                ", isPresent=" + isPresent +
                ", isNa=" + isNa +
                ", isLate=" + isLate +
                '}';
    }

    public final boolean isNotApplicable() {
        return isNa;
    }

    /**
     * Class name and section, e.g. "V A".
     */
    public final String getClassSection() {
        return getClassName() + " " + getSection();
    }
}
