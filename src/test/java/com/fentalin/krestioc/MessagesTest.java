/*
 * Tests the messaging screens end to end against the stub server: the users panel and its search,
 * one user's thread, a message's detail with nested replies and images, and composing a new
 * message. Server state is set up or checked through direct Retrofit calls from api(), while the
 * UI runs inside MainActivity. User codes are looked up by display name through code(), always
 * from the stored user's recipient list. rowTexts returns an empty list until every adapter row
 * has a laid-out view holder, so waiting on its size also waits for layout.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.model.messages.CreateMsgUsetListDataItem;
import com.fentalin.krestioc.model.messages.MessageDetailData;
import com.fentalin.krestioc.model.messages.MessageListDataItem;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.fragment.CreateMessageFragment;
import com.fentalin.krestioc.view.fragment.MainTabFragment;
import com.fentalin.krestioc.view.fragment.MessageDetailFragment;
import com.fentalin.krestioc.view.fragment.MessageListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Message users, one user's thread, message detail with replies, a new message. */
public class MessagesTest extends AppTestBase {

    /**
     * The time zone sent with every direct API call in these tests.
     */
    private static final String TZ = "UTC";

    @Test
    public void messagesPanelListsUsersAndSearchNarrowsThem() {
        String token = signIn("manager", "manager123").getToken();
        // A message to a second user is sent first, so the manager's panel lists two people.
        api().createMessage("Is the display ready?", stored("usermastercode"), code("Uma Second", token), TZ, token, "1")
                .toBlocking().first();
        MainActivity activity = startMain();
        show(activity, new MainTabFragment());
        RecyclerView users = (RecyclerView) activity.findViewById(R.id.recyclerViewUserList);
        // Waits for both rows to be bound, not just for the adapter count to reach two.
        waitFor(() -> rowTexts(users, R.id.userNameTV).size() == 2);
        assertTrue(rowTexts(users, R.id.userNameTV).contains("Umar User"));
        // Takes the second row's name, whatever the order, and searches for it in lower case so
        // the filter must ignore case.
        String second = rowTexts(users, R.id.userNameTV).get(1);

        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(second.toLowerCase(), false);
        waitFor(() -> rowTexts(users, R.id.userNameTV).size() == 1);
        assertEquals(second, rowTexts(users, R.id.userNameTV).get(0));

        // the row left opens that user's messages, and their list shows no SEARCH
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The opened list is keyed by that user's code in its receiverId argument.
        assertEquals(code(second, token), current(activity).getArguments().getString("receiverId"));
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void messageListShowsTheThreadWithOneUser() {
        String token = signIn("user", "user123").getToken();
        MainActivity activity = startMain();
        show(activity, messageList(code("Maria Manager", token)));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The order asserted is the order of the rows in the thread's list for this user and the
        // manager.
        waitFor(() -> rowTexts(list, R.id.messageDescription).size() == 2);
        assertEquals("Who has the storage room keys?", rowTexts(list, R.id.messageDescription).get(0));
        assertEquals("Please check the delivery schedule for tomorrow.", rowTexts(list, R.id.messageDescription).get(1));
    }

    /** Native graphics, so that a file which is no picture fails to load, as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsTheMessageAndRepliesWithAndWithoutImage() throws Exception {
        String managerToken = signIn("manager", "manager123").getToken();
        String userCode = code("Umar User", managerToken);
        List<MultipartBody.Part> photos = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            // Each part uses the array-style field name attachment[] and carries a real 8×8 PNG.
            photos.add(MultipartBody.Part.createFormData("attachment[]", name,
                    RequestBody.create(MediaType.parse("image/png"), png(name))));
        }
        // The multipart createMessage overload takes every field as a text/plain part, built by
        // text(String).
        api().createMessage(text("Photos of aisle 3"), text(stored("usermastercode")), text(userCode), text(TZ),
                text(managerToken), text("2"), photos).toBlocking().first();

        String token = signIn("user", "user123").getToken();
        MainActivity activity = startMain();
        show(activity, messageList(code("Maria Manager", token)));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Waits for the first row's holder, which appears only after the thread loads.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening the row moves to detail, which loads the body from the server; both conditions
        // are polled together.
        waitFor(() -> current(activity) instanceof MessageDetailFragment
                && text(activity, R.id.message_body_there).equals("Photos of aisle 3"));
        assertEquals("Maria Manager", text(activity, R.id.name));
        assertEquals(View.GONE, activity.findViewById(R.id.myMessageLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageLayoutThere).getVisibility());
        // Two attachments show one image plus "+1" for the other.
        assertEquals("+1", text(activity, R.id.imageNumberThere));
        // The thumbnail is fetched from the stub server asynchronously.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.roundedImageThere)).getDrawable() != null);

        // a reply to the message, text only
        activity.findViewById(R.id.replyIconThere).performClick();
        // The reply box is a dialog; the latest dialog is the one just opened.
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.replyET)).setText("Got them, thanks");
        reply.findViewById(R.id.replySendBtn).performClick();
        RecyclerView chat = (RecyclerView) activity.findViewById(R.id.recyclerViewChatList);
        waitFor(() -> rowTexts(chat, R.id.message_body).size() == 1);

        // a reply to that reply, from its row, with an image
        chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.replyIcon).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.replyAttach).performClick();
        // Answers the attach button's picker with a fresh PNG in the cache directory.
        pick(activity, png("shelf.png"));
        assertEquals(1, ((RecyclerView) second.findViewById(R.id.replyAttachmentList)).getAdapter().getItemCount());
        ((EditText) second.findViewById(R.id.replyET)).setText("And the shelf");
        second.findViewById(R.id.replySendBtn).performClick();
        waitFor(() -> rowTexts(chat, R.id.message_body).size() == 2);
        assertEquals("And the shelf", rowTexts(chat, R.id.message_body).get(1));
        // The image reply shows in the sender's own image layout.
        assertEquals(View.VISIBLE, chat.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.imageLayoutMy).getVisibility());

        String me = stored("usermastercode");
        // The thread's first message is read back as the one sent with photos, to check what the
        // server stored.
        String sent = api().getMessageList(me, TZ, token, code("Maria Manager", token)).toBlocking().first()
                .getData().get(0).getMessageListCode();
        MessageDetailData held = api().getMessageDetail(me, token, sent, TZ).toBlocking().first().getData();
        assertEquals(2, held.getMessageAttachment().size());
        // Two replies are held: the first carries the text, and the second names it as replied-on
        // text and holds the one image.
        assertEquals(2, held.getMessageDetails().size());
        assertEquals("Got them, thanks", held.getMessageDetails().get(0).getMessageUpdateText());
        assertEquals("Got them, thanks", held.getMessageDetails().get(1).getMessageRepliedOnText());
        assertEquals(1, held.getMessageDetails().get(1).getMessageAttachment().size());

        // a PDF from the manager, which is no picture: once the thread reloads, its loader stops
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.pdf");
        // The bytes begin like a PDF but are no image, so native decoding fails.
        Files.write(pdf.toPath(), "%PDF-1.4 plan".getBytes("UTF-8"));
        // The manager replies with the PDF through the API directly; the UI sees it only after its
        // own reply reloads the thread.
        api().replyMessage(text(sent), text("The plan"), text(sent), text(TZ), text("2"), text(managerToken),
                text(code("Maria Manager", token)), Arrays.asList(MultipartBody.Part.createFormData("attachment[]",
                        "plan.pdf", RequestBody.create(MediaType.parse("application/pdf"), pdf)))).toBlocking().first();
        chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.replyIcon).performClick();
        Dialog third = ShadowDialog.getLatestDialog();
        ((EditText) third.findViewById(R.id.replyET)).setText("Seen");
        third.findViewById(R.id.replySendBtn).performClick();
        // Four rows once both new replies are in the reloaded thread.
        waitFor(() -> rowTexts(chat, R.id.message_body).size() == 4);
        // The row at index 2 must hide its loader after its failed image load.
        waitFor(() -> chat.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageLoaderThere).getVisibility() == View.GONE);
    }

    /** Offline the users never load: a search then finds nobody, and the panel says so. */
    @Test
    public void searchBeforeTheUsersLoadFindsNobody() {
        signIn("user", "user123");
        MainActivity activity = startMain();
        // No active network before the panel is shown.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        show(activity, new MainTabFragment());
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("uma", false);
        idle();
        assertEquals("No data Found", ((TextView) activity.findViewById(R.id.messagesListLayout)
                .findViewById(R.id.noDataText)).getText().toString());
    }

    @Test
    public void createRefusesAnEmptyMessageAndSendsOneWithAnImage() throws Exception {
        String token = signIn("user", "user123").getToken();
        String managerCode = code("Maria Manager", token);
        MainActivity activity = startMain();
        show(activity, new CreateMessageFragment());

        activity.findViewById(R.id.submit_button).performClick();
        idle();
        // An empty body and no recipient each show an error, no toast appears, and the server
        // still holds only the two existing messages.
        assertNotNull(((EditText) activity.findViewById(R.id.editText1)).getError());
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.userLayout)).getError());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, api().getMessageList(stored("usermastercode"), TZ, token, managerCode).toBlocking().first()
                .getData().size());

        activity.findViewById(R.id.userET).performClick();
        // The recipient dialog fills after a network reply.
        waitFor(() -> userList() != null);
        ListView users = userList();
        for (int i = 0; i < users.getChildCount(); i++) {
            View row = users.getChildAt(i);
            // Ticks only the manager's row, setting the checkbox directly.
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals("Maria Manager")) {
                ((CheckBox) row.findViewById(R.id.checkbox)).setChecked(true);
            }
        }
        // The last row holds the submit button; the dialog closes at once, without a wait.
        users.getChildAt(users.getChildCount() - 1).findViewById(R.id.submitBtn).performClick();
        assertNull(userList());
        assertEquals("Maria Manager", text(activity, R.id.userET));

        ((EditText) activity.findViewById(R.id.editText1)).setText("Stock count tomorrow at 8");
        activity.findViewById(R.id.edit_select_attach).performClick();
        pick(activity, png("stock.png"));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerViewTaskList)).getAdapter().getItemCount());
        idle(); // ButterKnife ignores clicks until the previous one's re-enable has run
        activity.findViewById(R.id.submit_button).performClick();
        // Success returns to the tab fragment and shows the sent toast.
        waitFor(() -> current(activity) instanceof MainTabFragment);
        assertEquals("Message sent successfully.", ShadowToast.getTextOfLatestToast());

        // the recipient finds it under the sender
        String userCode = stored("usermastercode");
        // userCode was read before this sign-in replaced the stored session with the manager's.
        String managerToken = signIn("manager", "manager123").getToken();
        MessageListDataItem got = api().getMessageList(stored("usermastercode"), TZ, managerToken, userCode)
                .toBlocking().first().getData().get(0);
        assertEquals("Stock count tomorrow at 8", got.getMessageText());
        assertTrue(got.getMessageAttachment().get(0).endsWith("stock.png"));
    }

    /**
     * Builds a new endpoint proxy from a fresh WebApiClient on each call.
     */
    private static WebAPiClientEndPoints api() {
        return new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
    }

    /** A user's code, from the signed-in user's recipient list. */
    private static String code(String name, String token) {
        // Lists the recipients available to the stored user; names must match exactly.
        for (CreateMsgUsetListDataItem u : api().getCreateMsgUserList(stored("usermastercode"), token)
                .toBlocking().first().getData()) {
            if (u.getUserMasterName().equals(name)) {
                return u.getUserMasterCode();
            }
        }
        throw new AssertionError("no user " + name);
    }

    /** The recipients list, once its dialog is the latest shown. */
    private static ListView userList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown; otherwise the first child of the dialog's content
        // frame.
        View content = dialog == null ? null : ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Only a showing dialog whose content is a ListView counts, so a closed recipient dialog
        // yields null.
        return content instanceof ListView && dialog.isShowing() ? (ListView) content : null;
    }

    /** Answers the file picker the screen just started. */
    private static void pick(MainActivity activity, File file) {
        // Consumes the next queued start-for-result request and answers it with RESULT_OK and the
        // file's URI.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Fragment messageList(String receiverId) {
        // The thread's other party is passed as the receiverId argument.
        Fragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString("receiverId", receiverId);
        fragment.setArguments(args);
        return fragment;
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Wraps a value as a text/plain part for the API's multipart calls.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // A null adapter gives an empty list, and so does any row still without a view holder, so
        // a partly laid-out list never matches a size.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) {
                return new ArrayList<>();
            }
            texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8×8 RGB image, black since nothing is drawn, written so the file decodes as a real
        // picture.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
