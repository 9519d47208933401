/*
 * Represents one entry in the MessageDetails array of MessageDetailData, parsed by Gson. It
 * carries the update text, the text it replies to, who made the update, the time it was made, and
 * its own attachment strings. MessageListCode also appears as a key in MessageDetailData and
 * MessageListDataItem, under the same annotation. Missing keys leave their fields null.
 */
package com.fentalin.krestioc.model.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageDetailsItem{

	@SerializedName("MessageRepliedOnText")
	private String messageRepliedOnText;

	@SerializedName("MessageUpdateText")
	private String messageUpdateText;

	@SerializedName("MessageUpdateTime")
	private String messageUpdateTime;

	@SerializedName("MessageUpdatedBy")
	private String messageUpdatedBy;

	@SerializedName("MessageUpdatedByName")
	private String messageUpdatedByName;

	@SerializedName("MessageListCode")
	private String messageListCode;

	@SerializedName("MessageUpdateCode")
	private String messageUpdateCode;

	@SerializedName("MessageAttachment")
	private List<String> MessageAttachment;

	public List<String> getMessageAttachment() {
		return MessageAttachment;
	}

	/**
	 * The parameter differs from the field only in its first letter's case; Java treats them as
	 * distinct names, so no this. qualifier is needed.
	 */
	public void setMessageAttachment(List<String> messageAttachment) {
		MessageAttachment = messageAttachment;
	}

	public void setMessageRepliedOnText(String messageRepliedOnText){
		this.messageRepliedOnText = messageRepliedOnText;
	}

	public String getMessageRepliedOnText(){
		return messageRepliedOnText;
	}

	public void setMessageUpdateText(String messageUpdateText){
		this.messageUpdateText = messageUpdateText;
	}

	public String getMessageUpdateText(){
		return messageUpdateText;
	}

	public void setMessageUpdateTime(String messageUpdateTime){
		this.messageUpdateTime = messageUpdateTime;
	}

	public String getMessageUpdateTime(){
		return messageUpdateTime;
	}

	public void setMessageUpdatedBy(String messageUpdatedBy){
		this.messageUpdatedBy = messageUpdatedBy;
	}

	public String getMessageUpdatedBy(){
		return messageUpdatedBy;
	}

	public void setMessageUpdatedByName(String messageUpdatedByName){
		this.messageUpdatedByName = messageUpdatedByName;
	}

	public String getMessageUpdatedByName(){
		return messageUpdatedByName;
	}

	public void setMessageListCode(String messageListCode){
		this.messageListCode = messageListCode;
	}

	public String getMessageListCode(){
		return messageListCode;
	}

	public void setMessageUpdateCode(String messageUpdateCode){
		this.messageUpdateCode = messageUpdateCode;
	}

	public String getMessageUpdateCode(){
		return messageUpdateCode;
	}
}
