/*
 * Result of getSplash, carrying only the splash_url string.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class SplashSuccessResponse {

	public String getSplashUrl() {
		return splashUrl;
	}

	@SerializedName("splash_url")
    private String splashUrl = null;

}
