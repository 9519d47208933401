/*
 * Receives the list of message items to display, along with the shared progress and error
 * callbacks.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.messages.MessageListDataItem;

import java.util.List;

public interface MessageListView extends BaseView {

    void setMessageList(List<MessageListDataItem> messageListDataItemList);
}
