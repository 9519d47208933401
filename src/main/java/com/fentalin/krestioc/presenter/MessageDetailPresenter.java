/*
 * Contract for loading one message thread and replying to it, optionally with image file paths as
 * attachments.
 */
package com.fentalin.krestioc.presenter;

import java.util.List;

public interface MessageDetailPresenter {

    void getMessageDetail(String userId, String token, String messageId, String timezone);
    void replyMessage(String messageId, String message, String messageReplyId, String timezone, String messageType, String token, String userId, List<String> messageImageList);
}
