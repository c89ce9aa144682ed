/*
 * Holds the parts of a homework PDF: three header texts fixed at construction, plus a title and a
 * list of image paths that are filled in afterwards.
 */
package com.fennevan.schoolgoa.Utils;

import java.util.ArrayList;

/**
 * What a homework PDF is made of: the header texts, the title (folder) and the image files, one
 * page each.
 */
public final class PdfData {
    public final String className;
    public final String subjectName;
    public final String dateText;
    public String title;
    /**
     * Starts empty rather than null, so paths can be added at once; the list order is the order of
     * the images.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public PdfData(String className, String subjectName, String dateText) {
        this.className = className;
        this.subjectName = subjectName;
        this.dateText = dateText;
    }
}
