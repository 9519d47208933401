/*
 * Callbacks for a message thread: it receives the chat detail and a message string when a reply
 * succeeds.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.messages.MessageDetailData;

public interface MessageDetailView extends BaseView {
    void setMessageChats(MessageDetailData messageDetail);

    void onSuccessfullyReply(String message);
}
