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

	public void setData(List<NotificationListDataItem> data){
		this.data = data;
	}

	public List<NotificationListDataItem> getData(){
		return data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

}
