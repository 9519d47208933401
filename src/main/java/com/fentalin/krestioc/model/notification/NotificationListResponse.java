package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the notification list.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class NotificationListResponse{

	@SerializedName("data")
	private List<NotificationListDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<NotificationListDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
