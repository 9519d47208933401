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

	public List<DepartmentListData> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
