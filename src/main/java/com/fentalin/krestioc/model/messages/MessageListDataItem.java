/*
 * Models one row of a message list as Gson parses it. It shares several JSON keys with
 * MessageDetailData, including MessageCreatedTime, MessageListCode, MessageUpdatedTime,
 * MessageText, MessageType and MessageAttachment. It adds creator and assignee codes, each with a
 * display name. Every value is a String or a list of Strings, and any key absent from the response
 * stays null.
 */
package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListDataItem{

	@SerializedName("MessageCreatedTime")
	private String messageCreatedTime;

	@SerializedName("MessageListCode")
	private String messageListCode;

	@SerializedName("MessageCreatedByName")
	private String messageCreatedByName;

	@SerializedName("MessageUpdatedTime")
	private String messageUpdatedTime;

	/**
	 * This code field is paired with the display-name field below; both are filled independently,
	 * so either can be null alone.
	 */
	@SerializedName("MessageAssignedTo")
	private String messageAssignedTo;

	/**
	 * Gson matches this exact key, MessageAssinedToName, character for character. Changing the
	 * annotation to a different spelling would leave the field null unless the server's key
	 * changes too.
	 */
	@SerializedName("MessageAssinedToName")
	private String messageAssinedToName;

	@SerializedName("MessageText")
	private String messageText;

	@SerializedName("MessageType")
	private String messageType;

	@SerializedName("MessageCreatedBy")
	private String messageCreatedBy;

	/**
	 * Unlike MessageDetailData, this class offers a setter as well, so the list can be replaced
	 * after parsing.
	 */
	@SerializedName("MessageAttachment")
	private List<String> MessageAttachment;

	public List<String> getMessageAttachment() {
		return MessageAttachment;
	}

	/**
	 * The capitalised field and lowercase parameter are different identifiers, so the assignment
	 * needs no this. qualifier.
	 */
	public void setMessageAttachment(List<String> messageAttachment) {
		MessageAttachment = messageAttachment;
	}

	public void setMessageCreatedTime(String messageCreatedTime){
		this.messageCreatedTime = messageCreatedTime;
	}

	public String getMessageCreatedTime(){
		return messageCreatedTime;
	}

	public void setMessageListCode(String messageListCode){
		this.messageListCode = messageListCode;
	}

	public String getMessageListCode(){
		return messageListCode;
	}

	public void setMessageCreatedByName(String messageCreatedByName){
		this.messageCreatedByName = messageCreatedByName;
	}

	public String getMessageCreatedByName(){
		return messageCreatedByName;
	}

	public void setMessageUpdatedTime(String messageUpdatedTime){
		this.messageUpdatedTime = messageUpdatedTime;
	}

	public String getMessageUpdatedTime(){
		return messageUpdatedTime;
	}

	public void setMessageAssignedTo(String messageAssignedTo){
		this.messageAssignedTo = messageAssignedTo;
	}

	public String getMessageAssignedTo(){
		return messageAssignedTo;
	}

	public void setMessageAssinedToName(String messageAssinedToName){
		this.messageAssinedToName = messageAssinedToName;
	}

	public String getMessageAssinedToName(){
		return messageAssinedToName;
	}

	public void setMessageText(String messageText){
		this.messageText = messageText;
	}

	public String getMessageText(){
		return messageText;
	}

	public void setMessageType(String messageType){
		this.messageType = messageType;
	}

	public String getMessageType(){
		return messageType;
	}

	public void setMessageCreatedBy(String messageCreatedBy){
		this.messageCreatedBy = messageCreatedBy;
	}

	public String getMessageCreatedBy(){
		return messageCreatedBy;
	}
}
