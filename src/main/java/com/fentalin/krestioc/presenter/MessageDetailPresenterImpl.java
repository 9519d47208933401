/*
 * Loads one message thread into the detail view and posts replies to it. Both methods show the
 * progress dialog, build a fresh endpoint proxy, run the request on the RxJava io scheduler and
 * handle the reply on the Android main thread. A "true" status, in any letter case, delivers the
 * chat data or the reply's confirmation message to the view. Other statuses send the server
 * message to onFailure, and errors send their localized message to onError. A reply with image
 * paths goes out as a multipart form with one "attachment[]" part per file; without images the
 * plain string endpoint is used.
 */
package com.fentalin.krestioc.presenter;

import android.content.Context;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.messages.MessageDetailResponse;
import com.fentalin.krestioc.model.messages.MessageReplyResponse;
import com.fentalin.krestioc.view.viewinterfaces.MessageDetailView;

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

public class MessageDetailPresenterImpl implements MessageDetailPresenter {

    Context context;
    MessageDetailView mView;
    /**
     * Text parts of the multipart reply. replyMessage reassigns the seven it sends on each call,
     * so they hold only the latest call's values.
     */
    private RequestBody rbMessageId;
    private RequestBody rbMessage;
    private RequestBody rbMessageReplyId;
    private RequestBody rbTimezone;
    private RequestBody rbToken;
    private RequestBody rbMessagetype;
    private RequestBody rbUserId;
    private RequestBody rbComment;
    private MultipartBody.Part body;
    File file;

    public MessageDetailPresenterImpl(Context context, MessageDetailView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMessageDetail(String userId, String token, String messageId, String timezone) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<MessageDetailResponse> messageDetailResponseObservable = webAPiClientEndPoints.getMessageDetail(userId,token,messageId,timezone);
        messageDetailResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a normal reply, so the dialog is hidden twice for
                        // each successful request.
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(MessageDetailResponse messageDetailResponse) {
                        mView.hideProgressDialog();
                        // The status comparison ignores case, so "True" loads the chats; any other
                        // value, such as "false", shows the server message.
                        if (messageDetailResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setMessageChats(messageDetailResponse.getData());
                        }else {
                            mView.onFailure(messageDetailResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void replyMessage(String messageId, String message, String messageReplyId, String timezone, String messageType, String token, String userId, List<String> messageImageList) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Built before the branch but sent only when there are attachments; the plain branch
        // passes the original strings.
        rbMessageId = RequestBody.create(MediaType.parse("text/plain"),messageId);
        rbMessage = RequestBody.create(MediaType.parse("text/plain"),message);
        rbMessageReplyId = RequestBody.create(MediaType.parse("text/plain"),messageReplyId);
        rbTimezone = RequestBody.create(MediaType.parse("text/plain"),timezone);
        rbToken = RequestBody.create(MediaType.parse("text/plain"),token);
        rbMessagetype = RequestBody.create(MediaType.parse("text/plain"),messageType);
        rbUserId = RequestBody.create(MediaType.parse("text/plain"),userId);

        // Example: one image path yields one file part and the multipart call, while an empty list
        // falls through to the plain call.
        if (messageImageList.size() >0){
            for (int i=0; i < messageImageList.size(); i++){
                File file = new File(messageImageList.get(i));
                // The file is read when the request body is written on the io thread, so the path
                // must still point at a readable file then.
                RequestBody rbFile = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                // All files share the form name "attachment[]", and each part's file name is the
                // last segment of its path.
                MultipartBody.Part fileBody = MultipartBody.Part.createFormData("attachment[]",file.getName(),rbFile);
                parts.add(fileBody);
            }
            WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
            // Every argument is a RequestBody, so the order must match the endpoint's parameters
            // exactly. Here messageType comes before token, as in the method signature.
            Observable<MessageReplyResponse> messageReplyResponseObservable = webAPiClientEndPoints.replyMessage(rbMessageId,rbMessage,rbMessageReplyId,rbTimezone,rbMessagetype,rbToken,rbUserId,parts);
            messageReplyResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MessageReplyResponse>() {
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
                        public void onNext(MessageReplyResponse messageReplyResponse) {
                            mView.hideProgressDialog();
                            if (messageReplyResponse.getStatus().equalsIgnoreCase("true")){
                                // On success the view receives only the server's message string;
                                // no reply data is passed along.
                                mView.onSuccessfullyReply(messageReplyResponse.getMessage());
                            }else {
                                mView.onFailure(messageReplyResponse.getMessage());
                            }
                        }
                    });
        }else {
            WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
            // Plain overload with the raw strings and no file parts.
            Observable<MessageReplyResponse> messageReplyResponseObservable = webAPiClientEndPoints.replyMessage(messageId,message,messageReplyId,timezone,messageType,token,userId);
            messageReplyResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MessageReplyResponse>() {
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
                        public void onNext(MessageReplyResponse messageReplyResponse) {
                            mView.hideProgressDialog();
                            if (messageReplyResponse.getStatus().equalsIgnoreCase("true")){
                                mView.onSuccessfullyReply(messageReplyResponse.getMessage());
                            }else {
                                mView.onFailure(messageReplyResponse.getMessage());
                            }
                        }
                    });
        }
    }
}
