/*
 * Callbacks for a screen that shows the launcher and notification badge counts and receives the
 * result of a logout.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.LogoutResponse;

public interface BadgeCountView extends BaseView {

    void setLauncherBadgeCount(int counter);

    void setNotiBadgeCount(int counter);

    void onSuccessfullLogout(LogoutResponse logoutResponse);

    void onLogoutFailure(String message);
}
