/*
 * Adds the success callback that UpdatePasswordFragment uses to show the message and return to the
 * main screen.
 */
package com.fentalin.krestioc.view.viewinterfaces;

public interface UpdatePasswordView extends BaseView {


    void onSuccessfullyUpdatePassword(String message);

}
