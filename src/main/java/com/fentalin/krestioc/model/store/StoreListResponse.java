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

	public List<StoreListData> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
