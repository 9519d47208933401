package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * The unread-notification count, sent as a number.
 */
public class NotiBadgeCountData{

	@SerializedName("UnreadCount")
	private int unreadCount;

	public int getUnreadCount(){
		return unreadCount;
	}

}
