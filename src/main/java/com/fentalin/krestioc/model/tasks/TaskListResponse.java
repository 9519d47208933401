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

	public void setData(List<TaskDataItem> data){
		this.data = data;
	}

	public List<TaskDataItem> getData(){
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
