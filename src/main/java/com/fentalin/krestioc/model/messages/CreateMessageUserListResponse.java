package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the users a message can be sent to.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class CreateMessageUserListResponse{

	@SerializedName("data")
	private List<CreateMsgUsetListDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<CreateMsgUsetListDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
