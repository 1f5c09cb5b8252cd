/*
 * Result of getRanking, filled by Gson and read through getters.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RankingItemResponse {
	@SerializedName("records")
    private List<RankingItemResponseRecordsItem> records = null;
	/**
	 * total_count is a BigDecimal held apart from the records list, so it need not equal
	 * records.size().
	 */
	@SerializedName("total_count")
    private BigDecimal totalCount = null;

	public List<RankingItemResponseRecordsItem> getRecords() {
		return records;
	}

	public BigDecimal getTotalCount() {
		return totalCount;
	}

}
