package com.fentalin.krestioc.model.task;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one task's detail.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class TaskDetailResponse{

	@SerializedName("data")
	private TaskDetailData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public TaskDetailData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
