/*
 * Fetches one notification's detail and marks a notification read, reporting each result to a
 * NotificationDetailView. Each method builds a fresh Retrofit service from WebApiClient, runs the
 * request on the io scheduler and delivers callbacks on the Android main thread, where the view is
 * touched. A response whose status equals "true", ignoring case, counts as success, and its data
 * or message goes to the view's success method. Any other status sends the server message to
 * onFailure, and transport errors go to onError. The view passed to the constructor is the only
 * state the two calls share.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.notification.NotiDetailResponse;
import com.fentalin.krestioc.model.notification.NotiReadResponse;
import com.fentalin.krestioc.view.viewinterfaces.NotificationDetailView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationDetailresenterImpl implements NotificationDetailPresenter{
    Context context;
    NotificationDetailView mView;

    public NotificationDetailresenterImpl(Context context, NotificationDetailView mView) {
        this.context=context;
        this.mView=mView;
    }

    @Override
    public void getNotificationDetail(String userId, String token, String id) {
        mView.showProgressDialog();
        // A new client and service proxy is created on every call; nothing is cached between
        // requests.
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<NotiDetailResponse> responseObservable = client.getNotificationDetail(userId,token,id);
        // subscribeOn moves the network call off the caller's thread, and observeOn brings every
        // callback back to the main thread so the view can update widgets.
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotiDetailResponse>() {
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
                    public void onNext(NotiDetailResponse response) {
                        mView.hideProgressDialog();
                        // So "TRUE" and "True" both pass, while "false" or any other text reaches
                        // onFailure with the server message.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setNotificationDetail(response.getData());
                        }else {
                            mView.onFailure(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike getNotificationDetail, this shows no progress dialog before the request, though its
     * callbacks still call hideProgressDialog.
     */
    @Override
    public void readNotification(String userId, String token, String id) {
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<NotiReadResponse> responseObservable = client.readNotification(userId, token,id);
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotiReadResponse>() {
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
                    public void onNext(NotiReadResponse response) {
                    mView.hideProgressDialog();
                    if (response.getStatus().equalsIgnoreCase("true")){
                        mView.onSuccessfullReadNotification(response.getMessage());
                    }else {
                        mView.onFailure(response.getMessage());
                    }
                    }
                });
    }
}
