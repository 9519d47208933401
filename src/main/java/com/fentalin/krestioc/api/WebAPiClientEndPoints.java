/*
 * Declares the app's Retrofit REST endpoints, each returning an RxJava 1 Observable that performs
 * its HTTP call when subscribed and emits the parsed response model. Paths are relative and
 * resolve against the base URL of the Retrofit instance that WebApiClient builds, whose RxJava
 * call adapter these return types need. Nearly every call carries the caller's user_id and session
 * token as query, form or part values. Endpoints that accept attachments come in pairs on one
 * path: a form or query variant taking plain Strings, and a multipart variant taking RequestBody
 * values plus a list of file parts.
 */
package com.fentalin.krestioc.api;

import com.fentalin.krestioc.model.LogoutResponse;
import com.fentalin.krestioc.model.ManagerListResponse;
import com.fentalin.krestioc.model.PasswordUpdateResponse;
import com.fentalin.krestioc.model.department.DepartmentListResponse;
import com.fentalin.krestioc.model.login.LoginResponse;
import com.fentalin.krestioc.model.messages.CreateMessageUserListResponse;
import com.fentalin.krestioc.model.messages.MessageCreateResponse;
import com.fentalin.krestioc.model.messages.MessageDetailResponse;
import com.fentalin.krestioc.model.messages.MessageListResponse;
import com.fentalin.krestioc.model.messages.MessageReplyResponse;
import com.fentalin.krestioc.model.messages.MessageUserListResponse;
import com.fentalin.krestioc.model.notification.NotiBadgeCountResponse;
import com.fentalin.krestioc.model.notification.NotiDeleteResponse;
import com.fentalin.krestioc.model.notification.NotiDetailResponse;
import com.fentalin.krestioc.model.notification.NotiReadResponse;
import com.fentalin.krestioc.model.notification.NotificationListResponse;
import com.fentalin.krestioc.model.store.StoreListResponse;
import com.fentalin.krestioc.model.task.AllCommentResponse;
import com.fentalin.krestioc.model.task.CommentResponse;
import com.fentalin.krestioc.model.task.TaskCompleteResponse;
import com.fentalin.krestioc.model.task.TaskCreateResponse;
import com.fentalin.krestioc.model.task.TaskDetailResponse;
import com.fentalin.krestioc.model.tasks.TaskListResponse;
import com.fentalin.krestioc.model.users.UserListResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Most parameters are plain Strings in differing orders (getTaskDetail starts with task_id,
 * getAllDepartments with user_type), so a swapped argument still compiles and only shows up as a
 * wrong server request; callers must follow each signature exactly. Java parameter names do not
 * always match wire names, and the annotation value is what the server receives.
 */
public interface WebAPiClientEndPoints {
    /**
     * Sends the credentials with the device's id, type and token and a status value in one
     * form-encoded POST body.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginResponse> login(@Field("loginid") String loginid,
                                    @Field("password") String password,
                                    @Field("device_id") String device_id,
                                    @Field("device_type") String device_type,
                                    @Field("device_token") String deviceToken,
                                    @Field("status") String status);

    /**
     * The Java parameter newpassword goes out under the field name password, beside oldpassword,
     * so the server tells the two apart by field name alone.
     */
    @FormUrlEncoded
    @POST("setNewpassword")
    Observable<PasswordUpdateResponse> updatePassword(@Field("user_id") String user_id,
                                                      @Field("oldpassword") String oldpassword,
                                                      @Field("password") String newpassword,
                                                      @Field("token") String token);

    /**
     * Logout is a GET with user_id and token in the query string rather than in a body.
     */
    @GET("logout")
    Observable<LogoutResponse> logout(@Query("user_id") String user_id,
                                      @Query("token") String token);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for store or
     * department sends the request without that key.
     */
    @GET("getfilteredusers")
    Observable<UserListResponse> getUserList(@Query("user_id") String user_id,
                                             @Query("token") String token,
                                             @Query("store") String store,
                                             @Query("department") String department);

    /**
     * The server path getAllLinkedManagertoUser is parsed here into a ManagerListResponse.
     */
    @GET("getAlllinkedManagertoUser")
    Observable<ManagerListResponse> getUserListForUser(@Query("user_id") String user_id,
                                                       @Query("token") String token);

    @GET("getUsersListForMsg")
    Observable<MessageUserListResponse> getUserListForMessage(@Query("user_id") String user_id,
                                                              @Query("token") String token,
                                                              @Query("timezone") String timezone);

    /**
     * Both getAllTasks overloads hit the same path; this one sends only user_id, token, timezone
     * and user_type.
     */
    @GET("getAllTasksToUser")
    Observable<TaskListResponse> getAllTasks(@Query("user_id") String user_id,
                                             @Query("token") String token,
                                             @Query("timezone") String timezone,
                                             @Query("user_type") String userType);

