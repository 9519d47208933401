/*
 * Contract for fetching one user's message user list.
 */
package com.fentalin.krestioc.presenter;

public interface MessageUserListPresenter {

    void getUserListForMessage(String userId, String token, String timezone);
}
