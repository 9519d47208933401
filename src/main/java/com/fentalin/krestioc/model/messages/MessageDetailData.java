/*
 * Models the full detail of one message as Gson parses it from JSON. It holds top-level text,
 * type, sender and assignee fields, plus two nested lists. One list holds MessageDetailsItem
 * entries, each parsed by the same annotation rules; the other holds attachment strings.
 * Timestamps stay raw strings with no date parsing, so any formatting or comparison happens in the
 * caller. A list key missing from the JSON leaves that list null rather than empty, so callers
 * must null-check before iterating.
 */
package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageDetailData{

	@SerializedName("AssignedMessageTo")
	private String assignedMessageTo;

	@SerializedName("AssignedMessageById")
	private String assignedMessageById;

	/**
	 * Kept as the server's text; sorting these as strings orders by characters, not by time,
	 * unless the format is fixed-width.
	 */
	@SerializedName("MessageCreatedTime")
	private String messageCreatedTime;

	@SerializedName("AssignedMessageBy")
	private String assignedMessageBy;

	@SerializedName("MessageListCode")
	private String messageListCode;

	@SerializedName("MessageUpdatedTime")
	private String messageUpdatedTime;

	@SerializedName("MessageText")
	private String messageText;

	@SerializedName("AssignedMessageUpdatedBy")
	private String assignedMessageUpdatedBy;

	@SerializedName("MessageType")
	private String messageType;

	/**
	 * Gson builds one MessageDetailsItem per element of the JSON array; for example, a
	 * three-element array yields a list of size three, in array order.
	 */
	@SerializedName("MessageDetails")
	private List<MessageDetailsItem> messageDetails;

	/**
	 * The field name is capitalised and differs from the other fields' style, but only the
	 * annotation value matters for mapping.
	 */
	@SerializedName("MessageAttachment")
	private List<String> MessageAttachment;

	/**
	 * There is no matching setter, so this list is filled only by Gson's reflection during
	 * parsing.
	 */
	public List<String> getMessageAttachment() {
		return MessageAttachment;
	}

	public void setAssignedMessageTo(String assignedMessageTo){
		this.assignedMessageTo = assignedMessageTo;
	}

	public String getAssignedMessageTo(){
		return assignedMessageTo;
	}

	public void setAssignedMessageById(String assignedMessageById){
		this.assignedMessageById = assignedMessageById;
	}

	public String getAssignedMessageById(){
		return assignedMessageById;
	}

	public void setMessageCreatedTime(String messageCreatedTime){
		this.messageCreatedTime = messageCreatedTime;
	}

	public String getMessageCreatedTime(){
		return messageCreatedTime;
	}

	public void setAssignedMessageBy(String assignedMessageBy){
		this.assignedMessageBy = assignedMessageBy;
	}

	public String getAssignedMessageBy(){
		return assignedMessageBy;
	}

	public void setMessageListCode(String messageListCode){
		this.messageListCode = messageListCode;
	}

	public String getMessageListCode(){
		return messageListCode;
	}

	public void setMessageUpdatedTime(String messageUpdatedTime){
		this.messageUpdatedTime = messageUpdatedTime;
	}

	public String getMessageUpdatedTime(){
		return messageUpdatedTime;
	}

	public void setMessageText(String messageText){
		this.messageText = messageText;
	}

	public String getMessageText(){
		return messageText;
	}

	public void setAssignedMessageUpdatedBy(String assignedMessageUpdatedBy){
		this.assignedMessageUpdatedBy = assignedMessageUpdatedBy;
	}

	public String getAssignedMessageUpdatedBy(){
		return assignedMessageUpdatedBy;
	}

	public void setMessageType(String messageType){
		this.messageType = messageType;
	}

	public String getMessageType(){
		return messageType;
	}

	public void setMessageDetails(List<MessageDetailsItem> messageDetails){
		this.messageDetails = messageDetails;
	}

	public List<MessageDetailsItem> getMessageDetails(){
		return messageDetails;
	}
}
