/*
 * Tests the change-password screen. One test submits a wrong old password and then the right one,
 * checking the toasts, the return to MainFragment and which password the server accepts
 * afterwards. The other test points the API at a socket that never accepts and submits invalid
 * forms. It checks each field's error and that no connection was ever made.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.fragment.MainFragment;
import com.fentalin.krestioc.view.fragment.UpdatePasswordFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

/** Change password. */
public class UpdatePasswordTest extends AppTestBase {

    @Test
    public void wrongOldPasswordShowsServerMessageThenNewPasswordReplacesOld() {
        signIn("user", "user123");
        MainActivity activity = startMain();
        show(activity, new UpdatePasswordFragment());

        submit(activity, "wrong1", "fresh456", "fresh456");
        waitFor(() -> "Old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        submit(activity, "user123", "fresh456", "fresh456");
        waitFor(() -> "Password updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        // login returns the response status as a string, "true" or "false", so the new password
        // works and the old one is refused.
        assertEquals("true", login("fresh456"));
        assertEquals("false", login("user123"));
    }

    @Test
    public void emptyOrUnmatchedFieldsGetTheirMessagesAndNothingIsSent() throws Exception {
        signIn("user", "user123");
        MainActivity activity = startMain();
        // Port 0 picks a free loopback port. Nothing ever accepts on this socket, so any request
        // the app made would stay queued in the backlog of 5.
        try (ServerSocket nowhere = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("krestioc.base_url", "http://127.0.0.1:" + nowhere.getLocalPort() + "/webservice/");
            show(activity, new UpdatePasswordFragment());
            refused(activity, R.id.oldPasswordET, R.string.err_empty_oldpassword, "", "a1", "a1");
            // A new password of one space is expected to count as empty.
            refused(activity, R.id.newPasswordET, R.string.err_empty_newpassword, "old", " ", "a1");
            refused(activity, R.id.confirmPasswordET, R.string.err_empty_confirmpassword, "old", "a1", "");
            // A mismatch is reported on the confirm field, just as an empty confirm is.
            refused(activity, R.id.confirmPasswordET, R.string.err_empty_passwordnotmatch, "old", "a1", "a2");
            nowhere.setSoTimeout(500);
            // accept times out only if no connection was queued, which proves none of the four
            // submits reached the network.
            assertThrows(SocketTimeoutException.class, nowhere::accept);
        }
    }

    private static void refused(MainActivity activity, int field, int message, String... values) {
        submit(activity, values);
        // getError can be null, and String.valueOf turns that into "null", which never equals a
        // message, so a missing error fails the test.
        assertEquals(activity.getString(message), String.valueOf(((EditText) activity.findViewById(field)).getError()));
    }

    /** Fills old, new and confirm, clearing their errors, and presses submit. */
    private static void submit(MainActivity activity, String... values) {
        int[] ids = {R.id.oldPasswordET, R.id.newPasswordET, R.id.confirmPasswordET};
        for (int i = 0; i < 3; i++) {
            EditText field = activity.findViewById(ids[i]);
            // Clearing the error first means any error read afterwards comes from this submit
            // only.
            field.setError(null);
            field.setText(values[i]);
        }
        activity.findViewById(R.id.submit_button).performClick();
        idle();
    }

    private static String login(String password) {
        // Signs in as "user" through the Retrofit client and blocks for the first response.
        return new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .login("user", password, "device", "android", "", "1").toBlocking().first().getStatus();
    }
}
