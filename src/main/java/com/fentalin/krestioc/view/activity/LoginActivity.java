/*
 * Decides at start whether sign-in is needed and otherwise runs the sign-in form. If the stored
 * user code and login token are both non-empty, it goes straight on to MainActivity; if not, it
 * shows the form. The button passes the typed id and password, the device's ANDROID_ID, "android",
 * the stored TOKEN value and "1" to LoginPresenterImpl. The presenter reports back through the
 * LoginView callbacks here, and a successful result stores the session values before MainActivity
 * opens.
 */
package com.fentalin.krestioc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.model.login.LoginData;
import com.fentalin.krestioc.presenter.LoginPresenter;
import com.fentalin.krestioc.presenter.LoginPresenterImpl;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.viewinterfaces.LoginView;

/**
 * Sign-in screen (launcher). A stored session goes straight on to MainActivity.
 */
public class LoginActivity extends AppCompatActivity implements LoginView {

    private EditText loginIdET;
    private EditText passwordET;
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Singleton.getInstance().getValue(this, Constants.USERMASTERCODE).isEmpty()
                && !Singleton.getInstance().getValue(this, Constants.LOGINTOKEN).isEmpty()) {
            openMain();
            // Returning here skips inflating and wiring a layout for an activity that openMain has
            // just finished.
            return;
        }
        setContentView(R.layout.activity_login);
        loginIdET = (EditText) findViewById(R.id.loginIdET);
        passwordET = (EditText) findViewById(R.id.passwordET);
        Button signInBtn = (Button) findViewById(R.id.signInBtn);
        loginPresenter = new LoginPresenterImpl(this, this);
        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device id is read again on every tap rather than once in onCreate.
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                loginPresenter.onLogin(loginIdET.getText().toString(), passwordET.getText().toString(),
                        deviceId, "android", Singleton.getInstance().getValue(LoginActivity.this, Constants.TOKEN), "1");
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the sign-in screen, so Back from MainActivity does not land on it
        // again.
        finish();
    }

    @Override
    public void onSuccessfullyLogin(LoginData loginData) {
        // These values must be saved before openMain, because MainActivity.onCreate reads
        // USERMASTERCODE and LOGINTOKEN at once to ask for the badge count.
        Singleton.getInstance().saveValue(this, Constants.USERMASTERCODE, loginData.getUserMasterCode());
        Singleton.getInstance().saveValue(this, Constants.LOGINTOKEN, loginData.getToken());
        Singleton.getInstance().saveValue(this, Constants.UserTypeCode, loginData.getUserTypeCode());
        Singleton.getInstance().saveValue(this, Constants.USERFULLNAME, loginData.getUserMasterName());
        Singleton.getInstance().saveValue(this, Constants.USERPHONENUMBER, loginData.getUserMobileNumber());
        openMain();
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
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
