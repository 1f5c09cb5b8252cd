/*
 * Request body for subscribe and unsubscribe, set through setters. Its key deviceId is camelCase,
 * unlike the snake_case keys of the other request bodies.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionBody {
	@SerializedName("deviceId")
    private String deviceId = null;
	@SerializedName("platform")
    private String platform = null;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

}
