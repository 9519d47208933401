package com.fentalin.krestioc.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login response.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class LoginResponse{

	@SerializedName("data")
	private LoginData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public LoginData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
