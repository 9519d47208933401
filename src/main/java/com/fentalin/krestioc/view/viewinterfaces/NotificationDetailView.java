/*
 * Callbacks for one notification: it receives its detail and a message once it has been marked as
 * read.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.notification.NotiDetailData;

public interface NotificationDetailView extends BaseView {

    void setNotificationDetail(NotiDetailData notiDetailData);

    void onSuccessfullReadNotification(String message);
}
