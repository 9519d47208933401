/*
 * Callback set for multi-select pickers. One method reports a single checkbox value as a string.
 * Each of the other five returns a typed list when its picker is submitted: stores, message
 * recipients, users, departments or managers. An implementer must provide all six methods, even
 * for pickers it never opens.
 */
package com.fentalin.krestioc.interfaces;

import com.fentalin.krestioc.model.ManagerListDataItem;
import com.fentalin.krestioc.model.department.DepartmentListData;
import com.fentalin.krestioc.model.messages.CreateMsgUsetListDataItem;
import com.fentalin.krestioc.model.store.StoreListData;
import com.fentalin.krestioc.model.users.UserListData;

import java.util.List;

public interface OnClickSSpinnerCloseListener {

    void onClickCheckBox(String value);

    void onClickStoreSpinnerSubmit(List<StoreListData> storeListItem);


    void onClikCreateMsgUserListSpinnerSubmit(List<CreateMsgUsetListDataItem> items);


    void onClickUserSpinnerSubmit(List<UserListData> userListData);

    void onClickDepartmentSpinnerSubmit(List<DepartmentListData> departmentList);

    void onClickManagerSpinnerSubmit(List<ManagerListDataItem> managerList);
}
