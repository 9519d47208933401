/*
 * Sends two authenticated requests for a screen that implements BadgeCountView: fetching the
 * unread notification count and logging out. Each method builds a Retrofit proxy of
 * WebAPiClientEndPoints and runs the RxJava call on the io scheduler. Results arrive on the
 * Android main thread, so the view callbacks can touch the UI directly. A reply counts as success
 * only when its status string equals "true", ignoring case.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.LogoutResponse;
import com.fentalin.krestioc.model.notification.NotiBadgeCountResponse;
import com.fentalin.krestioc.view.viewinterfaces.BadgeCountView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BadgeCountPresenterImpl implements BadgeCountPresenter {

    BadgeCountView mView;
    Context context;

    public BadgeCountPresenterImpl(Context context, BadgeCountView view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getNotiBadgeCount(String profileId, String token) {
        // A new client and endpoint proxy is built on every call; nothing is cached between
        // requests.
        Observable<NotiBadgeCountResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getNotiBadgeCount(profileId, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotiBadgeCountResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NotiBadgeCountResponse notiBadgeCountResponse) {
                // Both "TRUE" and "true" pass. Any other value, such as "false", resets the badge
                // to 0 instead of keeping the old count. getStatus() must not return null here,
                // since equalsIgnoreCase is called on it.
                if (notiBadgeCountResponse.getStatus().equalsIgnoreCase("true")) {
                    int unreadCount = notiBadgeCountResponse.getData().getUnreadCount();
                    mView.setNotiBadgeCount(unreadCount);
                } else {
                    mView.setNotiBadgeCount(0);
                }
            }
        });
    }

    @Override
    public void logout(String profileId, String token) {
        // The dialog appears before the request is sent and is hidden in onCompleted or onError.
        mView.showProgressDialog();
        Observable<LogoutResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).logout(profileId, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LogoutResponse>() {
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
            public void onNext(LogoutResponse logoutResponse) {
                // On any status other than "true", the server's message goes to onLogoutFailure.
                // Transport failures reach onError instead, with the exception's localized
                // message.
                if (logoutResponse.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullLogout(logoutResponse);
                } else {
                    mView.onLogoutFailure(logoutResponse.getMessage());
                }
            }
        });
    }
}
