package com.fentalin.krestioc.presenter;

/**
 * Loads tasks filtered by status and type, with an optional loader.
 */
public interface TaskListPresenter {
    void getTaskList(String userid, String token, String timezone, String status, String type,boolean shouldShowLoader);
}
