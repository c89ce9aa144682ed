// Stand-in for kbeanie MultiPicker's ChosenFile (MultiPicker is not served here): one picked file. The
// picker fills queryUri (where it was picked from), directoryType and type; FileProcessorThread copies
// it and fills originalPath (the copy), mimeType, size, displayName and success.
package com.kbeanie.multipicker.api.entity;

public class ChosenFile {

    private String queryUri;
    private String originalPath;
    private String mimeType;
    private long size;
    private String displayName;
    private String directoryType;
    private String type;
    private boolean success;

    public String getQueryUri() {
        return queryUri;
    }

    public void setQueryUri(String queryUri) {
        this.queryUri = queryUri;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The Environment.DIRECTORY_* folder kind the file belongs with. */
    public String getDirectoryType() {
        return directoryType;
    }

    public void setDirectoryType(String directoryType) {
        this.directoryType = directoryType;
    }

    /** "file" or "image". */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + queryUri + " -> " + originalPath + ", " + mimeType + ", " + size + " bytes, success=" + success + "}";
    }
}
