package com.fentalin.krestioc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.model.login.LoginData;
import com.fentalin.krestioc.model.login.LoginResponse;
import com.fentalin.krestioc.stub.WebServiceStub;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh web service replacement on a free local port, and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected WebServiceStub server;

    @Before
    public void startServer() throws Exception {
        server = WebServiceStub.start(0);
        System.setProperty("krestioc.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in through the app's own endpoint and stores the session as the sign-in screen does. */
    protected LoginData signIn(String loginId, String password) {
        LoginResponse response = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .login(loginId, password, "device", "android", "", "1").toBlocking().first();
        LoginData data = response.getData();
        save(Constants.USERMASTERCODE, data.getUserMasterCode());
        save(Constants.LOGINTOKEN, data.getToken());
        save(Constants.UserTypeCode, data.getUserTypeCode());
        save(Constants.USERFULLNAME, data.getUserMasterName());
        save(Constants.USERPHONENUMBER, data.getUserMobileNumber());
        return data;
    }

    protected static void save(String key, String value) {
        Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), key, value);
    }

    protected static String stored(String key) {
        return Singleton.getInstance().getValue(RuntimeEnvironment.getApplication(), key);
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Puts the fragment in MainActivity's container, as the screens do, and returns it. */
    protected static <T extends Fragment> T show(MainActivity activity, T fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.fentalin.krestioc.R.id.fragment_container, fragment).commitNow();
        idle();
        return fragment;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
