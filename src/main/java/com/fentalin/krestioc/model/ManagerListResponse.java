package com.fentalin.krestioc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the list of managers a user can assign a task to.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class ManagerListResponse{

	@SerializedName("data")
	private List<ManagerListDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<ManagerListDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
