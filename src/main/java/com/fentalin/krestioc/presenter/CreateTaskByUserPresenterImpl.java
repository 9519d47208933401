/*
 * Loads the users a task can be assigned to and creates tasks on the server for a
 * CreateTaskByUserView. When file paths are given, createTask sends ten text fields plus the files
 * as multipart parts through one overload of createTaskByUser. With an empty list, it sends the
 * ten strings through the other overload. Every request runs on the io scheduler and reports on
 * the main thread. The view's progress dialog is shown before sending and hidden on the result, on
 * completion or on error.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.ManagerListResponse;
import com.fentalin.krestioc.model.task.TaskCreateResponse;
import com.fentalin.krestioc.view.viewinterfaces.CreateTaskByUserView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateTaskByUserPresenterImpl implements CreateTaskByUserPresenter{

    CreateTaskByUserView mView;
    Context context;
    /**
     * Rebuilt from the arguments on each createTask call and passed to the endpoint at once, so
     * each request keeps the bodies it was given even if a later call overwrites these fields.
     */
    private RequestBody tasktitle;
    private RequestBody taskdescription;
    private RequestBody taskcreatedBy;
    private RequestBody taskassignedTo;
    private RequestBody taskpriority;
    private RequestBody tasktimezone;
    private RequestBody tasktoken;
    private RequestBody taskstartTime;
    private RequestBody taskendTime;
    private RequestBody taskattachment;
    private RequestBody taskremarks;

    File file;
    private RequestBody filename;
    private MultipartBody.Part body;

    public CreateTaskByUserPresenterImpl(Context context, CreateTaskByUserView view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getAllUserForUserType(String profileid, String token) {
        mView.showProgressDialog();
        // The reply's data goes to setManagerList only when the status equals "true", ignoring
        // case. Otherwise the server's message is passed to onFailure.
        Observable<ManagerListResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getUserListForUser(profileid, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ManagerListResponse>() {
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
            public void onNext(ManagerListResponse response) {
                mView.hideProgressDialog();
                if (response.getStatus().equalsIgnoreCase("true")){
                    mView.setManagerList(response.getData());
                }else {
                    mView.onFailure(response.getMessage());
                }
            }
        });

    }


    //create task
    @Override
    public void createTask(String title, String description, String createdby, String assignedTo, String priority, String timezone,
                           String token, String startTime, String endTime, List<String> attachments, String remarks) {
        mView.showProgressDialog();
        // attachments must not be null, since its size decides the branch. Each path in it adds
        // one part here, in list order.
        List<MultipartBody.Part> attchfileParts =new ArrayList<>();
        //create request object
        tasktitle = RequestBody.create(MediaType.parse("text/plain"), title);
        // Like the title above, every field, including the token and remarks, becomes a text/plain
        // body; these bodies are sent only in the attachment branch.
        taskdescription = RequestBody.create(MediaType.parse("text/plain"), description);
        taskcreatedBy = RequestBody.create(MediaType.parse("text/plain"), createdby);
        taskassignedTo = RequestBody.create(MediaType.parse("text/plain"), assignedTo);
        taskpriority = RequestBody.create(MediaType.parse("text/plain"), priority);
        tasktimezone = RequestBody.create(MediaType.parse("text/plain"), timezone);
        tasktoken = RequestBody.create(MediaType.parse("text/plain"), token);
        taskstartTime = RequestBody.create(MediaType.parse("text/plain"), startTime);
        taskendTime = RequestBody.create(MediaType.parse("text/plain"), endTime);
        taskremarks = RequestBody.create(MediaType.parse("text/plain"), remarks);

        // for attachment
        if (attachments.size()>0) {
            for (int i = 0; i < attachments.size(); i++) {
                File file1 = new File(attachments.get(i));
                // Each file body is labelled multipart/form-data, and each part is named
                // "attachment[]" with only the last path segment as its file name. For example,
                // "/a/x.jpg" and "/b/y.png" give parts x.jpg and y.png under one field name.
                RequestBody requestBodyaa = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                MultipartBody.Part filebodyPartaa = MultipartBody.Part.createFormData("attachment[]", file1.getName(), requestBodyaa);
                attchfileParts.add(filebodyPartaa);
            }

            // Argument order matters here: the file parts come between the end time and the
            // remarks. In the string overload, remarks follow the end time directly.
            Observable<TaskCreateResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).createTaskByUser(tasktitle, taskdescription, taskcreatedBy, taskassignedTo, taskpriority, tasktimezone, tasktoken, taskstartTime, taskendTime, attchfileParts, taskremarks );
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TaskCreateResponse>() {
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
                public void onNext(TaskCreateResponse taskCreateResponse) {
                    mView.hideProgressDialog();
                    // A status of "true" in any letter case reports the created task. Any other
                    // status passes the server's message to onFailure, and network or parsing
                    // failures reach onError instead.
                    if (taskCreateResponse.getStatus().equalsIgnoreCase("true")) {
                        mView.onSuccessfullyCreateTask(taskCreateResponse);
                    } else {
                        mView.onFailure(taskCreateResponse.getMessage());
                    }
                }
            });
        }
    else {
            Log.i("TAG", "createTaskTitle: "+title);
            // The string-only overload takes the same ten values in parameter order, with remarks
            // last.
            Observable<TaskCreateResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).createTaskByUser(title, description, createdby, assignedTo, priority, timezone, token, startTime, endTime, remarks);

            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TaskCreateResponse>() {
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
                public void onNext(TaskCreateResponse taskCreateResponse) {
                    mView.hideProgressDialog();
                    if (taskCreateResponse.getStatus().equalsIgnoreCase("true")) {
                        mView.onSuccessfullyCreateTask(taskCreateResponse);
                    } else {
                        mView.onFailure(taskCreateResponse.getMessage());
                    }
                }
            });
        }
    }
}
