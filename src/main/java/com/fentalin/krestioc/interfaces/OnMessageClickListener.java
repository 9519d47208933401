/*
 * Callback reporting which list position of a message was clicked.
 */
package com.fentalin.krestioc.interfaces;

public interface OnMessageClickListener {
    void onClickMessage(int position);
}
