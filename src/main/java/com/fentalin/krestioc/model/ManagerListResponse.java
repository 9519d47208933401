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

	public void setData(List<ManagerListDataItem> data){
		this.data = data;
	}

	public List<ManagerListDataItem> getData(){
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
