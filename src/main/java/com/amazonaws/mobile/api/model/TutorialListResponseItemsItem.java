/*
 * Gson-mapped model of one tutorial page, readable only through its getters.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One tutorial page: id, title, description and image URL.
 */
public class TutorialListResponseItemsItem {

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Gson fills each field from the JSON key of the same name; a missing key leaves that field
	 * null.
	 */
	@SerializedName("id")
    private String id = null;
	@SerializedName("title")
    private String title = null;
	@SerializedName("description")
    private String description = null;
	@SerializedName("image")
    private String image = null;
}
