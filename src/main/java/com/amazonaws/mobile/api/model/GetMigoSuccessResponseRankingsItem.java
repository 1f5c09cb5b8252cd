package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One ranking of the migo's current attempt: its id, title and description.
 */
public class GetMigoSuccessResponseRankingsItem {

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	@SerializedName("id")
    private String id = null;
	@SerializedName("title")
    private String title = null;
	@SerializedName("description")
    private String description = null;
}
