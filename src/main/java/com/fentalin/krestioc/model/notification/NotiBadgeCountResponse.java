package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the unread-notification count.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class NotiBadgeCountResponse{

	@SerializedName("data")
	private NotiBadgeCountData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public NotiBadgeCountData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
