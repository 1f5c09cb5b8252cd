/*
 * Result of getTutorials, wrapping the list Gson reads from the items key; the getter returns null
 * when that key is absent.
 */
package com.amazonaws.mobile.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TutorialListResponse {

	public List<TutorialListResponseItemsItem> getItems() {
		return items;
	}

	@SerializedName("items")
    private List<TutorialListResponseItemsItem> items = null;
}
