/*
 * Mutable descriptor for a file download: the URL, the local path, an id, a class type and a file
 * name. It can check whether the local file is readable.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import java.io.File;

public class FileDownload {
    String url;
    String path;
    String id;
    String classType;

    public final String getUrl() {
        return url;
    }

    /**
     * replaceAll treats "/" as a regex matching each slash, so "a/b/c" becomes "abc". The URL must
     * be non-null.
     */
    public final String getUrlWithoutSlashes() {
        return url.replaceAll("/", "");
    }

    public final String getPath() {
        return path;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setClassType(String classType) {
        this.classType = classType;
    }

    public final String getClassType() {
        return classType;
    }

    /**
     * Returns false for a null or empty path. Otherwise the path must exist, be a regular file
     * rather than a directory, and be readable.
     */
    public final boolean isValidFile() {
        if (TextUtils.isEmpty(path))
            return false;

        File file = new File(path);

        return (file.exists() && file.isFile() && file.canRead());
    }

    String fileName;

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getFileName() {
        return fileName;
    }
}
