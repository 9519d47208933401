/*
 * Receives the list of users shown on a message screen, along with the shared progress and error
 * callbacks.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.messages.MessageUserListDataItem;

import java.util.List;

public interface MessageUserListView extends BaseView {
    void setMessageUserList(List<MessageUserListDataItem> messageUserList);
}
