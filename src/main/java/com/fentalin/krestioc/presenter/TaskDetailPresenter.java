/*
 * Declares task operations: loading a task's detail and comments, posting a comment with optional
 * file paths, and marking a task complete, each scoped by user and token.
 */
package com.fentalin.krestioc.presenter;

import java.util.List;

public interface TaskDetailPresenter {

    void getTaskDetail(String taskid,String timezone, String userid,String token);

    void getAllCommentsOfTask(String userid, String token,String taskid, String timezone);
    void commentOnTask(String taskid, String message, String priority, String timezone, String user_id, String token, String status, List<String> filepath);

    void completeTask(String useid, String token, String taskid, String timezone);
}
