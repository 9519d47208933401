package com.fentalin.krestioc.view.activity;

import android.support.v7.app.AppCompatActivity;

import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.model.LogoutResponse;
import com.fentalin.krestioc.view.viewinterfaces.BadgeCountView;

// Skeleton so the tree compiles; its issue fills it in.
public class MainActivity extends AppCompatActivity implements ChangeToggleButtonIconListener, ToolbarTitleChangeListener, BadgeCountView {
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    public void getNotificationBadgeCount() {
    }

    @Override
    public void showBackButton(boolean showIcon) {
    }

    @Override
    public void setToolbarTitle(String title) {
    }

    @Override
    public void setLauncherBadgeCount(int counter) {
    }

    @Override
    public void setNotiBadgeCount(int counter) {
    }

    @Override
    public void onSuccessfullLogout(LogoutResponse logoutResponse) {
    }

    @Override
    public void onLogoutFailure(String message) {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onFailure(String message) {
    }
}
