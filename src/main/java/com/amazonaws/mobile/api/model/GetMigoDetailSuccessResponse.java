/*
 * Read-only result of getMigoDetail, filled by Gson from the JSON keys in @SerializedName; any
 * field absent from the response stays null.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMigoDetailSuccessResponse {

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Languages and tags are lists of plain strings. A missing key leaves the getter returning
	 * null rather than an empty list.
	 */
	public List<String> getLanguages() {
		return languages;
	}

	public String getPublisher() {
		return publisher;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	@SerializedName("video_url")
    private String videoUrl = null;
	@SerializedName("languages")
    private List<String> languages = null;
	@SerializedName("image_url")
    private String imageUrl = null;
	@SerializedName("publisher")
    private String publisher = null;
	@SerializedName("description")
    private String description = null;
	@SerializedName("title")
    private String title = null;
	@SerializedName("tags")
    private List<String> tags = null;
}
