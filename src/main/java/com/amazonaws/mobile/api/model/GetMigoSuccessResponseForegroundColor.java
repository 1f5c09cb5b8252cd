/*
 * Foreground color from getMigo's response: an rgb string left unparsed and a BigDecimal alpha,
 * each null when absent.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class GetMigoSuccessResponseForegroundColor {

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
