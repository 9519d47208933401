/*
 * Callback reporting which list position of a task was clicked.
 */
package com.fentalin.krestioc.interfaces;

public interface OnTaskClickListener {
    void onClickTask(int position);
}
