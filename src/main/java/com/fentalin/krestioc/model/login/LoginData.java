/*
 * Holds the user record returned at login, filled by Gson from JSON. Each @SerializedName gives
 * the capitalised JSON key that maps to a camelCase Java field. All seven fields are Strings, so
 * callers read every value, numeric codes included, as text. Any key absent from the response
 * leaves its field null, and no getter substitutes a default.
 */
package com.fentalin.krestioc.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginData{

	/**
	 * Gson matches these annotation strings against JSON keys exactly and case-sensitively.
	 * Renaming a Java field is harmless, but editing the annotation value breaks the mapping.
	 */
	@SerializedName("EmailID")
	private String emailID;

	@SerializedName("UserMobileNumber")
	private String userMobileNumber;

	@SerializedName("UserImage")
	private String userImage;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("UserMasterName")
	private String userMasterName;

	@SerializedName("UserTypeCode")
	private String userTypeCode;

	/**
	 * Unlike the other keys, this one is lowercase, matching the JSON exactly as written.
	 */
	@SerializedName("token")
	private String token;

	public void setEmailID(String emailID){
		this.emailID = emailID;
	}

	public String getEmailID(){
		return emailID;
	}

	public void setUserMobileNumber(String userMobileNumber){
		this.userMobileNumber = userMobileNumber;
	}

	public String getUserMobileNumber(){
		return userMobileNumber;
	}

	public void setUserImage(String userImage){
		this.userImage = userImage;
	}

	public String getUserImage(){
		return userImage;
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

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}

	/**
	 * Prints all seven fields, token included, and shows a null field as the text null, for
	 * example emailID = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"LoginData{" + 
			"emailID = '" + emailID + '\'' + 
			",userMobileNumber = '" + userMobileNumber + '\'' + 
			",userImage = '" + userImage + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",userMasterName = '" + userMasterName + '\'' + 
			",userTypeCode = '" + userTypeCode + '\'' + 
			",token = '" + token + '\'' + 
			"}";
		}
}
