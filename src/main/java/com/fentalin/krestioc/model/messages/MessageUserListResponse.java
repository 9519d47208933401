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

	public void setData(List<MessageUserListDataItem> data){
		this.data = data;
	}

	public List<MessageUserListDataItem> getData(){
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
