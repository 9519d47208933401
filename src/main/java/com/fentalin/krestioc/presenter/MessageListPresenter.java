package com.fentalin.krestioc.presenter;

public interface MessageListPresenter {

    /**
     * Loads the messages between the user and the given receiver.
     */
    void getMessageList(String userId, String timezone, String token, String receiverId);
}
