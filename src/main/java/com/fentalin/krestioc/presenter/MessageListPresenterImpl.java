/*
 * Requests the message history between userId and receiverId and hands it to the list view.
 * getMessageList shows the progress dialog, runs the call on the RxJava io scheduler and handles
 * the reply on the Android main thread. There the response status decides between setMessageList
 * and onFailure, and transport errors go to onError.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.messages.MessageListResponse;
import com.fentalin.krestioc.view.viewinterfaces.MessageListView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the message list. It fetches the messages with one user and passes them, or the
 * server's failure message, to the view.
 */
public class MessageListPresenterImpl implements MessageListPresenter {

    Context context;
    MessageListView mView;

    public MessageListPresenterImpl(Context context, MessageListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMessageList(String userId, String timezone, String token, String receiverId) {
        // Shown first. onNext, onError and onCompleted each hide it, so a normal reply hides it
        // twice.
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        // The argument order is userId, timezone, token, receiverId, with timezone before token
        // unlike the detail request, and it must match the endpoint's parameter order.
        Observable<MessageListResponse> messageListResponseObservable = webAPiClientEndPoints.getMessageList(userId,timezone,token,receiverId);
        messageListResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageListResponse>() {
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
                    public void onNext(MessageListResponse messageListResponse) {
                        mView.hideProgressDialog();

                        // Compared ignoring case: "true" or "TRUE" loads the list, and anything
                        // else shows the server message.
                        if (messageListResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setMessageList(messageListResponse.getData());
                        }else {
                            mView.onFailure(messageListResponse.getMessage());
                        }
                    }
                });
    }
}
