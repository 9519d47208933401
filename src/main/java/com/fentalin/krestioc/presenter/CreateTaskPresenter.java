package com.fentalin.krestioc.presenter;

import java.util.List;

public interface CreateTaskPresenter {

    void getAllDepartments(String userType, String userId, String token);

    void getAllStores(String userType, String userId, String token);

    void getUserList(String userId, String token, String storeIds, String departmentIds);

    /**
     * Creates a task. An empty createTaskImageList sends plain fields, and a non-empty one sends a
     * multipart upload with the files.
     */
    void createTask(String departmentId, String storeId, String title,
                    String description, String createBy, String assignedTo,
                    String priority, String timezone, String token,
                    String startTime, String endTime, List<String> createTaskImageList, String remarks);
}
