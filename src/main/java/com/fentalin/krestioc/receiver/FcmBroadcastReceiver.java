package com.fentalin.krestioc.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Stand-in: only its static completeWakefulIntent is used (by MyFirebaseMessagingService). It is
 * not registered in the manifest, so onReceive has nothing to do.
 */
public class FcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
