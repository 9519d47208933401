/*
 * Sends a password change to the server and reports the outcome to an UpdatePasswordView. The call
 * shows the view's dialog, runs the request on the io scheduler and handles results on the Android
 * main thread, hiding the dialog in every callback. A status of "true", ignoring case, passes the
 * server message to onSuccessfullyUpdatePassword. Other statuses go to onFailure, and transport
 * errors go to onError.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.PasswordUpdateResponse;
import com.fentalin.krestioc.view.viewinterfaces.UpdatePasswordView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswordPresenterImpl implements UpdatePasswordPresenter {
    Context context;
    UpdatePasswordView mView;

    public UpdatePasswordPresenterImpl(Context context, UpdatePasswordView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void updatePassword(String id, String oldpass, String newpass, String token) {
        mView.showProgressDialog();
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // The endpoint receives id, old password, new password and token in this order.
        Observable<PasswordUpdateResponse> responseObservable = client.updatePassword( id, oldpass, newpass, token);
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PasswordUpdateResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(PasswordUpdateResponse response) {
                        mView.hideProgressDialog();
                        if (response.getStatus().equalsIgnoreCase("true")){
                           // No local check compares the old and new passwords; any rejection
                           // arrives as a status other than "true".
                           mView.onSuccessfullyUpdatePassword(response.getMessage());
                        }else {
                            mView.onFailure(response.getMessage());
                        }
                    }
                });
    }
}
