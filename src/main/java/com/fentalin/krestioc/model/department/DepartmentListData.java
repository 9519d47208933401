package com.fentalin.krestioc.model.department;

import com.google.gson.annotations.SerializedName;

/**
 * One department entry for the department picker.
 */
public class DepartmentListData{

	@SerializedName("DepartmentCode")
	private String departmentCode;

	@SerializedName("DepartmentName")
	private String departmentName;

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

	public String getDepartmentCode(){
		return departmentCode;
	}

	public String getDepartmentName(){
		return departmentName;
	}

}
