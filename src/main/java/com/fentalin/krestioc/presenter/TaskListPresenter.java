package com.fentalin.krestioc.presenter;

/**
 * Loads tasks filtered by status, keyword and type, with an optional loader.
 */
public interface TaskListPresenter {
    void getTaskList(String userid, String token, String status, String keyword, String type,boolean shouldShowLoader);
}
