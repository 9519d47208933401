package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

/**
 * One user on the messages panel; Image may be empty.
 */
public class MessageUserListDataItem{

	@SerializedName("UserId")
	private String userId;

	@SerializedName("UserName")
	private String userName;

	@SerializedName("Image")
	private String image;

	public String getUserId(){
		return userId;
	}

	public String getUserName(){
		return userName;
	}

	public String getImage(){
		return image;
	}

}
