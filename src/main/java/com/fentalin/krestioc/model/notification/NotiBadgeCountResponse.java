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

	public void setData(NotiBadgeCountData data){
		this.data = data;
	}

	public NotiBadgeCountData getData(){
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
