package com.fentalin.krestioc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the change-password response.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class PasswordUpdateResponse{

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
