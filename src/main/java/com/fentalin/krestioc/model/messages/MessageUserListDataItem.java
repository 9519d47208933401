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

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

}
