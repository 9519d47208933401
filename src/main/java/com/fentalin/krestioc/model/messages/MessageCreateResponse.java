package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the create-message response.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class MessageCreateResponse{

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
