/*
 * Keeps a static reference to the running Application and routes a connectivity listener into
 * InternetConnectionReceiver's static field.
 */
package com.fentalin.krestioc.application;

import android.app.Application;

import com.fentalin.krestioc.interfaces.InternetConnectionListener;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;

public class FentalinIOCApplication extends Application {

    private static FentalinIOCApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        mInstance = this;
    }

    public static synchronized FentalinIOCApplication getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(InternetConnectionListener listener) {
        // The field is static, so this replaces the listener for the whole process and only the
        // latest one is kept.
        InternetConnectionReceiver.listener = listener;
    }

}