    /**
     * Same path with an added status value; a null status is dropped by Retrofit, which makes the
     * request the same as the four-argument overload's.
     */
    @GET("getAllTasksToUser")
    Observable<TaskListResponse> getAllTasks(@Query("user_id") String user_id,
                                             @Query("token") String token,
                                             @Query("timezone") String timezone,
                                             @Query("status") String status,
                                             @Query("user_type") String userType);

    @GET("getTaskById")
    Observable<TaskDetailResponse> getTaskDetail(@Query("task_id") String task_id,
                                                 @Query("timezone") String timezone,
                                                 @Query("user_id") String user_id,
                                                 @Query("token") String token);

    /**
     * taskCompleted is a GET carrying task_id and timezone in the query string, so marking a task
     * done sends no request body.
     */
    @GET("taskCompleted")
    Observable<TaskCompleteResponse> getTaskComplete(@Query("user_id") String user_id,
                                                     @Query("token") String token,
                                                     @Query("task_id") String task_id,
                                                     @Query("timezone") String timezone);

    @GET("getAllCommentsOfTask")
    Observable<AllCommentResponse> getAllCommentOfTask(@Query("user_id") String user_id,
                                                       @Query("token") String token,
                                                       @Query("task_id") String task_id,
                                                       @Query("timezone") String timezone);

    /**
     * Form-encoded variant for a task without attachments; every value, timezone and token
     * included, travels as a form field rather than a query parameter.
     */
    @FormUrlEncoded
    @POST("create_task")
    Observable<TaskCreateResponse> createTask(@Field("department_id") String department_id,
                                              @Field("store_id") String store_id,
                                              @Field("title") String title,
                                              @Field("description") String description,
                                              @Field("created_by") String created_by,
                                              @Field("assigned_to") String assigned_to,
                                              @Field("priority") String priority,
                                              @Field("timezone") String timezone,
                                              @Field("token") String token,
                                              @Field("task_start_time") String task_start_time,
                                              @Field("task_end_time") String task_end_time,
                                              @Field("comment") String comment
    );

    /**
     * Each named RequestBody becomes one form-data part; the unnamed files list must hold
     * MultipartBody.Part values that carry their own part and file names. Parts are written in
     * parameter order, so the files land before comment in the body, and an empty list adds no
     * file parts.
     */
    @Multipart
    @POST("create_task")
    Observable<TaskCreateResponse> createTask(
            @Part("department_id") RequestBody department_id,
            @Part("store_id") RequestBody store_id,
            @Part("title") RequestBody title,
            @Part("description") RequestBody description,
            @Part("created_by") RequestBody created_by,
            @Part("assigned_to") RequestBody assigned_to,
            @Part("priority") RequestBody priority,
            @Part("timezone") RequestBody timezone,
            @Part("token") RequestBody token,
            @Part("task_start_time") RequestBody task_start_time,
            @Part("task_end_time") RequestBody task_end_time,
            @Part List<MultipartBody.Part> files,
            @Part("comment") RequestBody comment
    );

    /**
     * Posts to create_user_task, which has no department_id or store_id fields, unlike createTask;
     * the other fields match.
     */
    @FormUrlEncoded
    @POST("create_user_task")
    Observable<TaskCreateResponse> createTaskByUser(
            @Field("title") String title,
            @Field("description") String description,
            @Field("created_by") String created_by,
            @Field("assigned_to") String assigned_to,
            @Field("priority") String priority,
            @Field("timezone") String timezone,
            @Field("token") String token,
            @Field("task_start_time") String task_start_time,
            @Field("task_end_time") String task_end_time,
            @Field("comment") String comment
    );

    /**
     * Multipart counterpart of the form variant above, with the same ordering: the file parts are
     * written before comment.
     */
    @Multipart
    @POST("create_user_task")
    Observable<TaskCreateResponse> createTaskByUser(
            @Part("title") RequestBody title,
            @Part("description") RequestBody description,
            @Part("created_by") RequestBody created_by,
            @Part("assigned_to") RequestBody assigned_to,
            @Part("priority") RequestBody priority,
            @Part("timezone") RequestBody timezone,
            @Part("token") RequestBody token,
            @Part("task_start_time") RequestBody task_start_time,
            @Part("task_end_time") RequestBody task_end_time,
            @Part List<MultipartBody.Part> files,
            @Part("comment") RequestBody comment
    );

    @GET("getUnreadCount")
    Observable<NotiBadgeCountResponse> getNotiBadgeCount(@Query("user_id") String user_id,
                                                         @Query("token") String token);

    @GET("getAllNotifications")
    Observable<NotificationListResponse> getAllNotifications(@Query("user_id") String user_id,
                                                             @Query("token") String token);

    /**
     * The notification detail, read and delete calls differ only in path and response type; each
     * sends user_id, token and notification_id as query values, so reading and deleting are done
     * by GET.
     */
    @GET("notificationDetail")
    Observable<NotiDetailResponse> getNotificationDetail(@Query("user_id") String user_id,
                                                         @Query("token") String token,
                                                         @Query("notification_id") String notification_id);

