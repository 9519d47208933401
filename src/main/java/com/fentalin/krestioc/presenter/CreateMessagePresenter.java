/*
 * Declares the two calls a message screen needs: loading the users who can receive a message and
 * sending a message with optional attachments.
 */
package com.fentalin.krestioc.presenter;

import java.util.List;

public interface CreateMessagePresenter {

    void getCreateMsgUserList(String profileid, String token);

    void createMessage(String message, String createdby, String assignedto, String timezone, String token, String type, List<String> attachments);

}
