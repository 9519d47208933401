/*
 * Declares changing a user's password given the old and new values.
 */
package com.fentalin.krestioc.presenter;

public interface UpdatePasswordPresenter {
    void updatePassword(String id, String oldpass, String newpass, String token);
}
