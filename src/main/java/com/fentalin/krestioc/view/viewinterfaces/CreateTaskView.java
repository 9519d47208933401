/*
 * Callbacks for a task-creation form whose presenter fills four pick lists, for users, stores,
 * departments and managers, and then reports the created task.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.ManagerListDataItem;
import com.fentalin.krestioc.model.department.DepartmentListData;
import com.fentalin.krestioc.model.store.StoreListData;
import com.fentalin.krestioc.model.task.TaskCreateResponse;
import com.fentalin.krestioc.model.users.UserListData;

import java.util.List;

public interface CreateTaskView extends BaseView {


    void setUserList(List<UserListData> userListList);

    void setStoreList(List<StoreListData> storeList);

    void setDepartmentList(List<DepartmentListData> departmentList);

    void setManagerList(List<ManagerListDataItem> managerList);

    /**
     * This has the same name and argument type as CreateTaskByUserView's method, so one class can
     * implement both interfaces with a single method.
     */
    void onSuccessfullyCreateTask(TaskCreateResponse taskCreateResponse);
}
