/*
 * Read-only result of submitChallengeAnswer. Gson fills the private fields from the JSON
 * properties named in @SerializedName, and each getter returns its field as is, so any property
 * missing from the response stays null.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ChallengeAnswerResponseV2 {

	public String getCategory() {
		return category;
	}

	public String getDescription() {
		return description;
	}

	public List<ChallengeAnswerResponseV2IndicatorsItem> getIndicators() {
		return indicators;
	}

	/**
	 * Options arrive as a JSON object mapping string keys to string values, not as a list of
	 * items.
	 */
	public Map<String, String> getOptions() {
		return options;
	}

	public Integer getPoints() {
		return points;
	}

	public String getResource() {
		return resource;
	}

	public String getTitle() {
		return title;
	}

	@SerializedName("resource")
    private String resource = null;
	@SerializedName("options")
    private Map<String, String> options = null;
	@SerializedName("description")
    private String description = null;
	@SerializedName("category")
    private String category = null;
	@SerializedName("title")
    private String title = null;
	@SerializedName("indicators")
    private List<ChallengeAnswerResponseV2IndicatorsItem> indicators = null;
	@SerializedName("points")
    private Integer points = null;

}
