/*
 * Robolectric tests that drive MainActivity's notification screens against the web service, and
 * check each result both on screen and through a Retrofit client built here from WebApiClient. The
 * first test has a director assign a task to user2, then covers the offline panel, Retry, and
 * swipe handling on the notification list, with the stored badge count following each change. The
 * second opens a task notification and a message notification in detail and checks that each is
 * marked read and that its View button opens the linked screen. The third feeds Firebase pushes to
 * MyFirebaseMessagingService and follows the posted system notifications back into MainActivity.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.fcm.MyFirebaseMessagingService;
import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.model.login.LoginData;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.fragment.MessageDetailFragment;
import com.fentalin.krestioc.view.fragment.NotificationDescriptionFragment;
import com.fentalin.krestioc.view.fragment.NotificationListFragment;
import com.fentalin.krestioc.view.fragment.TaskDescriptionFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Notification list, detail and push. */
public class NotificationsTest extends AppTestBase {

    @Test
    public void newTaskNotificationIsListedSwipeDeletesItAndRetryReloads() {
        // user2's master code is kept here because the sign-ins that follow replace the stored
        // session, first with the director's and then with user2's again.
        String user2 = signIn("user2", "user123").getUserMasterCode();
        LoginData director = signIn("director", "director123");
        // toBlocking().first() waits for the server's reply, so the task and its notification
        // exist before the app starts as user2.
        api().createTask("", "", "Count stock", "Count the stock room.", director.getUserMasterCode(), user2, "1",
                Singleton.getInstance().getTimeZone(), director.getToken(), "2030-01-01 09:00:00",
                "2030-01-02 09:00:00", "").toBlocking().first();
        signIn("user2", "user123");
        MainActivity activity = startMain();
        // Two unread notifications are expected: the new task's and the "Window display" one,
        // which is the one left after the delete below.
        waitFor(() -> "2".equals(stored(Constants.BADGECOUNT)));

        // Offline first: the panel with retry shows; back online, retry loads the list.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so that it can be put back before Retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the list screen treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        show(activity, new NotificationListFragment());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        activity.findViewById(R.id.retryBtn).performClick();
        RecyclerView rows = activity.findViewById(R.id.recyclerViewNotificationList);
        // Row 1 being bound means both notifications are laid out, not only the first.
        waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notificationsDataLayout).getVisibility());
        // The task created above is at adapter position 0.
        assertEquals("New task: Count stock", title(rows.findViewHolderForAdapterPosition(0).itemView));

        // A right swipe is no delete: the row stays in place.
        swipe(rows, rows.findViewHolderForAdapterPosition(0).itemView, 1);
        // A translation of 0 means the row was not left swiped aside, and the server still holds
        // both notifications.
        assertEquals(0f, rows.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);
        assertEquals(2, notifications().size());

        // A left swipe deletes: both the adapter count and the stored badge drop from 2 to 1.
        swipe(rows, rows.findViewHolderForAdapterPosition(0).itemView, -1);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && "1".equals(stored(Constants.BADGECOUNT)));
        // The server is asked directly, so the delete is checked where it is stored and not only
        // in the adapter.
        List<NotificationListDataItem> left = notifications();
        assertEquals(1, left.size());
        assertEquals("New task: Window display", left.get(0).getSubject());
    }

    @Test
    public void detailMarksReadAndOpensTheLinkedTaskOrMessage() {
        // find throws unless this user has an unread notification of type "2" and one of type "3";
        // as the assertions below show, type "2" links to a task and type "3" to a message.
        signIn("user", "user123");
        List<NotificationListDataItem> all = notifications();
        // The index in the server's list is used as the adapter position, so this relies on the
        // list showing notifications in the server's order.
        int taskRow = find(all, "2");
        NotificationListDataItem task = all.get(taskRow), message = all.get(find(all, "3"));
        MainActivity activity = startMain();
        waitFor(() -> "2".equals(stored(Constants.BADGECOUNT)));
        show(activity, new NotificationListFragment());
        RecyclerView rows = activity.findViewById(R.id.recyclerViewNotificationList);
        waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(taskRow) != null);

        rows.findViewHolderForAdapterPosition(taskRow).itemView.performClick();
        idle();
        assertTrue(current(activity) instanceof NotificationDescriptionFragment);
        assertEquals(task.getSubject(), title(activity.findViewById(R.id.fragment_container)));
        // Opening the detail marks it read, so 2 unread becomes 1 both in the stored badge and on
        // the server.
        waitFor(() -> "1".equals(stored(Constants.BADGECOUNT)));
        assertEquals(1, unread());
        activity.findViewById(R.id.viewTakBtn).performClick();
        idle();
        Fragment opened = current(activity);
        assertTrue(opened instanceof TaskDescriptionFragment);
        assertEquals(task.getAssignedTaskCode(), item(opened).getAssignedTaskCode());
        // The task screen opened from a notification gets tabnumber 5.
        assertEquals(5, opened.getArguments().getInt("tabnumber"));

        // The message notification's detail is shown directly, with the item in its arguments,
        // instead of through a tap on the list.
        Bundle args = new Bundle();
        args.putSerializable(Constants.INTENT_NOTIFICATION_DATA, message);
        NotificationDescriptionFragment detail = new NotificationDescriptionFragment();
        detail.setArguments(args);
        show(activity, detail);
        // Opening this second unread notification brings the badge from 1 to 0.
        waitFor(() -> "0".equals(stored(Constants.BADGECOUNT)));
        activity.findViewById(R.id.viewTakBtn).performClick();
        idle();
        opened = current(activity);
        assertTrue(opened instanceof MessageDetailFragment);
        assertEquals(message.getAssignedTaskCode(), item(opened).getAssignedTaskCode());
        assertEquals("notides", opened.getArguments().getString("receiverId"));
    }

    @Test
    public void textAndImagePushesPostNotificationsThatOpenTheirDetail() {
        signIn("user", "user123");
        // setupService creates the service and runs its onCreate, so its callbacks can be called
        // directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A new FCM token is stored under Constants.TOKEN.
        service.onNewToken("push-token-1");
        assertEquals("push-token-1", stored(Constants.TOKEN));

        List<NotificationListDataItem> all = notifications();
        NotificationListDataItem text = all.get(find(all, "3")), image = all.get(find(all, "2"));
        service.onMessageReceived(push("text", text).build());
        // The image push also carries the attachment list's toString() as its icon.
        service.onMessageReceived(push("image", image).addData("icon", image.getAttachments().toString()).build());
        // a push without a type, such as a console notification, posts nothing
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("title", "Hello").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the two typed pushes post a notification; the untyped one adds nothing.
        assertEquals(2, shadowOf(manager).size());
        // Each notification is posted under its notification code as the id, and the image push
        // carries a big picture.
        assertNotNull(shadowOf(manager).getNotification(code(image)).extras.get(NotificationCompat.EXTRA_PICTURE));
        for (NotificationListDataItem item : Arrays.asList(text, image)) {
            Notification posted = shadowOf(manager).getNotification(code(item));
            // A notification on a channel that was never created would not show on Android 8 and
            // later, so the channel is checked to exist.
            assertNotNull("no channel " + posted.getChannelId(), manager.getNotificationChannel(posted.getChannelId()));
            // Starting MainActivity with the notification's saved content intent stands for the
            // user tapping it.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
            assertTrue(current(activity) instanceof NotificationDescriptionFragment);
            assertEquals(item.getSubject(), title(activity.findViewById(R.id.fragment_container)));
            // Opening a notification's detail removes its posted notification from the manager.
            assertNull(shadowOf(manager).getNotification(code(item)));
        }
        // Both notifications have been opened, so the server counts none unread.
        waitFor(() -> unread() == 0);
    }

    /**
     * A finger drags the row most of the way left (-1), or right (1) off its edge, and lifts; the attached
     * ItemTouchHelpers do the rest. The list is then drawn, which is where they move the rows.
     */
    private static void swipe(RecyclerView rows, View row, int direction) {
        // With a 1000 px wide list, a left swipe starts at x=900 and steps 80 px at a time to 100,
        // where it lifts; a right swipe starts at 300 and steps to 1100, past the right edge.
        float x = rows.getWidth() * (direction < 0 ? 0.9f : 0.3f), y = row.getTop() + row.getHeight() / 2f;
        // Every event shares the down time t; moves follow 10 ms apart and the lift comes at 110
        // ms.
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + direction * rows.getWidth() * 0.08f * i, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + direction * rows.getWidth() * 0.8f, y, 0));
        // One second of main-looper time lets the swipe's settle animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing into an offscreen bitmap makes the list run its item decorations, the step that
        // moves the rows.
        rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Builds a push from a notification's fields under the data keys the service reads: type,
     * title, notify_id, NotiType, message and task_id.
     */
    private static RemoteMessage.Builder push(String type, NotificationListDataItem item) {
        return new RemoteMessage.Builder("to").addData("type", type).addData("title", item.getSubject())
                .addData("notify_id", item.getNotificationCode()).addData("NotiType", item.getNotiType())
                .addData("message", item.getMessage()).addData("task_id", item.getAssignedTaskCode());
    }

    private static WebAPiClientEndPoints api() {
        return new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
    }

    /**
     * Reads the signed-in user's notifications from the server with the stored master code and
     * login token.
     */
    private static List<NotificationListDataItem> notifications() {
        return api().getAllNotifications(stored(Constants.USERMASTERCODE), stored(Constants.LOGINTOKEN))
                .toBlocking().first().getData();
    }

    /**
     * Reads the server's unread count for the stored user.
     */
    private static int unread() {
        return api().getNotiBadgeCount(stored(Constants.USERMASTERCODE), stored(Constants.LOGINTOKEN))
                .toBlocking().first().getData().getUnreadCount();
    }

    /**
     * Returns the index of the first notification of the given type whose status is "1", meaning
     * unread; with none, the test fails.
     */
    private static int find(List<NotificationListDataItem> all, String notiType) {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getNotiType().equals(notiType) && all.get(i).getStatus().equals("1")) {
                return i;
            }
        }
        throw new AssertionError("no unread notification of type " + notiType);
    }

    /**
     * The notification code is the posted notification's id; a non-numeric code throws
     * NumberFormatException.
     */
    private static int code(NotificationListDataItem item) {
        return Integer.parseInt(item.getNotificationCode());
    }

    /**
     * The fragment now in MainActivity's container, or null when there is none.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Reads the notification item a fragment got in its arguments.
     */
    private static NotificationListDataItem item(Fragment fragment) {
        return (NotificationListDataItem) fragment.getArguments().getSerializable(Constants.INTENT_NOTIFICATION_DATA);
    }

    /**
     * Reads the text of the text_title view inside the given view; the view must hold one, or this
     * throws.
     */
    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.text_title)).getText().toString();
    }
}