    @GET("readNotification")
    Observable<NotiReadResponse> readNotification(@Query("user_id") String user_id,
                                                  @Query("token") String token,
                                                  @Query("notification_id") String notification_id);

    @GET("deleteNotification")
    Observable<NotiDeleteResponse> deleteNotification(@Query("user_id") String user_id,
                                                      @Query("token") String token,
                                                      @Query("notification_id") String notification_id);

    /**
     * getAllDepartments and getAllStores share one parameter list, user_type then user_id then
     * token, and differ only in path and response type.
     */
    @GET("getAllDepartments")
    Observable<DepartmentListResponse> getAllDepartments(@Query("user_type") String user_type,
                                                         @Query("user_id") String user_id,
                                                         @Query("token") String token);

    @GET("getAllfilteredStores")
    Observable<StoreListResponse> getAllStores(@Query("user_type") String user_type,
                                               @Query("user_id") String user_id,
                                               @Query("token") String token);

    /**
     * A null receiver_id is left out of the query.
     */
    @GET("getMessageList")
    Observable<MessageListResponse> getMessageList(@Query("user_id") String user_id,
                                                   @Query("timezone") String timezone,
                                                   @Query("token") String token,
                                                   @Query("receiver_id") String receiver_id);
    /**
     * This create_message variant is a GET, so the message text travels URL-encoded in the query
     * string, not in a body.
     */
    @GET("create_message")
    Observable<MessageCreateResponse> createMessage(
            @Query("messagetext") String messagetext,
            @Query("created_by") String created_by,
            @Query("assigned_to") String assigned_to,
            @Query("timezone") String timezone,
            @Query("token") String token,
            @Query("messagetype") String messagetype
            );

    /**
     * The multipart variant is a POST to the same path and puts the files list last, after
     * messagetype.
     */
    @Multipart
    @POST("create_message")
    Observable<MessageCreateResponse> createMessage(
            @Part("messagetext") RequestBody messagetext,
            @Part("created_by") RequestBody created_by,
            @Part("assigned_to") RequestBody assigned_to,
            @Part("timezone") RequestBody timezone,
            @Part("token") RequestBody token,
            @Part("messagetype") RequestBody messagetype,
            @Part List<MultipartBody.Part> files
    );

    /**
     * getAllUsers is parsed into CreateMessageUserListResponse; nothing is sent beyond user_id and
     * token.
     */
    @GET("getAllUsers")
    Observable<CreateMessageUserListResponse> getCreateMsgUserList(
            @Query("user_id") String user_id,
            @Query("token") String token);

    @GET("getMessageById")
    Observable<MessageDetailResponse> getMessageDetail(
            @Query("user_id") String user_id,
            @Query("token") String token,
            @Query("message_id") String messageId,
            @Query("timezone") String timezone
    );

    /**
     * Like create_message, this reply variant is a GET with the comment text in the query string;
     * messageReplyId maps to the mixed-case key message_replyId, and the type key is message_type
     * here, unlike messagetype in createMessage.
     */
    @GET("update_message")
    Observable<MessageReplyResponse> replyMessage(
            @Query("message_id") String messageId,
            @Query("comment") String comment,
            @Query("message_replyId") String messageReplyId,
            @Query("timezone") String  timezone,
            @Query("message_type") String  message_type,
            @Query("token") String  token,
            @Query("user_id") String userId
    );

    /**
     * Multipart reply, a POST to the same path, with the file parts last.
     */
    @Multipart
    @POST("update_message")
    Observable<MessageReplyResponse> replyMessage(
            @Part("message_id") RequestBody messageId,
            @Part("comment") RequestBody comment,
            @Part("message_replyId") RequestBody messageReplyId,
            @Part("timezone") RequestBody timezone,
            @Part("message_type") RequestBody message_type,
            @Part("token") RequestBody token,
            @Part("user_id") RequestBody userId,
            @Part List<MultipartBody.Part> files
    );

    /**
     * update_task takes comment together with priority and status, so one call posts a comment and
     * sends priority and status values; its result is parsed as CommentResponse.
     */
    @FormUrlEncoded
    @POST("update_task")
    Observable<CommentResponse> commentOnTask(
            @Field("task_id") String taskId,
            @Field("comment") String comment,
            @Field("priority") String priority,
            @Field("timezone") String timezone,
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("status") String status
    );

    /**
     * Multipart counterpart; the file parts come after status.
     */
    @Multipart
    @POST("update_task")
    Observable<CommentResponse> commentOnTask(
            @Part("task_id") RequestBody taskId,
            @Part("comment") RequestBody comment,
            @Part("priority") RequestBody priority,
            @Part("timezone") RequestBody timezone,
            @Part("user_id") RequestBody userId,
            @Part("token") RequestBody token,
            @Part("status") RequestBody status,
            @Part List<MultipartBody.Part> files
    );
}
