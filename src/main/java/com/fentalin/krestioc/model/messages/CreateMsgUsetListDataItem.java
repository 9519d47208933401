/*
 * Represents one selectable recipient in the create-message user list, parsed by Gson from four
 * capitalised JSON keys. A fifth field, selected, carries no annotation and tracks whether the
 * item is chosen. The list of these items is what OnClickSSpinnerCloseListener hands back on
 * submit.
 */
package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

public class CreateMsgUsetListDataItem{

	@SerializedName("UserTypeName")
	private String userTypeName;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("UserMasterName")
	private String userMasterName;

	@SerializedName("UserTypeCode")
	private String userTypeCode;

	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setUserTypeName(String userTypeName){
		this.userTypeName = userTypeName;
	}

	public String getUserTypeName(){
		return userTypeName;
	}

	public void setUserMasterCode(String userMasterCode){
		this.userMasterCode = userMasterCode;
	}

	public String getUserMasterCode(){
		return userMasterCode;
	}

	public void setUserMasterName(String userMasterName){
		this.userMasterName = userMasterName;
	}

	public String getUserMasterName(){
		return userMasterName;
	}

	public void setUserTypeCode(String userTypeCode){
		this.userTypeCode = userTypeCode;
	}

	public String getUserTypeCode(){
		return userTypeCode;
	}

	/**
	 * Omits selected, so two items differing only in selection print identically.
	 */
	@Override
 	public String toString(){
		return 
			"CreateMsgUsetListDataItem{" + 
			"userTypeName = '" + userTypeName + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",userMasterName = '" + userMasterName + '\'' + 
			",userTypeCode = '" + userTypeCode + '\'' + 
			"}";
		}
}
