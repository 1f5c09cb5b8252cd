/*
 * Result of getCurrentUser: the user's migo_id and a boxed Boolean tutorial flag, each null when
 * absent.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class GetUserMigoSuccessResponse {

	public String getMigoId() {
		return migoId;
	}

	public Boolean getTutorial() {
		return tutorial;
	}

	@SerializedName("migo_id")
    private String migoId = null;
	@SerializedName("tutorial")
    private Boolean tutorial = null;
}
