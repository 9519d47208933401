/*
 * Holds one store branch as Gson maps it from JSON, plus a selected flag kept on the object.
 */
package com.fentalin.krestioc.model.store;

import com.google.gson.annotations.SerializedName;

public class StoreListData {

	@SerializedName("StoreBranchName")
	private String storeBranchName;

	@SerializedName("StoreBranchCode")
	private String storeBranchCode;

	@SerializedName("StoreCode")
	private String storeCode;

	/**
	 * This field has no SerializedName, so Gson fills it only from a key spelled selected.
	 * Otherwise it starts false and changes only through setSelected.
	 */
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStoreBranchName(String storeBranchName){
		this.storeBranchName = storeBranchName;
	}

	public String getStoreBranchName(){
		return storeBranchName;
	}

	public void setStoreBranchCode(String storeBranchCode){
		this.storeBranchCode = storeBranchCode;
	}

	public String getStoreBranchCode(){
		return storeBranchCode;
	}

	public void setStoreCode(String storeCode){
		this.storeCode = storeCode;
	}

	public String getStoreCode(){
		return storeCode;
	}


}
