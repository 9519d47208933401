/*
 * Drives a task's detail screen: loading the task and its comments, posting comments and marking
 * the task complete, with each result going to a TaskDetailView. Every method creates a new
 * Retrofit service, runs its request on the io scheduler and handles callbacks on the Android main
 * thread. Most paths show and hide the view's own progress dialog, but comment loading hides the
 * shared Singleton dialog instead. commentOnTask chooses between a multipart upload and a
 * plain-field request by whether any file paths are given. It keeps its multipart text parts in
 * fields that each call overwrites.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.task.AllCommentResponse;
import com.fentalin.krestioc.model.task.CommentResponse;
import com.fentalin.krestioc.model.task.TaskCompleteResponse;
import com.fentalin.krestioc.model.task.TaskDetailResponse;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.viewinterfaces.TaskDetailView;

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

public class TaskDetailPresenterImpl implements TaskDetailPresenter {
    Context context;
    TaskDetailView mView;
    private RequestBody filename;
    /**
     * These are the multipart text parts for commentOnTask. Each call replaces all seven, and the
     * request built in that call keeps the objects it was given, so a later call does not change
     * an earlier request.
     */
    private RequestBody commenttask_id;
    private RequestBody commenttoken;
    private RequestBody commentmessage;
    private RequestBody commentpriority;
    private RequestBody commenttimezone;
    private RequestBody commentuser_id;
    private RequestBody commentstatus;

    /**
     * Keeps the context and the view; every result of this presenter goes to this one view
     * instance.
     */
    public TaskDetailPresenterImpl(Context context, TaskDetailView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getTaskDetail(String taskid, String timezone, String userid,String token) {
        mView.showProgressDialog();
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<TaskDetailResponse> responseObservable = client.getTaskDetail(taskid,timezone,userid,token);
        // Work is subscribed on the io scheduler so the network call stays off the main thread;
        // callbacks come back on the main thread, where view widgets may be touched.
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TaskDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        // Anything thrown by the view's onError or by the log call is caught and
                        // discarded, so it cannot propagate out of this subscriber.
                        try {
                            mView.onError(e.getLocalizedMessage());
                            Log.i("TAG", "CommentFailuree: "+e.getLocalizedMessage());
                        }catch (Exception w){

                        }
                    }

                    @Override
                    public void onNext(TaskDetailResponse response) {
                        mView.hideProgressDialog();
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setTaskDetail(response.getData());
                        }else {
                            mView.onFailure(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows no dialog of its own. Every callback hides the Singleton dialog, such as one opened by
     * TaskListPresenterImpl, rather than the view's dialog.
     */
    @Override
    public void getAllCommentsOfTask(String userid, String token, String taskid, String timezone) {
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        final Observable<AllCommentResponse> allCommentResponseObservable =client.getAllCommentOfTask(userid,token,taskid,timezone);
        allCommentResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AllCommentResponse>() {
                    @Override
                    public void onCompleted() {
                        Singleton.getInstance().hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Singleton.getInstance().hideProgressDialog();
                        try {
                            mView.onError(e.getLocalizedMessage());
                            Log.i("TAG", "CommentFailuree: "+e.getLocalizedMessage());
                        }catch (Exception w){

                        }
                    }

                    @Override
                    public void onNext(AllCommentResponse response) {
                        // Hides the shared dialog before deciding, so it closes whether the
                        // comments loaded or the server refused.
                        Singleton.getInstance().hideProgressDialog();
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setAllComments(response.getData());
                        }else {
                            // A status other than "true" is logged and routed to onCommentFailure
                            // rather than onFailure, so the view can treat comment-load failures
                            // separately.
                            Log.i("TAG", "CommentFailure: "+response.getMessage());
                            mView.onCommentFailure(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void commentOnTask(String taskid, String message, String priority, String timezone, String user_id, String token, String status, List<String> filepath) {
        // filepath must be non-null, since its size is read below without a check; an empty list
        // selects the plain request.
        mView.showProgressDialog();

        // Collects one part per attachment. It stays empty when filepath is empty, which is also
        // when the multipart branch is skipped.
        List<MultipartBody.Part> files =new ArrayList<>();
        // Each text field is wrapped as a text/plain part; OkHttp encodes these strings as UTF-8
        // because the media type names no charset.
        this.commenttask_id = RequestBody.create(MediaType.parse("text/plain"), taskid);
        this.commentmessage = RequestBody.create(MediaType.parse("text/plain"), message);
        this.commentpriority = RequestBody.create(MediaType.parse("text/plain"), priority);
        this.commenttimezone = RequestBody.create(MediaType.parse("text/plain"), timezone);
        this.commentuser_id = RequestBody.create(MediaType.parse("text/plain"), user_id);
        this.commenttoken = RequestBody.create(MediaType.parse("text/plain"), token);
        this.commentstatus = RequestBody.create(MediaType.parse("text/plain"), status);
        // With attachments the comment is sent as multipart, otherwise as plain fields
        if (filepath.size() >0) {
            // Each path becomes one part named "attachment[]" carrying the file's own name, so two
            // paths yield two parts that share that name.
            for (int k = 0; k < filepath.size(); k++) {

                File yourFile = new File(filepath.get(k));
                // The file body is read from disk when OkHttp writes the request, so a missing or
                // unreadable file surfaces then, through onError, not here.
                RequestBody attachmentsReqFile = RequestBody.create(MediaType.parse("multipart/form-data"), yourFile);
                MultipartBody.Part multipartsBody = MultipartBody.Part.createFormData("attachment[]", yourFile.getName(), attachmentsReqFile);
                files.add(multipartsBody);
            }
            Log.i("TAG", "commentOnTask: "+filepath.size());
            WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
            Observable<CommentResponse> commentResponseObservable = client.commentOnTask(commenttask_id, commentmessage ,commentpriority ,commenttimezone, commentuser_id,commenttoken,commentstatus,files);
            commentResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommentResponse>() {
                        @Override
                        public void onCompleted() {
                            mView.hideProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideProgressDialog();
                            // A failed upload, such as a network drop mid-transfer, arrives here
                            // with the throwable's message.
                            mView.onError(e.getLocalizedMessage());
                        }

                        @Override
                        public void onNext(CommentResponse responseBodyResponse) {
                            mView.hideProgressDialog();
                            // Only a "true" status, in any case, is passed on to
                            // onSuccessfullyComment; any other goes to onFailure.
                            if (responseBodyResponse.getStatus().equalsIgnoreCase("true")){

                                mView.onSuccessfullyComment(responseBodyResponse.getMessage());
                            }else {
                                mView.onFailure(responseBodyResponse.getMessage());
                            }
                        }
                    });
        }
        else {
            Log.i("TAG", "commentOnTask1: "+filepath.size());
            WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
            // This overload takes the plain strings, so the text parts built before the branch are
            // not used on this path.
            Observable<CommentResponse> commentResponseObservable = client.commentOnTask( taskid, message,priority, timezone, user_id,token,status);
            commentResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommentResponse>() {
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
                        public void onNext(CommentResponse responseBodyResponse) {
                            mView.hideProgressDialog();
                            if (responseBodyResponse.getStatus().equalsIgnoreCase("true")){

                                mView.onSuccessfullyComment(responseBodyResponse.getMessage());
                            }else {
                                mView.onFailure(responseBodyResponse.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Marks the task complete. On success the server message goes to
     * onSuccessFullyCompleteTask.
     */
    @Override
    public void completeTask(String useid, String token, String taskid, String timezone) {
        // Shows the view's dialog first; onNext, onCompleted and onError each hide it, so it is
        // closed whichever way the request ends.
        mView.showProgressDialog();
       WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<TaskCompleteResponse> responseObservable = client.getTaskComplete(useid,token,taskid,timezone);
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TaskCompleteResponse>() {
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
                    public void onNext(TaskCompleteResponse taskCompleteResponse) {
                        mView.hideProgressDialog();
                        if (taskCompleteResponse.getStatus().equalsIgnoreCase("true")){
                            mView.onSuccessFullyCompleteTask(taskCompleteResponse.getMessage());
                        }else {
                            // Any status other than "true", ignoring case, sends the server
                            // message to onFailure, the same callback the detail and comment calls
                            // use.
                            mView.onFailure(taskCompleteResponse.getMessage());
                        }
                    }
                });
    }
}
