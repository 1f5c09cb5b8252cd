/*
 * Body for enqueueProactiveChallenge, carrying one id that Gson writes as challenge_id.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class EnqueueProactiveChallengeIdRequestBody {

	public void setChallengeId(String challengeId) {
		this.challengeId = challengeId;
	}

	@SerializedName("challenge_id")
    private String challengeId = null;

}
