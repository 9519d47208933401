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

	public void setData(List<MessageListDataItem> data){
		this.data = data;
	}

	public List<MessageListDataItem> getData(){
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
