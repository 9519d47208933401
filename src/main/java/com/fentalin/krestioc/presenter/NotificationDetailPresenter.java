package com.fentalin.krestioc.presenter;

public interface NotificationDetailPresenter {

    /**
     * Both requests are keyed by notificationId.
     */
    void getNotificationDetail(String userId,String token, String notificationId);
    void readNotification(String userId, String token, String notificationId);
}
