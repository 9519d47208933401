/*
 * Robolectric tests of TaskDescriptionFragment inside MainActivity for the task titled "Restock
 * shelves" that belongs to "user". Before each test the user signs in, MainActivity starts, and
 * the task's id is found by title in the server's task list. The tests compare the screen with the
 * server's task detail and comments, send comments with and without files through a stubbed file
 * picker, complete the task, open it from its notification, and cover the offline panel and a
 * session taken over elsewhere. Helpers build the fragment with the task id, wait until it has
 * loaded, and read views by id.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.login.LoginData;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.model.task.AllCommentDataItem;
import com.fentalin.krestioc.model.task.TaskDetailData;
import com.fentalin.krestioc.model.tasks.TaskDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.fragment.MainTabFragment;
import com.fentalin.krestioc.view.fragment.NotificationDescriptionFragment;
import com.fentalin.krestioc.view.fragment.TaskDescriptionFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** Task detail, commenting and completing on TaskDescriptionFragment. */
public class TaskDetailTest extends AppTestBase {

    /**
     * The same time zone the app uses, so server dates match what the screen shows.
     */
    private static final String TZ = Singleton.getInstance().getTimeZone();
    private LoginData user;
    private MainActivity activity;
    /**
     * Stays null if no task has the expected title; when several match, the last wins.
     */
    private String taskId;

    @Before
    public void openApp() {
        user = signIn("user", "user123");
        activity = startMain();
        for (TaskDataItem t : api().getAllTasks(user.getUserMasterCode(), user.getToken(), TZ, "5", "5")
                .toBlocking().first().getData()) {
            if (t.getTaskTitle().equals("Restock shelves")) {
                taskId = t.getAssignedTaskCode();
            }
        }
    }

