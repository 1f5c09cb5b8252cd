/*
 * Read-only result of getMigo, filled by Gson from the snake_case keys in @SerializedName. The
 * three colors, the current challenge, the finish summary and the rankings list are separate model
 * classes that Gson builds as nested objects. Every field starts null, so a key absent from the
 * JSON leaves its getter returning null.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMigoSuccessResponse {

	public GetMigoSuccessResponseAnimationColor getAnimationColor() {
		return animationColor;
	}

	public String getAttemptId() {
		return attemptId;
	}

	public String getAvailability() {
		return availability;
	}

	public GetMigoSuccessResponseBackgroundColor getBackgroundColor() {
		return backgroundColor;
	}

	public String getCategory() {
		return category;
	}

	public GetMigoSuccessResponseChallenge getChallenge() {
		return challenge;
	}

	public GetMigoSuccessResponseFinish getFinish() {
		return finish;
	}

	public GetMigoSuccessResponseForegroundColor getForegroundColor() {
		return foregroundColor;
	}

	/**
	 * hasProactive is a boxed Boolean, so using it directly in a condition throws
	 * NullPointerException when has_proactive was absent. Boolean.TRUE.equals(getHasProactive())
	 * treats that case as false.
	 */
	public Boolean getHasProactive() {
		return hasProactive;
	}

	public String getName() {
		return name;
	}

	public Integer getPoints() {
		return points;
	}

	public List<GetMigoSuccessResponseRankingsItem> getRankings() {
		return rankings;
	}

	/**
	 * status is numeric, while status_category is a separate string, and the class keeps the two
	 * independent.
	 */
	public Integer getStatus() {
		return status;
	}

	public String getStatusCategory() {
		return statusCategory;
	}

	public String getWaiting() {
		return waiting;
	}

	@SerializedName("waiting")
    private String waiting = null;
	@SerializedName("availability")
    private String availability = null;
	@SerializedName("animation_color")
    private GetMigoSuccessResponseAnimationColor animationColor = null;
	@SerializedName("points")
    private Integer points = null;
	@SerializedName("has_proactive")
    private Boolean hasProactive = null;
	@SerializedName("rankings")
    private List<GetMigoSuccessResponseRankingsItem> rankings = null;
	@SerializedName("status_category")
    private String statusCategory = null;
	@SerializedName("background_color")
    private GetMigoSuccessResponseBackgroundColor backgroundColor = null;
	@SerializedName("name")
    private String name = null;
	@SerializedName("challenge")
    private GetMigoSuccessResponseChallenge challenge = null;
	/**
	 * attempt_id is a String, the same type as the attemptid query value that getRanking accepts.
	 */
	@SerializedName("attempt_id")
    private String attemptId = null;
	@SerializedName("finish")
    private GetMigoSuccessResponseFinish finish = null;
	@SerializedName("category")
    private String category = null;
	@SerializedName("foreground_color")
    private GetMigoSuccessResponseForegroundColor foregroundColor = null;
	@SerializedName("status")
    private Integer status = null;
}
