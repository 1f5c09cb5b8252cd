/*
 * Body for updateTutorial, set through one setter and written by Gson as last_tutorial_id.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class TutorialBody {
	@SerializedName("last_tutorial_id")
    private String lastTutorialId = null;

	public void setLastTutorialId(String lastTutorialId) {
		this.lastTutorialId = lastTutorialId;
	}

}
