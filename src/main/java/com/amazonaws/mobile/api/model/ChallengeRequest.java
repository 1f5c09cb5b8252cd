/*
 * Request body for submitChallengeAnswer: callers set the three ids, and Gson writes them under
 * the snake_case keys given in @SerializedName.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class ChallengeRequest {

	public void setChallengeId(String challengeId) {
		this.challengeId = challengeId;
	}

	public void setMigoId(String migoId) {
		this.migoId = migoId;
	}

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	/**
	 * There are no getters, so the values are only read back through serialization.
	 */
	@SerializedName("challenge_id")
    private String challengeId = null;
	@SerializedName("migo_id")
    private String migoId = null;
	@SerializedName("option_id")
    private String optionId = null;
}
