/*
 * Callbacks for the notification list: it receives the items and a message string when a deletion
 * succeeds.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.notification.NotificationListDataItem;

import java.util.List;

public interface NotiListView extends BaseView {

    void setNotificationList(List<NotificationListDataItem> notificationListDataItemList);

    void onSuccessfullyDelete(String message);
}
