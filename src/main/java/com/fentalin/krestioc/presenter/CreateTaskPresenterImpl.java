/*
 * Drives task creation: it loads departments, stores and filtered users into the view, then
 * submits a new task. Each request builds a fresh WebApiClient endpoint proxy, runs on the RxJava
 * io scheduler and reports back on the Android main thread. A response whose status equals "true"
 * in any letter case goes to the matching view setter or success callback. Any other status passes
 * its message to onFailure, and a thrown error passes its localized message to onError. createTask
 * sends a multipart form when image paths are given and a plain request otherwise.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.department.DepartmentListResponse;
import com.fentalin.krestioc.model.store.StoreListResponse;
import com.fentalin.krestioc.model.task.TaskCreateResponse;
import com.fentalin.krestioc.model.users.UserListResponse;
import com.fentalin.krestioc.view.viewinterfaces.CreateTaskView;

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

public class CreateTaskPresenterImpl implements CreateTaskPresenter {
    File file;
    /**
     * Text parts of the multipart task request. createTask reassigns the ones it sends on every
     * call, so they hold only the latest call's values.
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
    private MultipartBody.Part body;
    private RequestBody filename;
    private RequestBody taskattachment;
    private RequestBody taskremarks;
    private RequestBody taskdepartmentId;
    private RequestBody taskstoreId;

    Context context;
    CreateTaskView mView;

    public CreateTaskPresenterImpl(Context context, CreateTaskView mView) {
        this.context = context;
        this.mView = mView;
    }

    // Get all department methods
    @Override
    public void getAllDepartments(String userType, String userId, String token) {

        // Shown before the request starts; each callback below hides it again.
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<DepartmentListResponse> departmentListResponseObservable = webAPiClientEndPoints.getAllDepartments(userType,userId,token);
        // subscribeOn moves the network call onto the io scheduler so the UI thread never blocks.
        // observeOn brings every callback back to the main thread, where the view may touch its
        // widgets.
        departmentListResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DepartmentListResponse>() {
                    @Override
                    public void onCompleted() {
                        // On a normal response the dialog is hidden twice, first in onNext and
                        // then here, so hideProgressDialog must accept a second call.
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onCompleted or onError, never both, so
                        // on a network or parse failure this is the only place the dialog is
                        // hidden.
                        mView.hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(DepartmentListResponse departmentListResponse) {
                        mView.hideProgressDialog();
                        // The status is a string compared ignoring case: "true" or "TRUE" delivers
                        // the department data, while "false" or any other value shows the server's
                        // message instead.
                        if (departmentListResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setDepartmentList(departmentListResponse.getData());
                        }else {
                            mView.onFailure(departmentListResponse.getMessage());
                        }
                    }
                });
    }

    // get all stores
    @Override
    public void getAllStores(String userType, String userId, String token) {

        // Unlike the department and user lookups, this method never calls showProgressDialog, yet
        // each callback below still hides the dialog.
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<StoreListResponse> storeListResponseObservable = webAPiClientEndPoints.getAllStores(userType,userId,token);
        storeListResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreListResponse>() {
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
                    public void onNext(StoreListResponse storeListResponse) {
                        mView.hideProgressDialog();
                        if (storeListResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setStoreList(storeListResponse.getData());
                        }else {
                            mView.onFailure(storeListResponse.getMessage());
                        }
                    }
                });
    }

    // Get all users methods
    @Override
    public void getUserList(String userId, String token, String storeIds, String departmentIds) {
       // storeIds and departmentIds go to the endpoint unchanged as single strings; the presenter
       // does no joining or checking of them.
       mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<UserListResponse> userListResponseObservable = webAPiClientEndPoints.getUserList(userId,token,storeIds,departmentIds);
        userListResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserListResponse>() {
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
                    public void onNext(UserListResponse userListResponse) {
                        mView.hideProgressDialog();
                        if (userListResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setUserList(userListResponse.getData());
                        }else {
                            mView.onFailure(userListResponse.getMessage());
                        }
                    }
                });
    }


    @Override
    public void createTask(String departmentId, String storeId, String title,
                           String description, String createBy, String assignedTo,
                           String priority, String timezone, String token,
                           String startTime, String endTime, List<String> createTaskImageList, String remarks) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();

        // Collects one file part per image path; it stays empty and is not sent when no images are
        // given.
        List<MultipartBody.Part> parts = new ArrayList<>();

        // Every text field is wrapped as a text/plain part before the branch below, but only the
        // attachment branch sends these parts; the plain branch sends the raw strings.
        tasktitle = RequestBody.create(MediaType.parse("text/plain"),title);
        taskdescription = RequestBody.create(MediaType.parse("text/plain"),description);
        taskcreatedBy = RequestBody.create(MediaType.parse("text/plain"),createBy);
        taskassignedTo = RequestBody.create(MediaType.parse("text/plain"),assignedTo);
        taskpriority = RequestBody.create(MediaType.parse("text/plain"),priority);
        tasktimezone = RequestBody.create(MediaType.parse("text/plain"),timezone);
        tasktoken = RequestBody.create(MediaType.parse("text/plain"),token);
        taskstartTime = RequestBody.create(MediaType.parse("text/plain"),startTime);
        taskendTime = RequestBody.create(MediaType.parse("text/plain"),endTime);
        taskremarks = RequestBody.create(MediaType.parse("text/plain"),remarks);
        taskdepartmentId = RequestBody.create(MediaType.parse("text/plain"),departmentId);
        taskstoreId = RequestBody.create(MediaType.parse("text/plain"),storeId);

        // Logs the attachment count. An empty list selects the plain request below.
        Log.i("TAG", "createTaskImageSize: "+createTaskImageList.size());

        // Example: two paths give two file parts and a multipart request. An empty list skips to
        // the else branch, which calls the createTask endpoint overload that takes plain strings
        // and no parts.
        if (createTaskImageList.size() > 0){
            for (int i=0; i <createTaskImageList.size(); i++){
                // Only the path is used here. OkHttp reads the file's bytes when it writes the
                // body during the upload on the io thread, so the file must still exist and be
                // readable then.
                File file = new File(createTaskImageList.get(i));
                RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                // Every file goes under the same form name "attachment[]", and the part's file
                // name is the last path segment, so "/sdcard/a.jpg" is sent as "a.jpg".
                MultipartBody.Part filebody = MultipartBody.Part.createFormData("attachment[]",file.getName(),filePart);
                parts.add(filebody);
            }

            WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
            // All these arguments are RequestBody, so their order must match the endpoint's
            // parameter order exactly. A swapped pair would still compile and silently send each
            // value in the other's place.
            Observable<TaskCreateResponse> taskCreateResponseObservable = webAPiClientEndPoints.createTask(taskdepartmentId,taskstoreId,tasktitle,taskdescription,
                    taskcreatedBy,taskassignedTo,taskpriority,tasktimezone,tasktoken,taskstartTime,taskendTime,parts,taskremarks);
            taskCreateResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TaskCreateResponse>() {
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
                            // On success the view receives the whole response object, not just its
                            // data as in the lookup methods.
                            if (taskCreateResponse.getStatus().equalsIgnoreCase("true")){
                                mView.onSuccessfullyCreateTask(taskCreateResponse);
                            }else {
                                mView.onFailure(taskCreateResponse.getMessage());
                            }
                        }
                    });
        }else {
            Log.i("TAG", "createTaskTitle: "+title);

            WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
            // This overload takes the raw strings, with remarks last, and carries no attachments.
            Observable<TaskCreateResponse> taskCreateResponseObservable = webAPiClientEndPoints.createTask(departmentId,storeId,title,description,
                    createBy,assignedTo,priority,timezone,token,startTime,endTime,remarks);
            taskCreateResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TaskCreateResponse>() {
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
                            if (taskCreateResponse.getStatus().equalsIgnoreCase("true")){
                                mView.onSuccessfullyCreateTask(taskCreateResponse);
                            }else {
                                mView.onFailure(taskCreateResponse.getMessage());
                            }
                        }
                    });

        }
    }
}
