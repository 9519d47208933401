/*
 * Callbacks for creating a task where the presenter supplies a manager list to choose from and
 * reports the create response.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.ManagerListDataItem;
import com.fentalin.krestioc.model.task.TaskCreateResponse;

import java.util.List;

public interface CreateTaskByUserView extends BaseView {


    void setManagerList(List<ManagerListDataItem> managerList);

    void onSuccessfullyCreateTask(TaskCreateResponse taskCreateResponse);
}
