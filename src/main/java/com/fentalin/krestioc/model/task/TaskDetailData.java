/*
 * Holds the full detail of one task as Gson maps it from a JSON object, each field tied to the key
 * in its SerializedName annotation. Start, end, created and updated times, the duration and all
 * codes arrive as plain strings, so any parsing or comparison happens in the caller. Fields that a
 * response omits stay null, and the setters write without checks.
 */
package com.fentalin.krestioc.model.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskDetailData{

	@SerializedName("TaskStatusCode")
	private String taskStatusCode;

	@SerializedName("TaskTitle")
	private String taskTitle;

	@SerializedName("AssignedTaskTo")
	private String assignedTaskTo;

	@SerializedName("TaskCreatedTime")
	private String taskCreatedTime;

	@SerializedName("TaskStartDateTime")
	private String taskStartDateTime;

	@SerializedName("AssignedTaskCode")
	private String assignedTaskCode;

	@SerializedName("TaskPriorityCode")
	private String taskPriorityCode;

	@SerializedName("AssignedTaskBy")
	private String assignedTaskBy;

	@SerializedName("AssignedTaskById")
	private String assignedTaskById;

	/**
	 * The field name starts with a capital letter, and it has a getter but no setter. Nothing in
	 * this class writes it, so it gets a value when Gson, which sets fields by reflection, reads
	 * the key; other code can only read it.
	 */
	@SerializedName("AssignedDepartMentName")
	private String AssignedDepartMentName;

	@SerializedName("TaskRemarks")
	private String taskRemarks;

	@SerializedName("TaskDuration")
	private String taskDuration;

	@SerializedName("TaskDescription")
	private String taskDescription;

	@SerializedName("TaskUpdatedTime")
	private String taskUpdatedTime;

	@SerializedName("TaskEndDateTime")
	private String taskEndDateTime;

	@SerializedName("AssignedTaskUpdatedBy")
	private String assignedTaskUpdatedBy;

	/**
	 * Typed as a list of strings, so Gson turns JSON number and boolean elements into their text
	 * but fails the parse on a nested object or array. getTaskAttachment hands back this same list
	 * rather than a copy.
	 */
	@SerializedName("TaskAttachment")
	private List<String> taskAttachment;

	/**
	 * This snake-case key is read as one String, so if the server sends a JSON array here, Gson
	 * throws instead of parsing. The getter and setter keep the underscores of the field name.
	 */
	@SerializedName("users_not_updated_task")
	private String users_not_updated_task;

	public String getAssignedTaskById() {
		return assignedTaskById;
	}

	public void setAssignedTaskById(String assignedTaskById) {
		this.assignedTaskById = assignedTaskById;
	}

	public String getUsers_not_updated_task() {
		return users_not_updated_task;
	}

	public void setUsers_not_updated_task(String users_not_updated_task) {
		this.users_not_updated_task = users_not_updated_task;
	}

	public void setTaskAttachment(List<String> taskAttachment){
		this.taskAttachment = taskAttachment;
	}

	public List<String> getTaskAttachment(){
		return taskAttachment;
	}

	public void setTaskStatusCode(String taskStatusCode){
		this.taskStatusCode = taskStatusCode;
	}

	public String getTaskStatusCode(){
		return taskStatusCode;
	}

	public void setTaskTitle(String taskTitle){
		this.taskTitle = taskTitle;
	}

	public String getTaskTitle(){
		return taskTitle;
	}

	public void setAssignedTaskTo(String assignedTaskTo){
		this.assignedTaskTo = assignedTaskTo;
	}

	public String getAssignedTaskTo(){
		return assignedTaskTo;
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

	public void setTaskPriorityCode(String taskPriorityCode){
		this.taskPriorityCode = taskPriorityCode;
	}

	public String getTaskPriorityCode(){
		return taskPriorityCode;
	}

	public void setAssignedTaskBy(String assignedTaskBy){
		this.assignedTaskBy = assignedTaskBy;
	}

	public String getAssignedTaskBy(){
		return assignedTaskBy;
	}

	public String getAssignedDepartMentName() {
		return AssignedDepartMentName;
	}


	public void setTaskRemarks(String taskRemarks){
		this.taskRemarks = taskRemarks;
	}

	public String getTaskRemarks(){
		return taskRemarks;
	}

	public void setTaskDuration(String taskDuration){
		this.taskDuration = taskDuration;
	}

	public String getTaskDuration(){
		return taskDuration;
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

	public void setTaskEndDateTime(String taskEndDateTime){
		this.taskEndDateTime = taskEndDateTime;
	}

	public String getTaskEndDateTime(){
		return taskEndDateTime;
	}

	public void setAssignedTaskUpdatedBy(String assignedTaskUpdatedBy){
		this.assignedTaskUpdatedBy = assignedTaskUpdatedBy;
	}

	public String getAssignedTaskUpdatedBy(){
		return assignedTaskUpdatedBy;
	}


}
