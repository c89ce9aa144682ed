// Stand-in for kbeanie MultiPicker's ChosenImage (MultiPicker is not served here): one picked image;
// thumbnailPath is a copy scaled down to at most 512 px a side (null when the image can't be decoded).
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {

    private String thumbnailPath;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
