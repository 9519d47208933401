package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the delete-notification response.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class NotiDeleteResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
