/*
 * Callback reporting which list position of a user was clicked.
 */
package com.fentalin.krestioc.interfaces;

public interface OnMessageUserClickListener {
    void onClickUser(int position);
}
