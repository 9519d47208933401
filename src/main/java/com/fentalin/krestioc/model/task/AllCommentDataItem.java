/*
 * Holds one update entry on a task as Gson reads it from a JSON object, each field mapped from the
 * key in its annotation. All values, times included, stay as strings. The accessors read or
 * replace the fields with no checks, so a key that is absent from the JSON leaves its field null.
 */
package com.fentalin.krestioc.model.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllCommentDataItem{

	/**
	 * This is paired with AssignedTaskUpdatedBy below. The two are stored separately, and nothing
	 * here checks that they agree.
	 */
	@SerializedName("AssignedTaskUpdatedByID")
	private String assignedTaskUpdatedByID;

	@SerializedName("TaskUpdateStatusCode")
	private String taskUpdateStatusCode;

	@SerializedName("TaskUpdateTime")
	private String taskUpdateTime;

	@SerializedName("AssignedTaskUpdatedBy")
	private String assignedTaskUpdatedBy;

	@SerializedName("TaskUpdateAttachment")
	private List<String> taskUpdateAttachment;

	@SerializedName("TaskUpdatedTaskComment")
	private String taskUpdatedTaskComment;

	@SerializedName("TaskUpdatePriorityCode")
	private String taskUpdatePriorityCode;

	/**
	 * Unlike the other keys, this one is snake case, so the JSON key must be exactly task_id for
	 * Gson to fill it.
	 */
	@SerializedName("task_id")
	private String taskId;

	@SerializedName("TaskUpdateCode")
	private String taskUpdateCode;

	public String getAssignedTaskUpdatedByID() {
		return assignedTaskUpdatedByID;
	}

	public void setAssignedTaskUpdatedByID(String assignedTaskUpdatedByID) {
		this.assignedTaskUpdatedByID = assignedTaskUpdatedByID;
	}

	public String getTaskUpdateTime() {
		return taskUpdateTime;
	}

	public void setTaskUpdateTime(String taskUpdateTime) {
		this.taskUpdateTime = taskUpdateTime;
	}

	/**
	 * The accessor names drop the word Update, but they read and write taskUpdateAttachment, which
	 * Gson fills from the TaskUpdateAttachment key.
	 */
	public void setTaskAttachment(List<String> taskUpdateAttachment){
		this.taskUpdateAttachment = taskUpdateAttachment;
	}

	public List<String> getTaskAttachment(){
		return taskUpdateAttachment;
	}

	public void setTaskUpdatedTaskComment(String taskUpdatedTaskComment){
		this.taskUpdatedTaskComment = taskUpdatedTaskComment;
	}

	public String getTaskUpdatedTaskComment(){
		return taskUpdatedTaskComment;
	}

	public void setTaskUpdatePriorityCode(String taskUpdatePriorityCode){
		this.taskUpdatePriorityCode = taskUpdatePriorityCode;
	}

	public String getTaskUpdatePriorityCode(){
		return taskUpdatePriorityCode;
	}

	public void setTaskId(String taskId){
		this.taskId = taskId;
	}

	public String getTaskId(){
		return taskId;
	}

	public void setTaskUpdateCode(String taskUpdateCode){
		this.taskUpdateCode = taskUpdateCode;
	}

	public String getTaskUpdateCode(){
		return taskUpdateCode;
	}

	public void setAssignedTaskUpdatedBy(String assignedTaskUpdatedBy){
		this.assignedTaskUpdatedBy = assignedTaskUpdatedBy;
	}

	public String getAssignedTaskUpdatedBy(){
		return assignedTaskUpdatedBy;
	}

	public void setTaskUpdateStatusCode(String taskUpdateStatusCode){
		this.taskUpdateStatusCode = taskUpdateStatusCode;
	}

	public String getTaskUpdateStatusCode(){
		return taskUpdateStatusCode;
	}


}
