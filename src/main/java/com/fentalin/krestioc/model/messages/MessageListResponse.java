package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the messages exchanged with one user.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class MessageListResponse{

	@SerializedName("data")
	private List<MessageListDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<MessageListDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
