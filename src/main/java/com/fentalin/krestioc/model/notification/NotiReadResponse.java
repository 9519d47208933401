package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the mark-as-read response.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class NotiReadResponse{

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
