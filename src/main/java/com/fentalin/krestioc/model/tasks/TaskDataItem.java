/*
 * Holds one task record that Gson parses from a JSON response. Gson matches each @SerializedName
 * key to its field and writes the fields directly, without going through the setters. Every value
 * stays the raw string or string list the server sent, so nothing here parses dates, checks the
 * status or validates codes. Callers read values through the getters and must convert them
 * themselves.
 */
package com.fentalin.krestioc.model.tasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskDataItem{

	/**
	 * Gson fills this field only from the exact key "AssignedTaskByUserTypeCode". The match is
	 * case-sensitive, so a key spelled any other way leaves the field null.
	 */
	@SerializedName("AssignedTaskByUserTypeCode")
	private String assignedTaskByUserTypeCode;

	/**
	 * Each element is a plain string as the server sent it. When the JSON has no such key, the
	 * list stays null rather than empty, so callers must check for null before iterating.
	 */
	@SerializedName("TaskAttachment")
	private List<String> taskAttachment;

	@SerializedName("TaskCode")
	private String taskCode;

	@SerializedName("TaskDescription")
	private String taskDescription;

	/**
	 * The created, updated, start and end times are all stored as unparsed strings, so comparing
	 * or sorting them means parsing them first in the server's format.
	 */
	@SerializedName("TaskUpdatedTime")
	private String taskUpdatedTime;

	@SerializedName("TaskTitle")
	private String taskTitle;

	@SerializedName("TaskEndDateTime")
	private String taskEndDateTime;

	/**
	 * The status is free text from the server; nothing in this class limits it to a fixed set of
	 * values.
	 */
	@SerializedName("AssignedTaskStatus")
	private String assignedTaskStatus;

	@SerializedName("TaskCreatedTime")
	private String taskCreatedTime;

	@SerializedName("TaskStartDateTime")
	private String taskStartDateTime;

	@SerializedName("AssignedTaskCode")
	private String assignedTaskCode;

	@SerializedName("AssignedTaskBy")
	private String assignedTaskBy;

	@SerializedName("TaskRemarks")
	private String taskRemarks;

	public String getAssignedTaskByUserTypeCode(){
		return assignedTaskByUserTypeCode;
	}

	public void setAssignedTaskByUserTypeCode(String assignedTaskByUserTypeCode) {
		this.assignedTaskByUserTypeCode = assignedTaskByUserTypeCode;
	}

	/**
	 * Stores the caller's own list reference, so later changes the caller makes to that list show
	 * through getTaskAttachment.
	 */
	public void setTaskAttachment(List<String> taskAttachment){
		this.taskAttachment = taskAttachment;
	}

	public List<String> getTaskAttachment(){
		return taskAttachment;
	}

	public void setTaskCode(String taskCode){
		this.taskCode = taskCode;
	}

	public String getTaskCode(){
		return taskCode;
	}

	public void setTaskDescription(String taskDescription){
		this.taskDescription = taskDescription;
	}

	public String getTaskDescription(){
		return taskDescription;
	}

	public void setTaskUpdatedTime(String taskUpdatedTime){
		this.taskUpdatedTime = taskUpdatedTime;
	}

	public String getTaskUpdatedTime(){
		return taskUpdatedTime;
	}

	public void setTaskTitle(String taskTitle){
		this.taskTitle = taskTitle;
	}

	public String getTaskTitle(){
		return taskTitle;
	}

	public void setTaskEndDateTime(String taskEndDateTime){
		this.taskEndDateTime = taskEndDateTime;
	}

	public String getTaskEndDateTime(){
		return taskEndDateTime;
	}

	public void setAssignedTaskStatus(String assignedTaskStatus){
		this.assignedTaskStatus = assignedTaskStatus;
	}

	public String getAssignedTaskStatus(){
		return assignedTaskStatus;
	}

	public void setTaskCreatedTime(String taskCreatedTime){
		this.taskCreatedTime = taskCreatedTime;
	}

	public String getTaskCreatedTime(){
		return taskCreatedTime;
	}

	public void setTaskStartDateTime(String taskStartDateTime){
		this.taskStartDateTime = taskStartDateTime;
	}

	public String getTaskStartDateTime(){
		return taskStartDateTime;
	}

	public void setAssignedTaskCode(String assignedTaskCode){
		this.assignedTaskCode = assignedTaskCode;
	}

	public String getAssignedTaskCode(){
		return assignedTaskCode;
	}

	public void setAssignedTaskBy(String assignedTaskBy){
		this.assignedTaskBy = assignedTaskBy;
	}

	public String getAssignedTaskBy(){
		return assignedTaskBy;
	}

	public void setTaskRemarks(String taskRemarks) {
		this.taskRemarks = taskRemarks;
	}

	public String getTaskRemarks() {
		return taskRemarks;
	}

	/**
	 * Builds a one-line dump for logging. Null fields print as the word null, and the attachment
	 * list prints through List.toString, for example [a.jpg, b.pdf].
	 */
	@Override
 	public String toString(){
		return 
			"TaskDataItem{" + 
			"taskAttachment = '" + taskAttachment + '\'' + 
			",taskCode = '" + taskCode + '\'' + 
			",taskDescription = '" + taskDescription + '\'' + 
			",taskUpdatedTime = '" + taskUpdatedTime + '\'' + 
			",taskTitle = '" + taskTitle + '\'' + 
			",taskEndDateTime = '" + taskEndDateTime + '\'' + 
			",assignedTaskStatus = '" + assignedTaskStatus + '\'' + 
			",taskCreatedTime = '" + taskCreatedTime + '\'' + 
			",taskStartDateTime = '" + taskStartDateTime + '\'' + 
			",assignedTaskCode = '" + assignedTaskCode + '\'' + 
			",assignedTaskBy = '" + assignedTaskBy + '\'' +
			",taskRemarks = '" + taskRemarks + '\'' +
			"}";
		}
}
