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

	public void setData(List<UserListData> data){
		this.data = data;
	}

	public List<UserListData> getData(){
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
