/*
 * Login callbacks; a successful login delivers the LoginData object.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.login.LoginData;

public interface LoginView extends BaseView {


    void onSuccessfullyLogin(LoginData loginData);
}
