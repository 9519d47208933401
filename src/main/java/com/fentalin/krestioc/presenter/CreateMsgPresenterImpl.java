/*
 * Loads the user list for composing a message and sends new messages to the server for a
 * CreateMessageView. createMessage picks one of two endpoint overloads: with no attachments it
 * sends plain strings. Otherwise it wraps every field as a text/plain request body and every file
 * path as a multipart part. Both requests run on the io scheduler and report on the main thread.
 * The progress dialog is shown first and hidden on the result, on completion or on error.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.messages.CreateMessageUserListResponse;
import com.fentalin.krestioc.model.messages.MessageCreateResponse;
import com.fentalin.krestioc.view.viewinterfaces.CreateMessageView;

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

public class CreateMsgPresenterImpl implements CreateMessagePresenter{

    CreateMessageView mView;
    Context context;
    /**
     * These bodies are rebuilt on each createMessage call and handed to the endpoint at once. A
     * later call that overwrites the fields therefore does not change a request already made.
     */
    private RequestBody rbMessagetext;
    private RequestBody rbCreated_by;
    private RequestBody rbAssigned_to;
    private RequestBody rbTimezone;
    private RequestBody rbToken;
    private RequestBody rbMessagetype;
    File file;
    private RequestBody filename;
    private MultipartBody.Part body;

    public CreateMsgPresenterImpl(Context context, CreateMessageView view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getCreateMsgUserList(String profileid, String token) {
        mView.showProgressDialog();
        Observable<CreateMessageUserListResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getCreateMsgUserList(profileid, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreateMessageUserListResponse>() {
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
            public void onNext(CreateMessageUserListResponse response) {
                mView.hideProgressDialog();
                // Only a status equal to "true", ignoring case, passes the list to the view. Any
                // other status is logged and its server message goes to onFailure.
                if (response.getStatus().equalsIgnoreCase("true")){
                    mView.setUserList(response.getData());
                }else {
                    Log.i("TAG", "onErrorCreateMessage: "+response.getMessage());
                    mView.onFailure(response.getMessage());
                }
            }
        });
    }

    @Override
    public void createMessage(String message, String createdby, String assignedto, String timezone, String token, String messagetype, List<String> attachments) {
        mView.showProgressDialog();
        // attachments must not be null, since its size picks the branch; an empty list selects the
        // string-only request. Each path adds one part here, in list order.
        List<MultipartBody.Part> attchfileParts =new ArrayList<>();
        //create request object
        rbMessagetext = RequestBody.create(MediaType.parse("text/plain"), message);
        // Like the message text above, every field, including the token, becomes a text/plain body
        // so it can travel as its own form field next to the files.
        rbCreated_by = RequestBody.create(MediaType.parse("text/plain"), createdby);
        rbAssigned_to = RequestBody.create(MediaType.parse("text/plain"), assignedto);
        rbTimezone = RequestBody.create(MediaType.parse("text/plain"), timezone);
        rbToken = RequestBody.create(MediaType.parse("text/plain"), token);
        rbMessagetype=RequestBody.create(MediaType.parse("text/plain"), messagetype);


        // for attachment
        if (attachments.size()>0) {
            for (int i = 0; i < attachments.size(); i++) {
                // Each path becomes a File exactly as given. The part's file name is only the last
                // path segment, so "/sdcard/docs/report.pdf" is sent as "report.pdf".
                File file1 = new File(attachments.get(i));
                RequestBody requestBodyaa = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                // All parts share the field name "attachment[]", so two paths give two parts under
                // that one name, in list order.
                MultipartBody.Part filebodyPartaa = MultipartBody.Part.createFormData("attachment[]", file1.getName(), requestBodyaa);
                attchfileParts.add(filebodyPartaa);
            }
            // The multipart overload takes the six text bodies in the same order as the method's
            // parameters, followed by the list of file parts.
            Observable<MessageCreateResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).createMessage(rbMessagetext, rbCreated_by, rbAssigned_to, rbTimezone, rbToken,rbMessagetype,attchfileParts);
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MessageCreateResponse>() {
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
                public void onNext(MessageCreateResponse createMessageResponse) {
                    mView.hideProgressDialog();
                    // Success needs the status to equal "true", ignoring case. Any other value
                    // goes to onFailure with the server's message, while network or parsing
                    // failures reach onError.
                    if (createMessageResponse.getStatus().equalsIgnoreCase("true")) {
                        mView.onSuccessfullyCreateMessage(createMessageResponse);
                    } else {
                        mView.onFailure(createMessageResponse.getMessage());
                    }
                }
            });
        }else {
            // Without files, the raw strings go to the other overload of createMessage, so no
            // request bodies or parts are sent.
            Observable<MessageCreateResponse> call = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).createMessage(message, createdby, assignedto, timezone, token,messagetype);
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MessageCreateResponse>() {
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
                public void onNext(MessageCreateResponse createMessageResponse) {
                    mView.hideProgressDialog();
                    if (createMessageResponse.getStatus().equalsIgnoreCase("true")) {
                        mView.onSuccessfullyCreateMessage(createMessageResponse);
                    } else {
                        mView.onFailure(createMessageResponse.getMessage());
                    }
                }
            });
        }
    }
}
