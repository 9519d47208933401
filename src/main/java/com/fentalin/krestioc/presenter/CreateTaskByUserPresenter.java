/*
 * Declares the calls a task-creation screen needs: loading the users a task can go to, and
 * creating a task with times, optional attachments and remarks.
 */
package com.fentalin.krestioc.presenter;

import java.util.List;

public interface CreateTaskByUserPresenter {

    void getAllUserForUserType(String profileid, String token);

    void createTask(String tasktitle, String taskdescription, String taskcreatedBy, String taskassignedTo, String taskpriority, String taskTimezone, String token,
                    String startTime, String endTime, List<String> taskattachment, String remarks);

}
