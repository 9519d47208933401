/*
 * Callback delivering the boolean result of an internet connectivity check.
 */
package com.fentalin.krestioc.interfaces;

public interface InternetConnectionListener {
    public void OnInternetChk(boolean value);
}
