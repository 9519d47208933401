package com.fentalin.krestioc.model.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of all comments on a task.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class AllCommentResponse{

	@SerializedName("data")
	private List<AllCommentDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public void setData(List<AllCommentDataItem> data){
		this.data = data;
	}

	public List<AllCommentDataItem> getData(){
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
