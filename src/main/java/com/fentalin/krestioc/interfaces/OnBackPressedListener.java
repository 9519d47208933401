/*
 * Callback offering a no-argument hook for handling a back press.
 */
package com.fentalin.krestioc.interfaces;

public interface OnBackPressedListener {
    void onBackPressed();
}
