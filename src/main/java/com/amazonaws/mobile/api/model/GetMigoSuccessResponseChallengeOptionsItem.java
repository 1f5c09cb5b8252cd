/*
 * One answer option of GetMigoSuccessResponseChallenge, holding a String id and a title read from
 * JSON.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class GetMigoSuccessResponseChallengeOptionsItem {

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
