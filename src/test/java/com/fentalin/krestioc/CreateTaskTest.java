/*
 * Exercises task creation by a manager and by a user through the real create-task fragments. It
 * then confirms the result by querying the stub server as the recipient. Each field is filled only
 * after pressing submit and asserting that the form refuses at that field. The test therefore
 * depends on the form checking fields in the same order the test fills them. Picks go through a
 * checklist dialog, and date fields go through a date dialog followed by a time dialog. A third
 * test checks that a missing title stops the submit before any new dialog appears.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.login.LoginData;
import com.fentalin.krestioc.model.tasks.TaskDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.fragment.CreateNewTaskFragmentManager;
import com.fentalin.krestioc.view.fragment.CreateNewTaskFragmentUser;
import com.fentalin.krestioc.view.fragment.MainTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CreateTaskTest extends AppTestBase {

    /**
     * All dates go into January of next year so they lie ahead whenever the test runs; run in year
     * Y, every date falls in January of Y+1.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    @Test
    public void managerCreatesTaskForUserWithFile() throws Exception {
        signIn("manager", "manager123");
        MainActivity activity = startMain();
        show(activity, new CreateNewTaskFragmentManager());
        type(activity, R.id.titleET, "Count the stock");
        type(activity, R.id.descriptionET, "Count aisle 7.");
        pick(activity, R.id.departmentET1, "Sales");
        pick(activity, R.id.storeET, "Central Market - North");
        pick(activity, R.id.userET, "Umar User");
        // After ticking a single row, the field shows that one user's name alone.
        assertEquals("Umar User", text(activity, R.id.userET));
        dateTime(activity, R.id.startdateTimeET, 10, 9);
        dateTime(activity, R.id.enddateTimeET, 11, 17);
        // Day 10, hour 9 and the minute fixed at 30 by dateTime give this formatted start value.
        assertEquals(YEAR + "-01-10 09:30:00", text(activity, R.id.startdateTimeET));

        activity.findViewById(R.id.edit_select_attach).performClick();
        // The attach button must start a get-content request; the test answers that same intent
        // with a cached file.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        // Three bytes are enough, as only the file's presence and name are checked later.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Hands the file URI back as the picker's result, as if the user had chosen it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        RecyclerView files = activity.findViewById(R.id.recyclerViewTaskList);
        assertEquals(1, files.getAdapter().getItemCount());

        activity.findViewById(R.id.submit_button).performClick();
        // Creation goes over the network, so the main looper is pumped until the success toast
        // appears.
        waitFor(() -> "Task created successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(activity) instanceof MainTabFragment);

        // Signing in as the assignee replaces the stored session; the server's pending list must
        // then hold the task with its one attachment.
        TaskDataItem task = pendingTask(signIn("user", "user123"), "Count the stock");
        assertEquals(1, task.getTaskAttachment().size());
        assertTrue(task.getTaskAttachment().get(0).endsWith("photo.png"));
    }

    @Test
    public void userCreatesTaskForManager() {
        signIn("user", "user123");
        MainActivity activity = startMain();
        show(activity, new CreateNewTaskFragmentUser());
        type(activity, R.id.titleET, "Fix the door");
        type(activity, R.id.descriptionET, "The back door does not close.");
        pick(activity, R.id.userET, "Maria Manager");
        dateTime(activity, R.id.startdateTimeET, 10, 9);
        dateTime(activity, R.id.enddateTimeET, 11, 17);

        activity.findViewById(R.id.submit_button).performClick();
        waitFor(() -> "Task created successfully.".equals(ShadowToast.getTextOfLatestToast()));

        assertNotNull(pendingTask(signIn("manager", "manager123"), "Fix the door"));
    }

    @Test
    public void missingTitleIsRefusedAndNothingSent() {
        signIn("manager", "manager123");
        MainActivity activity = startMain();
        show(activity, new CreateNewTaskFragmentManager());
        type(activity, R.id.descriptionET, "No title here.");
        // Remember the latest dialog, so a newly opened one would show up as a different instance.
        Dialog before = ShadowDialog.getLatestDialog();

        activity.findViewById(R.id.submit_button).performClick();
        idle();

        EditText title = activity.findViewById(R.id.titleET);
        // String.valueOf turns a null error into "null", so a missing error fails the comparison
        // instead of throwing.
        assertEquals(activity.getString(R.string.create_task_err_title), String.valueOf(title.getError()));
        // the presenter shows its progress dialog before any request
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns Object because callers only test its type.
     */
    private static Object current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Submits first, refused at this field (the first one still empty), then taps the field, ticks the named
     * rows of the list it opens and presses the last row's submit; the field's error is gone.
     */
    private static void pick(Activity activity, int fieldId, String... names) {
        // A refusal at this field proves every earlier field passes and this one is the first that
        // fails.
        TextInputLayout layout = refusedAt(activity, fieldId);
        assertNotNull(layout.getError());
        activity.findViewById(fieldId).performClick();
        // Waits until the latest dialog is showing with a ListView as the first child of its
        // content, which happens only after the list's network reply.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.content) != null
                    && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ListView;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        List<String> wanted = Arrays.asList(names);
        View row = null;
        // Only rows laid out as children are visited; each wanted row is ticked by a click so the
        // adapter's listener sees it.
        for (int i = 0; i < list.getChildCount(); i++) {
            row = list.getChildAt(i);
            CheckBox box = row.findViewById(R.id.checkbox);
            // Rows already checked are left alone, since a click would untick them.
            if (wanted.contains(((TextView) row.findViewById(R.id.text)).getText().toString()) && !box.isChecked()) {
                box.performClick();
            }
        }
        // row ends as the last visited child, whose layout holds the submit button; an empty list
        // leaves it null.
        row.findViewById(R.id.submitBtn).performClick();
        idle();
        assertTrue(!dialog.isShowing());
        // A successful pick closes the dialog and clears the field's error.
        assertNull(layout.getError());
    }

    /** As pick: after a refused submit, taps the field and sets day (of January next year) and hour, minute 30. */
    private static void dateTime(Activity activity, int fieldId, int day, int hour) {
        TextInputLayout layout = refusedAt(activity, fieldId);
        assertNotNull(layout.getError());
        activity.findViewById(fieldId).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, as DatePickerDialog counts months from zero.
        date.updateDate(YEAR, 0, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the date opens the time dialog, which is now the latest one.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(layout.getError());
    }

    /** Presses submit and returns the layout holding the field, where a refusal shows its error. */
    private static TextInputLayout refusedAt(Activity activity, int fieldId) {
        activity.findViewById(R.id.submit_button).performClick();
        idle();
        ViewParent parent = activity.findViewById(fieldId).getParent();
        // Climbs parents until it reaches a TextInputLayout; a field outside one would reach a
        // null parent and fail.
        while (!(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    private static TaskDataItem pendingTask(LoginData login, String title) {
        // Fetches the task list for the given login straight from the stub server, bypassing the
        // UI, with the device time zone from Singleton.
        List<TaskDataItem> tasks = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getAllTasks(login.getUserMasterCode(), login.getToken(), Singleton.getInstance().getTimeZone(),
                        "5", login.getUserTypeCode()).toBlocking().first().getData();
        for (TaskDataItem task : tasks) {
            if (title.equals(task.getTaskTitle())) {
                return task;
            }
        }
        // Fails the test when no task carries exactly that title.
        throw new AssertionError("no pending task " + title);
    }
}
