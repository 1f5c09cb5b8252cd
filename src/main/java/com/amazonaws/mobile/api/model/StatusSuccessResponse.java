/*
 * Result of getStatus, filled by Gson: a numeric overall_status, a category, a title and an
 * indicators list.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusSuccessResponse {

	public String getCategory() {
		return category;
	}

	public List<StatusSuccessResponseIndicatorsItem> getIndicators() {
		return indicators;
	}

	public Integer getOverallStatus() {
		return overallStatus;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * overall_status is a boxed Integer and stays null when the key is absent.
	 */
	@SerializedName("overall_status")
    private Integer overallStatus = null;
	@SerializedName("category")
    private String category = null;
	@SerializedName("indicators")
    private List<StatusSuccessResponseIndicatorsItem> indicators = null;
	@SerializedName("title")
    private String title = null;

}
