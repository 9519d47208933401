/*
 * Callback through which a caller supplies a new toolbar title string.
 */
package com.fentalin.krestioc.interfaces;

public interface ToolbarTitleChangeListener {
    public void setToolbarTitle(String title);
}
