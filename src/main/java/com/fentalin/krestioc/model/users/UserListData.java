package com.fentalin.krestioc.model.users;

import com.google.gson.annotations.SerializedName;

/**
 * One user a manager or director can assign a task to.
 */
public class UserListData{

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("Username")
	private String username;

	/**
	 * UI selection state for the multi-select list; it has no JSON key.
	 */
	private boolean selected;

	public boolean isSelected(){
		return selected;
	}

	public void setSelected(boolean selected){
		this.selected = selected;
	}

	public String getUserMasterCode(){
		return userMasterCode;
	}

	public String getUsername(){
		return username;
	}

}
