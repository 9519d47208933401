package com.fentalin.krestioc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentalin.krestioc.application.FentalinIOCApplication;
import com.fentalin.krestioc.interfaces.InternetConnectionListener;

/**
 * Reports connectivity changes to the listener set through FentalinIOCApplication, and answers
 * isConnected() for screens that check before a request.
 */
public class InternetConnectionReceiver extends BroadcastReceiver {

    public static InternetConnectionListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.OnInternetChk(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) FentalinIOCApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
