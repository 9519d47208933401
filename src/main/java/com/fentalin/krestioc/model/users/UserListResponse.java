package com.fentalin.krestioc.model.users;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the users filtered by store and department.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class UserListResponse{

	@SerializedName("data")
	private List<UserListData> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<UserListData> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
