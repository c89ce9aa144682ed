/*
 * Gson target for a video description: provider, title and author details, embed html, size and
 * duration, thumbnails, upload date, numeric id and uri. All fields are private, and the class
 * declares no methods.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class VimeoVideoData {
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "version")
    private String version;
    @SerializedName(value = "provider_name")
    private String providerName;
    @SerializedName(value = "provider_url")
    private String providerUrl;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "author_name")
    private String authorName;
    @SerializedName(value = "author_url")
    private String authorUrl;
    /**
     * Kept as a string, so whatever text the reply sends arrives unconverted.
     */
    @SerializedName(value = "is_plus")
    private String isPlus;
    @SerializedName(value = "account_type")
    private String accountType;
    @SerializedName(value = "html")
    private String html;
    /**
     * The numeric fields use Integer, so an absent or null key stays null instead of becoming 0.
     */
    @SerializedName(value = "width")
    private Integer width;
    @SerializedName(value = "height")
    private Integer height;
    @SerializedName(value = "duration")
    private Integer duration;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "thumbnail_url")
    private String thumbnailUrl;
    @SerializedName(value = "thumbnail_width")
    private Integer thumbnailWidth;
    @SerializedName(value = "thumbnail_height")
    private Integer thumbnailHeight;
    @SerializedName(value = "thumbnail_url_with_play_button")
    private String thumbnailUrlWithPlayButton;
    /**
     * The upload date stays a raw string; no parsing happens here.
     */
    @SerializedName(value = "upload_date")
    private String uploadDate;
    @SerializedName(value = "video_id")
    private Integer videoId;
    @SerializedName(value = "uri")
    private String uri;
}
