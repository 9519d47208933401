package com.fentalin.krestioc.presenter;

public interface LoginPresenter {

    /**
     * Starts login; the outcome arrives through the LoginView callbacks.
     */
    void onLogin(String userName, String password,String deviceToken,String deviceType,String timezone,String appVersion);
}
