package com.fentalin.krestioc.model.tasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a task list.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class TaskListResponse{

	@SerializedName("data")
	private List<TaskDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<TaskDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
