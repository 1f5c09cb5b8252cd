/*
 * Result of getTerms, getHelp and getPrivacy, filled by Gson with a title and a description.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class TranslatedTextSuccessResponse {
	/**
     * Description
     */
	@SerializedName("description")
    private String description = null;
	/**
     * Title
     */
	@SerializedName("title")
    private String title = null;

	/**
	 * Only description has a getter, so title is parsed but callers cannot read it.
	 */
	public String getDescription() {
		return description;
	}

}
