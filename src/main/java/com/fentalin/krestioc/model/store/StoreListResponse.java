package com.fentalin.krestioc.model.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the store list.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class StoreListResponse{

	@SerializedName("data")
	private List<StoreListData> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public void setData(List<StoreListData> data){
		this.data = data;
	}

	public List<StoreListData> getData(){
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