    @Test
    public void detail() {
        open();
        // The server's own detail supplies the attachment URL and the end date, the latter
        // formatted by Singleton the same way the screen formats it.
        TaskDetailData data = api().getTaskDetail(taskId, TZ, user.getUserMasterCode(), user.getToken())
                .toBlocking().first().getData();
        assertEquals("Restock aisle 3 before the weekend.", text(R.id.taskDescriptionTV));
        assertEquals("Maria Manager", text(R.id.submittedByTV));
        assertEquals("Sales", text(R.id.departmentTV));
        assertEquals("Umar User", text(R.id.assignedTo));
        assertEquals("Umar User", text(R.id.notupdatedBy));
        assertEquals(Singleton.getInstance().parseDateToddMMyyyy(activity, data.getTaskEndDateTime()), text(R.id.endTimeTV));
        // The task has no remarks and no comments yet.
        assertFalse(shown(R.id.remarksLayout));
        assertTrue(shown(R.id.nocomment));
        // The attachment is in the slider, and tapping it opens the slideshow.
        SliderLayout slider = activity.findViewById(R.id.sliderTask);
        assertTrue(shown(R.id.taskAttachment));
        // The slider's current slide shows the task's first attachment.
        assertEquals(data.getTaskAttachment().get(0), slider.getCurrentSlider().getUrl());
        slider.getCurrentSlider().getView().performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("slideshow"));
        // This screen shows Complete, not Search.
        activity.invalidateOptionsMenu();
        idle();
        assertTrue(toolbar().getMenu().findItem(R.id.action_complete).isVisible());
        assertFalse(toolbar().getMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void comment() throws Exception {
        open();
        EditText input = activity.findViewById(R.id.commentET);
        RecyclerView comments = activity.findViewById(R.id.commentListRecyView);
        // An empty comment is refused on the field; nothing reaches the server.
        click(R.id.sendCommentBtn);
        // An empty comment sets an error on the field.
        assertNotNull(input.getError());
        input.setText("Aisle 3 half done.");
        click(R.id.sendCommentBtn);
        // The first comment is the only row in the list.
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // The input is cleared after a send.
        assertEquals("", input.getText().toString());
        // Two files picked, the second removed with its cross: one goes with the comment.
        pick(file("photo.png", "photo bytes"));
        pick(file("other.png", "other"));
        RecyclerView chosen = activity.findViewById(R.id.recyViewAttachment);
        assertEquals(2, chosen.getAdapter().getItemCount());
        // The cross on the second chosen file removes it, leaving only photo.png.
        chosen.getChildAt(1).findViewById(R.id.crossIcon).performClick();
        assertEquals(1, chosen.getAdapter().getItemCount());
        input.setText("Photo of aisle 3.");
        click(R.id.sendCommentBtn);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertFalse(shown(R.id.nocomment));
        // The chosen-files list is hidden after the comment with a file is sent.
        assertFalse(shown(R.id.recyViewAttachment));
        assertEquals("Photo of aisle 3.", ((TextView) comments.getChildAt(1).findViewById(R.id.comment_item)).getText().toString());
        // The server holds both comments, and serves the file back.
        List<AllCommentDataItem> stored = api().getAllCommentOfTask(user.getUserMasterCode(), user.getToken(), taskId, TZ)
                .toBlocking().first().getData();
        assertEquals(2, stored.size());
        // The server lists comments in the order they were sent, the first one without a file.
        assertEquals("Aisle 3 half done.", stored.get(0).getTaskUpdatedTaskComment());
        assertTrue(stored.get(0).getTaskAttachment().isEmpty());
        assertEquals(1, stored.get(1).getTaskAttachment().size());
        // Downloading the stored attachment URL returns the bytes of the photo.png written by
        // file().
        try (InputStream in = new URL(stored.get(1).getTaskAttachment().get(0)).openStream()) {
            assertEquals("photo bytes", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** A refused comment, with or without a file, is reported: here the session was taken elsewhere. */
    @Test
    public void refusedCommentLeadsToSignIn() throws Exception {
        open();
        // Signing in again from another device takes the session over, so the app's stored token
        // is now refused.
        api().login("user", "user123", "other", "android", "", "1").toBlocking().first();
        ((EditText) activity.findViewById(R.id.commentET)).setText("Aisle 3 half done.");
        click(R.id.sendCommentBtn);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The refusal clears the stored login token.
        assertEquals("", stored("logintoken"));
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        // The first dialog is dismissed and kept, so the second can be told apart from it by
        // identity.
        first.dismiss();
        pick(file("photo.png", "photo bytes"));
        click(R.id.sendCommentBtn);
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void complete() {
        open();
        // Choosing Complete from the menu sends the completion and returns to MainTabFragment.
        toolbar().getMenu().performIdentifierAction(R.id.action_complete, 0);
        waitFor(() -> current() instanceof MainTabFragment);
        assertEquals("task", current().getArguments().getString("buttonclick"));
        // After completion the server reports the task's status code as "1".
        assertEquals("1", api().getTaskDetail(taskId, TZ, user.getUserMasterCode(), user.getToken())
                .toBlocking().first().getData().getTaskStatusCode());
    }

    /** From a notification's View button: the notification's task opens; Back goes to the tasks panel. */
    @Test
    public void fromNotification() {
        NotificationDescriptionFragment notification = new NotificationDescriptionFragment();
        notification.setArguments(new Bundle());
        // The notification whose task code matches this task is put in the detail's arguments.
        for (NotificationListDataItem n : api().getAllNotifications(user.getUserMasterCode(), user.getToken())
                .toBlocking().first().getData()) {
            if (taskId.equals(n.getAssignedTaskCode())) {
                notification.getArguments().putSerializable("intentNotificationData", n);
            }
        }
        show(activity, notification);
        click(R.id.viewTakBtn);
        waitFor(() -> current() instanceof TaskDescriptionFragment && "Restock shelves".equals(text(R.id.taskTitle)));
        // Back from a task opened through a notification lands on the tasks panel at tab 5.
        activity.onBackPressed();
        idle();
        assertEquals("task", current().getArguments().getString("buttonclick"));
        assertEquals(5, current().getArguments().getInt("tabnumber"));
    }

    /** Offline: no-internet panel, and Retry loads once online. A session taken elsewhere leads to sign in. */
    @Test
    public void offlineRetryAndSessionTakenOver() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // Without an active network the fragment shows the no-internet panel and hides its data.
        shadowOf(cm).setActiveNetworkInfo(null);
        show(activity, fragment());
        assertTrue(shown(R.id.noIntenetConnectedLayout));
        assertFalse(shown(R.id.dataLayout));
        // The saved network info is restored so that Retry can reach the server.
        shadowOf(cm).setActiveNetworkInfo(network);
        click(R.id.retryBtn);
        waitFor(() -> "Restock shelves".equals(text(R.id.taskTitle)) && shown(R.id.dataLayout));
        assertFalse(shown(R.id.noIntenetConnectedLayout));

        // The session is taken over once the screen has loaded, so the next request, Complete, is
        // refused.
        api().login("user", "user123", "other", "android", "", "1").toBlocking().first();
        toolbar().getMenu().performIdentifierAction(R.id.action_complete, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", stored("logintoken"));
        // A refused request clears both the stored token and the master code.
        assertEquals("", stored("usermastercode"));
    }

    private static WebAPiClientEndPoints api() {
        return new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
    }

    /**
     * A new fragment each call, with the task id as its only argument.
     */
    private TaskDescriptionFragment fragment() {
        TaskDescriptionFragment fragment = new TaskDescriptionFragment();
        fragment.setArguments(new Bundle());
        fragment.getArguments().putString("taskId", taskId);
        return fragment;
    }

    /**
     * Loading is done once the title shows and either the no-comment label or the comment list is
     * visible.
     */
    private void open() {
        show(activity, fragment());
        waitFor(() -> "Restock shelves".equals(text(R.id.taskTitle))
                && (shown(R.id.nocomment) || shown(R.id.commentListRecyView)));
    }

    private android.support.v4.app.Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    /**
     * Returns null when no view has this id.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * isShown is true only when the view and every ancestor are visible and attached.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Idling after the click runs the work the click posted.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Writes the file into the activity's cache directory, replacing any file with that name.
     */
    private File file(String name, String content) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    /** Taps the attach icon and answers the picker with the file. */
    private void pick(File file) {
        click(R.id.commentAttacment);
        // Takes the picker request the attach tap started, so the answer goes back with its
        // request code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's answer is RESULT_OK with the file's Uri as its data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
