/*
 * Fetches the message user list for one user and passes it to the view. getUserListForMessage
 * shows the progress dialog, runs the request on the RxJava io scheduler and handles the reply on
 * the Android main thread. There a "true" status, in any letter case, delivers the list, and any
 * other status delivers the server message to onFailure.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.messages.MessageUserListResponse;
import com.fentalin.krestioc.view.viewinterfaces.MessageUserListView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageUserListPresenterImpl implements MessageUserListPresenter {

    Context context;
    MessageUserListView mView;

    public MessageUserListPresenterImpl(Context context, MessageUserListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getUserListForMessage(String userId, String token, String timezone) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<MessageUserListResponse> messageUserListResponseObservable = webAPiClientEndPoints.getUserListForMessage(userId,token,timezone);
        // Errors such as a failed connection skip onNext and onCompleted and reach onError, which
        // also hides the dialog.
        messageUserListResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageUserListResponse>() {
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
                    public void onNext(MessageUserListResponse messageUserListResponse) {
                        // Logged before the status check, so the server message is written to the
                        // log for both successful and failed replies.
                        Log.i("TAG", "onNextUserList: "+messageUserListResponse.getMessage());
                        mView.hideProgressDialog();
                        if (messageUserListResponse.getStatus().equalsIgnoreCase("true")){
                            // Only the data part of the response is passed to the view.
                            mView.setMessageUserList(messageUserListResponse.getData());
                        }else {
                            mView.onFailure(messageUserListResponse.getMessage());
                        }
                    }
                });

    }
}
