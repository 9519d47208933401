/*
 * Declares loading a user's notifications and deleting one by id.
 */
package com.fentalin.krestioc.presenter;

public interface NotificationListPresenter {
    void getAllNotifications(String userid, String token);
    void deleteNotification(String userid, String token, String id);
}
