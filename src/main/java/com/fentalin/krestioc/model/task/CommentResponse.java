package com.fentalin.krestioc.model.task;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the comment-on-task response.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class CommentResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
