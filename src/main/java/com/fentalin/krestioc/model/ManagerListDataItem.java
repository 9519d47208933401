package com.fentalin.krestioc.model;

import com.google.gson.annotations.SerializedName;

/**
 * One manager a user can assign a task to.
 */
public class ManagerListDataItem{

	@SerializedName("ManagerCode")
	private String managerCode;

	@SerializedName("ManagerName")
	private String managerName;

	/**
	 * UI selection state for the multi-select list; it has no JSON key.
	 */
	private boolean selected;

	public boolean isSelected(){
		return selected;
	}

	public void setSelected(boolean selected){
		this.selected = selected;
	}

	public String getManagerCode(){
		return managerCode;
	}

	public String getManagerName(){
		return managerName;
	}

}
