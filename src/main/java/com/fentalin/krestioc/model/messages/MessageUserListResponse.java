package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the users listed on the messages panel.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class MessageUserListResponse{

	@SerializedName("data")
	private List<MessageUserListDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<MessageUserListDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
