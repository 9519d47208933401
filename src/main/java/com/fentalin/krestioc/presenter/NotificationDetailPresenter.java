package com.fentalin.krestioc.presenter;

public interface NotificationDetailPresenter {

    /**
     * Both requests are keyed by notificationId; only readNotification takes a timezone.
     */
    void getNotificationDetail(String notificationId,String token, String userId);
    void readNotification(String notificationId, String token, String timezone);
}
