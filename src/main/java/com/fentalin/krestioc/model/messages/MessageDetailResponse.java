package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one message with its replies.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class MessageDetailResponse{

	@SerializedName("data")
	private MessageDetailData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public MessageDetailData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
