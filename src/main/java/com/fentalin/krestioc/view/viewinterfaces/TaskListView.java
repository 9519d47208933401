/*
 * Receives the task items to display, along with the shared progress and error callbacks.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.tasks.TaskDataItem;

import java.util.List;

public interface TaskListView extends BaseView {
    void setTaskList(List<TaskDataItem> taskDataItemList);
}
