/*
 * The challenge object inside GetMigoSuccessResponse, filled by Gson. It holds an id and title,
 * video and waiting URLs, and a list of answer options.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMigoSuccessResponseChallenge {

	public String getId() {
		return id;
	}

	public List<GetMigoSuccessResponseChallengeOptionsItem> getOptions() {
		return options;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getWaitingUrl() {
		return waitingUrl;
	}

	@SerializedName("video_url")
    private String videoUrl = null;
	@SerializedName("waiting_url")
    private String waitingUrl = null;
	/**
	 * The list is null, not empty, when the options key is absent, so iterating it needs a null
	 * check first.
	 */
	@SerializedName("options")
    private List<GetMigoSuccessResponseChallengeOptionsItem> options = null;
	@SerializedName("id")
    private String id = null;
	@SerializedName("title")
    private String title = null;
}
