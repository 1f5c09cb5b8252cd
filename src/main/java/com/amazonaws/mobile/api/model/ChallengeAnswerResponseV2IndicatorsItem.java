/*
 * One element of ChallengeAnswerResponseV2's indicators list, filled by Gson and read through
 * getters.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class ChallengeAnswerResponseV2IndicatorsItem {

	public String getCategory() {
		return category;
	}

	public Integer getDeltaValue() {
		return deltaValue;
	}

	public String getTitle() {
		return title;
	}

	public Integer getTotalValue() {
		return totalValue;
	}

	/**
	 * Both counters are boxed Integers, so they are null when the key is absent, and unboxing them
	 * then throws NullPointerException.
	 */
	@SerializedName("total_value")
    private Integer totalValue = null;
	@SerializedName("delta_value")
    private Integer deltaValue = null;
	@SerializedName("category")
    private String category = null;
	@SerializedName("title")
    private String title = null;

}
