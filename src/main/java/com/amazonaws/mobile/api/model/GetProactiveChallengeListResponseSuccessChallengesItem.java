/*
 * One listed proactive challenge, giving the String id and title that Gson reads from the item's
 * JSON.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class GetProactiveChallengeListResponseSuccessChallengesItem {

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	@SerializedName("id")
    private String id = null;
	@SerializedName("title")
    private String title = null;
}
