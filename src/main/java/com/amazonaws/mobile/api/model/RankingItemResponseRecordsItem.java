/*
 * One ranking record: user_id, nickname, position and points as read from JSON.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

public class RankingItemResponseRecordsItem {

	public String getNickname() {
		return nickname;
	}

	public Integer getPoints() {
		return points;
	}

	public Integer getPosition() {
		return position;
	}

	public String getUserId() {
		return userId;
	}

	@SerializedName("user_id")
    private String userId = null;
	@SerializedName("nickname")
    private String nickname = null;
	/**
	 * position and points are boxed Integers, so either can be null and must not be unboxed
	 * without a check.
	 */
	@SerializedName("position")
    private Integer position = null;
	@SerializedName("points")
    private Integer points = null;

}
