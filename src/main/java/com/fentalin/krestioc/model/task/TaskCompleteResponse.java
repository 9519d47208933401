package com.fentalin.krestioc.model.task;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the complete-task response.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class TaskCompleteResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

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
