/*
 * Serializable gallery album mapped from JSON by Gson annotations. Only the gallery name and the
 * list of file entries are exposed; the id, date and status are filled but never read here.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Album implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("gallery")
    private String gallery;

    @SerializedName("updated_date")
    private String updatedDate;

    @SerializedName("status")
    private Integer status;

    @SerializedName("gallery_files")
    private List<String> galleryFiles = null;

    public final String getGallery() {
        return gallery;
    }

    /**
     * Returns the raw List as deserialized. It is null when the JSON has no gallery_files key.
     */
    public final List getGalleryFiles() {
        return galleryFiles;
    }
}
