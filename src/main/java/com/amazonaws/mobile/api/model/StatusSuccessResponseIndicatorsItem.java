/*
 * One element of StatusSuccessResponse's indicators, with category, title and total_value, each
 * null when absent.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class StatusSuccessResponseIndicatorsItem {

	public String getCategory() {
		return category;
	}

	public String getTitle() {
		return title;
	}

	public Integer getTotalValue() {
		return totalValue;
	}

	@SerializedName("total_value")
    private Integer totalValue = null;
	@SerializedName("category")
    private String category = null;
	@SerializedName("title")
    private String title = null;

}
