/*
 * Background color from getMigo's response: rgb is kept as unparsed text and alpha as a
 * BigDecimal, each null when absent.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class GetMigoSuccessResponseBackgroundColor {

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
