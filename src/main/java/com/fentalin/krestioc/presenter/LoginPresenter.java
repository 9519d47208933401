/*
 * Contract for submitting login credentials together with device details.
 */
package com.fentalin.krestioc.presenter;

public interface LoginPresenter {

    void onLogin(String userName, String password,String deviceId,String deviceType,String deviceToken,String status);
}
