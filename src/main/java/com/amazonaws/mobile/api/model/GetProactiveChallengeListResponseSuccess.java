/*
 * Result of listProactiveChallenges: a list of challenge items plus a waiting_url, both read-only
 * and null when missing from the JSON.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProactiveChallengeListResponseSuccess {

	public List<GetProactiveChallengeListResponseSuccessChallengesItem> getChallenges() {
		return challenges;
	}

	public String getWaitingUrl() {
		return waitingUrl;
	}

	@SerializedName("waiting_url")
    private String waitingUrl = null;
	@SerializedName("challenges")
    private List<GetProactiveChallengeListResponseSuccessChallengesItem> challenges = null;

}
