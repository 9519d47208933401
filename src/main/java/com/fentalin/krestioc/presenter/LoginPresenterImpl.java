/*
 * Sends the user's credentials and device details to the login endpoint and reports the outcome to
 * the login view. onLogin shows the progress dialog, runs the request on the io scheduler and
 * handles the reply on the main thread. There a "true" status, in any letter case, hands the
 * response data to onSuccessfullyLogin, and anything else goes to onFailure.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.login.LoginResponse;
import com.fentalin.krestioc.view.viewinterfaces.LoginView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl implements LoginPresenter {

    Context context;
    LoginView mView;

    public LoginPresenterImpl(Context context, LoginView mView) {
        this.context = context;
        this.mView = mView;
    }

    // login methods
    @Override
    public void onLogin(String userName, String password,String deviceId,String deviceType,String deviceToken,String status) {

        mView.showProgressDialog();
        WebApiClient client = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = client.retrofit().
                create(WebAPiClientEndPoints.class);
        Observable<LoginResponse> loginResponseObservable = webAPiClientEndPoints.login(userName,
                password,deviceId, deviceType,deviceToken,status);
        // Only the network call leaves the main thread; observeOn returns every callback to it so
        // the view can update widgets.
        loginResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        // Transport and parsing errors end here with their localized message.
                        // onCompleted is then not called, so this is the only place the dialog is
                        // hidden.
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {

                        mView.hideProgressDialog();
                        if (loginResponse.getStatus().equalsIgnoreCase("true")){
                            // Only the data part of the response reaches the view on success.
                            mView.onSuccessfullyLogin(loginResponse.getData());
                        }else {
                            mView.onFailure(loginResponse.getMessage());
                        }

                    }
                });
    }
}
