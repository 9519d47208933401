/*
 * Callbacks for a task's detail screen, covering the task data, its comment list, comment results
 * and task completion.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.task.AllCommentDataItem;
import com.fentalin.krestioc.model.task.TaskDetailData;

import java.util.List;

public interface TaskDetailView extends BaseView {
    void setTaskDetail(TaskDetailData taskDetailData);

    void setAllComments(List<AllCommentDataItem> allCommentDataItemList);

    void onSuccessfullyComment(String message);

    /**
     * Comment failures have their own callback, separate from the BaseView error hooks.
     */
    void onCommentFailure(String message);

    void onSuccessFullyCompleteTask(String message);
}
