/*
 * Animation color from getMigo's response: rgb stays an unparsed string and alpha a BigDecimal,
 * both null when absent.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class GetMigoSuccessResponseAnimationColor {

	public BigDecimal getAlpha() {
		return alpha;
	}

	public String getRgb() {
		return rgb;
	}

	@SerializedName("alpha")
    private BigDecimal alpha = null;
	@SerializedName("rgb")
    private String rgb = null;
}
