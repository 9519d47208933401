package com.fentalin.krestioc.model.department;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the department list.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class DepartmentListResponse{

	@SerializedName("data")
	private List<DepartmentListData> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public void setData(List<DepartmentListData> data){
		this.data = data;
	}

	public List<DepartmentListData> getData(){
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
