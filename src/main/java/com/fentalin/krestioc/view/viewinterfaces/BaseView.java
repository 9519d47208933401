/*
 * Shared callbacks for showing and hiding progress and for two kinds of error message.
 */
package com.fentalin.krestioc.view.viewinterfaces;

public interface BaseView {

    void showProgressDialog();

    void hideProgressDialog();

    void onError(String msg);


    void onFailure(String message);
}
