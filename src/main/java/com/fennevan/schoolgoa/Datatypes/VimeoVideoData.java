package com.fennevan.schoolgoa.Datatypes;

import ma.b_2;

/**
 * The numeric fields are boxed Integer, so an unset value stays null instead of 0. isPlus is kept
 * as a string. The class has no accessors.
 */
public class VimeoVideoData {
    @b_2(value = "type")
    private String type;
    @b_2(value = "version")
    private String version;
    @b_2(value = "provider_name")
    private String providerName;
    @b_2(value = "provider_url")
    private String providerUrl;
    @b_2(value = "title")
    private String title;
    @b_2(value = "author_name")
    private String authorName;
    @b_2(value = "author_url")
    private String authorUrl;
    @b_2(value = "is_plus")
    private String isPlus;
    @b_2(value = "account_type")
    private String accountType;
    @b_2(value = "html")
    private String html;
    @b_2(value = "width")
    private Integer width;
    @b_2(value = "height")
    private Integer height;
    @b_2(value = "duration")
    private Integer duration;
    @b_2(value = "description")
    private String description;
    @b_2(value = "thumbnail_url")
    private String thumbnailUrl;
    @b_2(value = "thumbnail_width")
    private Integer thumbnailWidth;
    @b_2(value = "thumbnail_height")
    private Integer thumbnailHeight;
    @b_2(value = "thumbnail_url_with_play_button")
    private String thumbnailUrlWithPlayButton;
    @b_2(value = "upload_date")
    private String uploadDate;
    @b_2(value = "video_id")
    private Integer videoId;
    @b_2(value = "uri")
    private String uri;
}
