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

	public void setData(List<CreateMsgUsetListDataItem> data){
		this.data = data;
	}

	public List<CreateMsgUsetListDataItem> getData(){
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
