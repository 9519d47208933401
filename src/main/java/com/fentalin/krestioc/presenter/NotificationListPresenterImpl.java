/*
 * Loads a user's notification list and deletes a notification, passing results to a NotiListView.
 * Both methods show the view's progress dialog, build a new Retrofit service from WebApiClient,
 * run the request on the io scheduler and observe it on the Android main thread. The dialog is
 * hidden from onNext, onCompleted and onError alike, so a successful reply hides it twice, once in
 * each callback. A status equal to "true", ignoring case, selects the success callback; otherwise
 * the server message goes to onFailure.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.notification.NotiDeleteResponse;
import com.fentalin.krestioc.model.notification.NotificationListResponse;
import com.fentalin.krestioc.view.viewinterfaces.NotiListView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenterImpl implements NotificationListPresenter {
    Context context;
    NotiListView mView;

    public NotificationListPresenterImpl(Context context, NotiListView mView) {
        this.context=context;
        this.mView=mView;
    }


    @Override
    public void getAllNotifications(String userid, String token) {
        mView.showProgressDialog();
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
      // The observable is cold, so no request is sent until subscribe is called below.
      Observable<NotificationListResponse> listObserver = client.getAllNotifications(userid,token);
      listObserver.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<NotificationListResponse>() {
                  @Override
                  public void onCompleted() {
                      mView.hideProgressDialog();
                  }

                  @Override
                  public void onError(Throwable e) {
                      mView.hideProgressDialog();
                      // getLocalizedMessage can be null for throwables created without a message,
                      // so the view must accept a null text.
                      mView.onError(e.getLocalizedMessage());
                  }

                  @Override
                  public void onNext(NotificationListResponse response) {
                      mView.hideProgressDialog();
                      if (response.getStatus().equalsIgnoreCase("true")){
                          // Only the data list is handed on; the status and message of a
                          // successful reply are not passed to the view.
                          mView.setNotificationList(response.getData());
                      }else {
                          mView.onFailure(response.getMessage());
                      }
                  }
              });
    }

    @Override
    public void deleteNotification(String userid, String token, String id) {
        mView.showProgressDialog();
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // The id selects which notification the server deletes. The list is not reloaded here, so
        // the view decides whether to call getAllNotifications again.
        Observable<NotiDeleteResponse> listObservable =client.deleteNotification(userid,token,id);
     listObservable.subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Subscriber<NotiDeleteResponse>() {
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
                 public void onNext(NotiDeleteResponse response) {
                     mView.hideProgressDialog();
                     if (response.getStatus().equalsIgnoreCase("true")){
                         mView.onSuccessfullyDelete(response.getMessage());
                     }else {
                         mView.onFailure(response.getMessage());
                     }
                 }
             });
    }
}
