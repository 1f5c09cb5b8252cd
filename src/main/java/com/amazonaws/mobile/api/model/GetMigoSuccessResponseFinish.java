/*
 * Finish summary inside GetMigoSuccessResponse, filled by Gson: a video URL, an over_status
 * string, total points and an indicators list.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMigoSuccessResponseFinish {

	public List<GetMigoSuccessResponseFinishIndicatorsItem> getIndicators() {
		return indicators;
	}

	public String getOverStatus() {
		return overStatus;
	}

	public Integer getTotalPoints() {
		return totalPoints;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	@SerializedName("video_url")
    private String videoUrl = null;
	/**
	 * total_points is a boxed Integer and stays null when the key is absent, so unboxing it then
	 * throws.
	 */
	@SerializedName("total_points")
    private Integer totalPoints = null;
	@SerializedName("over_status")
    private String overStatus = null;
	@SerializedName("indicators")
    private List<GetMigoSuccessResponseFinishIndicatorsItem> indicators = null;
}
