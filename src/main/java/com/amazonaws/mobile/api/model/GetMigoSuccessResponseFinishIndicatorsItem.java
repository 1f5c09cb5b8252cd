/*
 * One element of GetMigoSuccessResponseFinish's indicators, with a category, title and
 * total_value. Unlike the answer indicators, it has no delta_value.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class GetMigoSuccessResponseFinishIndicatorsItem {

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
