package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one notification's detail.
 * "status" is "true" or "false"; "message" is the server's text.
 */
public class NotiDetailResponse{

	@SerializedName("data")
	private NotiDetailData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public NotiDetailData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
