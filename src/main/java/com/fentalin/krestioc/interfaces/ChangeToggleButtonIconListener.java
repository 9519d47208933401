/*
 * Single-method callback; the flag tells the implementer whether to show the back icon.
 */
package com.fentalin.krestioc.interfaces;

public interface ChangeToggleButtonIconListener {
    void showBackButton(boolean showIcon);
}
