/*
 * Loads a user's task list filtered by type and an optional status, and hands it to a
 * TaskListView. The loader is the shared Singleton progress dialog, shown with the context and the
 * text "Loading" only when the caller asks, yet hidden in every callback regardless. The request
 * runs on the io scheduler and results arrive on the Android main thread. There, a "true" status,
 * ignoring case, sends the data to setTaskList, and any other status sends the message to
 * onFailure.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.tasks.TaskListResponse;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.viewinterfaces.TaskListView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskListPresenterImpl implements TaskListPresenter {
    Context context;
    TaskListView mView;

    public TaskListPresenterImpl(Context context, TaskListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getTaskList(String userid, String token, String timezone, String status, String type,boolean shouldShowLoader) {
        // With false, no dialog opens, but the hide calls below still run and close any Singleton
        // dialog already open.
        if (shouldShowLoader){
            Singleton.getInstance().showProgressDialog(context,"Loading");
        }
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<TaskListResponse> taskListResponseObservable = null;
        // The status is only sent when one is given
        if (TextUtils.isEmpty(status)) {
            taskListResponseObservable = client.getAllTasks(userid, token, timezone, type);
        } else {
            taskListResponseObservable = client.getAllTasks(userid, token, timezone, status, type);
        }
        taskListResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TaskListResponse>() {
                    @Override
                    public void onCompleted() {
                     Singleton.getInstance().hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Singleton.getInstance().hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(TaskListResponse response) {
                        Singleton.getInstance().hideProgressDialog();
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setTaskList(response.getData());
                        }else {
                            mView.onFailure(response.getMessage());
                        }                    }
                });
    }
}
