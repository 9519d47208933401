package com.fentalin.krestioc.presenter;

/**
 * Contract for fetching a screen's notification badge count and for logging out.
 */
public interface BadgeCountPresenter {

    /**
     * get the notification badge count
     * @param profileId
     * @param token
     */
    void getNotiBadgeCount(String profileId, String token);

    /**
     * logout
     * @param profileId
     * @param token
     */
    void logout(String profileId, String token);

}
