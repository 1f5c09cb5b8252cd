/*
 * Result of getUserProvider: provider_name and a boxed Boolean user_exists, which is null rather
 * than false when the key is missing.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class IdpSuccessResponse {

	public String getProviderName() {
		return providerName;
	}

	public Boolean getUserExists() {
		return userExists;
	}

	@SerializedName("provider_name")
    private String providerName = null;
	@SerializedName("user_exists")
    private Boolean userExists = null;
}
