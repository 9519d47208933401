/*
 * Holds one row of a notification list as Gson maps it from JSON, using the same keys as
 * NotiDetailData but with attachments typed as strings. Implementing Serializable lets an instance
 * go through Java object serialization. That works only while the attachments list at run time is
 * itself serializable, as the ArrayList Gson builds for a List field is.
 */
package com.fentalin.krestioc.model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationListDataItem implements Serializable {

	@SerializedName("Status")
	private String status;

	@SerializedName("NotiType")
	private String notiType;

	@SerializedName("NotificationCode")
	private String notificationCode;

	@SerializedName("SentOn")
	private String sentOn;

	/**
	 * Gson turns JSON number and boolean elements into text here, but it fails the whole parse if
	 * an element is a nested object or array.
	 */
	@SerializedName("attachments")
	private List<String> attachments;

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

	public void setAttachments(List<String> attachments){
		this.attachments = attachments;
	}

	/**
	 * Returns the stored list itself, not a copy, so any change the caller makes shows up in this
	 * item.
	 */
	public List<String> getAttachments(){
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


}
