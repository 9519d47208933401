/*
 * Runs the signed-in part of the app. It holds one fragment container under a toolbar and a
 * navigation drawer, and the drawer items swap the container's fragment or ask
 * BadgeCountPresenterImpl to log out. Fragments reach the activity through the back-button and
 * title listener interfaces. Back goes first to the open drawer, then to a fragment that handles
 * it itself. The presenter's callbacks update the notification badge, or clear the stored session
 * and restart at LoginActivity.
 */
package com.fentalin.krestioc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.model.LogoutResponse;
import com.fentalin.krestioc.presenter.BadgeCountPresenter;
import com.fentalin.krestioc.presenter.BadgeCountPresenterImpl;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.fragment.AboutUsFragment;
import com.fentalin.krestioc.view.fragment.MainFragment;
import com.fentalin.krestioc.view.fragment.NotificationDescriptionFragment;
import com.fentalin.krestioc.view.fragment.NotificationListFragment;
import com.fentalin.krestioc.view.fragment.UpdatePasswordFragment;
import com.fentalin.krestioc.view.viewinterfaces.BadgeCountView;

/**
 * Hosts every screen in fragment_container under a Toolbar with a navigation drawer. A started
 * intent carrying "intentNotificationData" opens that notification's detail; otherwise home.
 */
public class MainActivity extends AppCompatActivity implements ChangeToggleButtonIconListener,
        ToolbarTitleChangeListener, BadgeCountView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the most recently created MainActivity, set in onCreate; it stays null until the first
     * one is created.
     */
    private static MainActivity instance;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    private BadgeCountPresenter badgeCountPresenter;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // With the drawer indicator off (a back arrow shown), the arrow acts as Back.
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        badgeCountPresenter = new BadgeCountPresenterImpl(this, this);

        // On recreation the fragment manager puts back the fragment that was showing, so a new one
        // is added only on first creation.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra(Constants.INTENT_NOTIFICATION_DATA)) {
                Fragment fragment = new NotificationDescriptionFragment();
                // The whole extras bundle, including the notification data, becomes the detail
                // fragment's arguments.
                fragment.setArguments(getIntent().getExtras());
                replaceFragment(fragment);
            } else {
                replaceFragment(new MainFragment());
            }
        }
        // The badge count is asked for on every onCreate, recreation included.
        getNotificationBadgeCount();
    }

    private void replaceFragment(Fragment fragment) {
        // About's back-stack entry goes too, so no later Back brings back the screen it covered.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void getNotificationBadgeCount() {
        badgeCountPresenter.getNotiBadgeCount(Singleton.getInstance().getValue(this, Constants.USERMASTERCODE),
                Singleton.getInstance().getValue(this, Constants.LOGINTOKEN));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed first, so it does not stay open over the new screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_home:
                replaceFragment(new MainFragment());
                break;
            case R.id.nav_notifications:
                replaceFragment(new NotificationListFragment());
                break;
            case R.id.nav_change_password:
                replaceFragment(new UpdatePasswordFragment());
                break;
            case R.id.nav_about_us:
                // Over the current screen, only hidden: Back on About pops the back stack and shows it again.
                getSupportFragmentManager().beginTransaction()
                        .hide(getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                        .add(R.id.fragment_container, new AboutUsFragment()).addToBackStack(null).commit();
                break;
            case R.id.nav_logout:
                // The stored user code and token go to the presenter, which answers through
                // onSuccessfullLogout or onLogoutFailure.
                badgeCountPresenter.logout(Singleton.getInstance().getValue(this, Constants.USERMASTERCODE),
                        Singleton.getInstance().getValue(this, Constants.LOGINTOKEN));
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // When one fragment was added over another, as About is, findFragmentById returns the last
        // one added.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment that handles Back itself gets full control and chooses where to go next;
        // anything else falls back to the default, which pops the back stack or finishes.
        if (current instanceof OnBackPressedListener) {
            ((OnBackPressedListener) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackButton(boolean showIcon) {
        // With true, the drawer icon gives way to an up arrow, and the click listener set in
        // onCreate turns a tap on it into onBackPressed; false brings the drawer icon back.
        toggle.setDrawerIndicatorEnabled(!showIcon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showIcon);
        toggle.syncState();
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setLauncherBadgeCount(int counter) {
        // The count is stored as a string, for example 3 as "3".
        Singleton.getInstance().saveValue(this, Constants.BADGECOUNT, String.valueOf(counter));
    }

    @Override
    public void setNotiBadgeCount(int counter) {
        // The drawer item's title is formatted with the count, so it changes on every update.
        navigationView.getMenu().findItem(R.id.nav_notifications)
                .setTitle(getString(R.string.nav_notifications_count, counter));
        setLauncherBadgeCount(counter);
    }

    @Override
    public void onSuccessfullLogout(LogoutResponse logoutResponse) {
        // All five session values are emptied, so LoginActivity's check fails on its next start
        // and the form is shown.
        Singleton.getInstance().saveValue(this, Constants.USERMASTERCODE, "");
        Singleton.getInstance().saveValue(this, Constants.LOGINTOKEN, "");
        Singleton.getInstance().saveValue(this, Constants.UserTypeCode, "");
        Singleton.getInstance().saveValue(this, Constants.USERFULLNAME, "");
        Singleton.getInstance().saveValue(this, Constants.USERPHONENUMBER, "");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so Back from the sign-in
        // screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLogoutFailure(String message) {
        // Only a message equal to this fixed text, ignoring case, clears four stored values and
        // opens the logged-in-elsewhere dialog; any other message is only shown in a toast.
        if (message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {
            Singleton.getInstance().saveValue(this, Constants.USERMASTERCODE, "");
            Singleton.getInstance().saveValue(this, Constants.UserTypeCode, "");
            Singleton.getInstance().saveValue(this, Constants.USERPHONENUMBER, "");
            Singleton.getInstance().saveValue(this, Constants.LOGINTOKEN, "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(this);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProgressDialog() {
        Singleton.getInstance().showProgressDialog(this, "Loading");
    }

    @Override
    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Any open progress dialog is closed before the error toast appears.
        hideProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
