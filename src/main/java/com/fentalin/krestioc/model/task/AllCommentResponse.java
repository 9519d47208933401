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

	public List<AllCommentDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
