/*
 * Holds one notification as Gson reads it from a JSON object, each field filled from the key named
 * in its SerializedName annotation, not from the Java field name. Every value stays a raw string,
 * so timestamps and codes reach callers unparsed. The accessors only read or replace a field, and
 * toString gives a one-line dump of all nine fields for logging.
 */
package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotiDetailData {

	@SerializedName("Status")
	private String status;

	@SerializedName("NotiType")
	private String notiType;

	@SerializedName("NotificationCode")
	private String notificationCode;

	@SerializedName("SentOn")
	private String sentOn;

	/**
	 * This key is lower case, unlike its neighbours. Because the element type is Object, Gson
	 * gives JSON strings as String, numbers as Double and nested objects as maps, so callers must
	 * check each element's type before using it.
	 */
	@SerializedName("attachments")
	private List<Object> attachments;

	@SerializedName("Message")
	private String message;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("AssignedTaskCode")
	private String assignedTaskCode;

	@SerializedName("Subject")
	private String subject;


	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setNotiType(String notiType){
		this.notiType = notiType;
	}

	public String getNotiType(){
		return notiType;
	}

	public void setNotificationCode(String notificationCode){
		this.notificationCode = notificationCode;
	}

	public String getNotificationCode(){
		return notificationCode;
	}

	public void setSentOn(String sentOn){
		this.sentOn = sentOn;
	}

	public String getSentOn(){
		return sentOn;
	}

	public void setAttachments(List<Object> attachments){
		this.attachments = attachments;
	}

	public List<Object> getAttachments(){
		return attachments;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setUserMasterCode(String userMasterCode){
		this.userMasterCode = userMasterCode;
	}

	public String getUserMasterCode(){
		return userMasterCode;
	}

	public void setAssignedTaskCode(String assignedTaskCode){
		this.assignedTaskCode = assignedTaskCode;
	}

	public String getAssignedTaskCode(){
		return assignedTaskCode;
	}

	public void setSubject(String subject){
		this.subject = subject;
	}

	public String getSubject(){
		return subject;
	}

	@Override
 	public String toString(){
		return 
			"NotiDetailData{" + 
			"status = '" + status + '\'' + 
			",notiType = '" + notiType + '\'' + 
			",notificationCode = '" + notificationCode + '\'' + 
			",sentOn = '" + sentOn + '\'' + 
			",attachments = '" + attachments + '\'' + 
			",message = '" + message + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",assignedTaskCode = '" + assignedTaskCode + '\'' + 
			",subject = '" + subject + '\'' + 
			"}";
		}
}
