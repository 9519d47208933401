/*
 * Robolectric tests of MainActivity's pending task list when offline and after the session has
 * been taken over elsewhere. The first test reports no network and points the app's web service
 * address at a local socket that listens but is never read, then shows the list and checks that no
 * connection arrives and that the snackbar and panel appear; it then restores the network and the
 * test server's address and presses Retry. The second saves an old login token after a newer
 * sign-in, so the list request is refused, and follows the dialog back to LoginActivity.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.view.activity.LoginActivity;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.fragment.PendingTaskListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

/** Offline list screens send nothing; a session taken over elsewhere leads back to sign in. */
public class OfflineAndSessionTest extends AppTestBase {

    @Test
    public void offlineListSendsNothingAndShowsSnackbarAndPanel() throws Exception {
        signIn("user", "user123");
        MainActivity activity = startMain();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Port 0 picks any free port; the socket accepts connections only through accept below.
        try (ServerSocket nowhere = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            // The app's web service address now points at this socket, so any request the screen
            // sent would connect here.
            System.setProperty("krestioc.base_url", "http://127.0.0.1:" + nowhere.getLocalPort() + "/webservice/");
            show(activity, new PendingTaskListFragment());
            nowhere.setSoTimeout(500);
            // accept waits 500 ms; a timeout proves no connection was made while the screen
            // loaded.
            assertThrows(SocketTimeoutException.class, nowhere::accept);
        }
        String message = activity.getString(R.string.dialog_message_no_internet);
        assertEquals(message, ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());

        // back online, Retry loads the list in place of the panel
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The address is put back to the test server so that Retry can load the list.
        System.setProperty("krestioc.base_url", server.baseUrl());
        activity.findViewById(R.id.retryBtn).performClick();
        // The two child rows are this user's pending tasks.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
    }

    @Test
    public void sessionTakenOverClearsLoginAndDialogLeadsToSignIn() {
        // Signing in a second time replaces the first session, so the first token is now one the
        // server no longer accepts.
        String oldToken = signIn("user", "user123").getToken();
        signIn("user", "user123");
        // The old token is stored in place of the new one, so the app sends a token from a session
        // taken over elsewhere.
        save(Constants.LOGINTOKEN, oldToken);
        MainActivity activity = startMain();
        show(activity, new PendingTaskListFragment());
        // The refused request clears the stored token and, checked next, the master code.
        waitFor(() -> stored(Constants.LOGINTOKEN).isEmpty());

        assertEquals("", stored(Constants.USERMASTERCODE));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's positive button starts LoginActivity and finishes MainActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
