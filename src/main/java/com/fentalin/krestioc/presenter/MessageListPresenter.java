package com.fentalin.krestioc.presenter;

public interface MessageListPresenter {

    /**
     * Loads the user's messages filtered by the given messageType.
     */
    void getMessageList(String token, String userId, String timezone, String messageType);
}
