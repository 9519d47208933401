/*
 * Covers sign-in, session restore, home navigation and log out, and checks both the UI and the
 * stub server's view of the session. Stored values are read back through AppTestBase.stored.
 * unreadCount calls the server directly, so any code and token pair can be tested for acceptance.
 * Steps that wait on network replies pump the main looper with waitFor, while purely local UI
 * steps just idle.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.model.notification.NotiBadgeCountResponse;
import com.fentalin.krestioc.view.activity.LoginActivity;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.fragment.AboutUsFragment;
import com.fentalin.krestioc.view.fragment.MainFragment;
import com.fentalin.krestioc.view.fragment.NotificationListFragment;
import com.fentalin.krestioc.view.fragment.UpdatePasswordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, home with its navigation, and log out, against the web service replacement. */
public class MainFlowTest extends AppTestBase {

    /**
     * Asks the server for the unread badge count; its status field tells whether the code and
     * token are accepted.
     */
    private static NotiBadgeCountResponse unreadCount(String userCode, String token) {
        return new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getNotiBadgeCount(userCode, token).toBlocking().first();
    }

    private static String nextStartedClass(android.app.Activity activity) {
        // peek leaves the intent queued, so repeated calls inside waitFor and the later assertion
        // all see the same one.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void signInShowsServerRefusalThenStoresSessionAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText loginId = (EditText) login.findViewById(R.id.loginIdET);
        EditText password = (EditText) login.findViewById(R.id.passwordET);

        loginId.setText("manager");
        password.setText("wrong");
        login.findViewById(R.id.signInBtn).performClick();
        // A refusal shows a toast, and must store no token and start no activity.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid login id or password.", ShadowToast.getTextOfLatestToast());
        // stored yields an empty string here, which the test treats as no token saved.
        assertEquals("", stored(Constants.LOGINTOKEN));
        assertNull(nextStartedClass(login));

        password.setText("manager123");
        login.findViewById(R.id.signInBtn).performClick();
        waitFor(() -> nextStartedClass(login) != null);
        assertEquals(MainActivity.class.getName(), nextStartedClass(login));
        // Sign-in finishes itself once it has started main.
        assertTrue(login.isFinishing());
        assertEquals("Maria Manager", stored(Constants.USERFULLNAME));
        assertEquals("4", stored(Constants.UserTypeCode));
        assertEquals("5550000004", stored(Constants.USERPHONENUMBER));
        // The stored session is the one the server now accepts.
        assertEquals("true", unreadCount(stored(Constants.USERMASTERCODE), stored(Constants.LOGINTOKEN)).getStatus());
        // Neither the password nor the token went to the device log.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            // String.valueOf keeps log entries with a null message from throwing during the check.
            assertFalse(line.msg, String.valueOf(line.msg).contains("manager123") || String.valueOf(line.msg).contains(stored(Constants.LOGINTOKEN)));
        }
    }

    @Test
    public void storedSessionGoesStraightToMain() {
        signIn("user", "user123");
        // With a session already stored, sign-in forwards to main during setup without any input.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStartedClass(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeWelcomesUserShowsUnreadCountAndNavigates() {
        signIn("user", "user123");
        // Reads the expected count from the server first; the stub's data must hold at least one
        // unread notification for this user.
        int unread = unreadCount(stored(Constants.USERMASTERCODE), stored(Constants.LOGINTOKEN)).getData().getUnreadCount();
        assertTrue(unread > 0);

        MainActivity main = startMain();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // The drawer title is set after a network reply, so the test waits until it reads, for a
        // count of 3, "Notifications (3)".
        waitFor(() -> ("Notifications (" + unread + ")").equals(
                nav.getMenu().findItem(R.id.nav_notifications).getTitle().toString()));
        assertEquals("Welcome Umar User", ((TextView) main.findViewById(R.id.helloUser)).getText().toString());

        // Parallel arrays: performing items[i] must put an instance of screens[i] into the
        // container.
        int[] items = {R.id.nav_notifications, R.id.nav_change_password, R.id.nav_about_us, R.id.nav_home};
        Class<?>[] screens = {NotificationListFragment.class, UpdatePasswordFragment.class,
                AboutUsFragment.class, MainFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            idle();
            assertEquals(screens[i], main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container).getClass());
        }
        // Left through the drawer, About leaves nothing behind: Back on home closes the app.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutClearsSessionOpensSignInAndServerRefusesOldToken() {
        signIn("director", "director123");
        String userCode = stored(Constants.USERMASTERCODE);
        String oldToken = stored(Constants.LOGINTOKEN);
        MainActivity main = startMain();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);

        // Log out talks to the server, so the test waits until an activity start is queued.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitFor(() -> nextStartedClass(main) != null);
        assertEquals(LoginActivity.class.getName(), nextStartedClass(main));
        assertEquals("", stored(Constants.USERMASTERCODE));
        assertEquals("", stored(Constants.LOGINTOKEN));
        assertEquals("", stored(Constants.USERFULLNAME));

        // The token held before log out is now refused with a "false" status and a login error
        // message.
        NotiBadgeCountResponse refused = unreadCount(userCode, oldToken);
        assertEquals("false", refused.getStatus());
        assertNotNull(refused.getMessage());
        assertTrue(refused.getMessage().startsWith("Login error occurred."));

        // Log out after the session was taken over elsewhere: the stored login goes, the dialog leads to sign-in.
        String takenOver = signIn("director", "director123").getToken();
        // The second sign-in leaves the server holding a newer token; saving the first one back
        // makes the app log out with a superseded token.
        signIn("director", "director123");
        save(Constants.LOGINTOKEN, takenOver);
        ((NavigationView) startMain().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Even when log out is refused, the stored token and user code end up empty and an
        // AlertDialog is the latest dialog.
        waitFor(() -> stored(Constants.LOGINTOKEN).isEmpty());
        assertEquals("", stored(Constants.USERMASTERCODE));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
