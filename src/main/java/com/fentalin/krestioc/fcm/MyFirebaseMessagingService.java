/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a system notification.
 * onMessageReceived copies the payload values into a NotificationListDataItem, splitting an image
 * payload's icon list into attachment URLs, and hands it to sendNotification. That method builds a
 * PendingIntent that opens MainActivity with the item as an extra, then posts either a big-picture
 * notification on channel order, after downloading the first attachment with getBitmapfromUrl, or
 * a big-text notification on channel notify_001. New registration tokens are stored through
 * Singleton.
 */
package com.fentalin.krestioc.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.receiver.FcmBroadcastReceiver;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.activity.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * mNotificationManager, notificationBuilder, defaultSoundUri and image are reassigned inside
     * each sendNotification call before they are read.
     */
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder notificationBuilder;
    Uri defaultSoundUri;
    Bitmap image;
    Notification.Builder builder;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, "onNewToken");
        // Runs when FCM issues a new registration token; the token goes to Singleton.saveToken
        // with this service as the context.
        Singleton.getInstance().saveToken(MyFirebaseMessagingService.this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived: " + remoteMessage.getData());
        if ("text".equalsIgnoreCase(remoteMessage.getData().get("type"))) {
            NotificationListDataItem item = new NotificationListDataItem();
            item.setSubject(remoteMessage.getData().get("title"));
            item.setNotificationCode(remoteMessage.getData().get("notify_id"));
            item.setNotiType(remoteMessage.getData().get("NotiType"));
            item.setMessage(remoteMessage.getData().get("message"));
            item.setAssignedTaskCode(remoteMessage.getData().get("task_id"));
            // An empty attachment list is what later sends sendNotification down its big-text
            // branch.
            item.setAttachments(new ArrayList<>());
            sendNotification(item);
        } else if ("image".equals(remoteMessage.getData().get("type"))) {
            NotificationListDataItem item = new NotificationListDataItem();
            item.setSubject(remoteMessage.getData().get("title"));
            item.setNotificationCode(remoteMessage.getData().get("notify_id"));
            item.setNotiType(remoteMessage.getData().get("NotiType"));
            item.setMessage(remoteMessage.getData().get("message"));
            item.setAssignedTaskCode(remoteMessage.getData().get("task_id"));
            List<String> imageList;
            String[] list;
            // "icon" carries a bracketed, comma separated list of image URLs
            String icon = remoteMessage.getData().get("icon");
            // Worked example: an icon of ["a.png","b.png"] loses its brackets and splits on commas
            // into "a.png" and "b.png" with their quotes still on; getBitmapfromUrl strips those
            // quotes later.
            icon = icon.replace("[", "");
            System.out.println(icon);
            icon = icon.replace("]", "");
            System.out.println(icon);
            list = icon.split(",");
            imageList = new ArrayList<>(Arrays.asList(list));
            // split always yields at least one element, so get(0) stays in range even for an empty
            // icon string.
            Log.d(TAG, "onMessageReceived: " + imageList.get(0));
            System.out.println(imageList.toString());
            item.setAttachments(imageList);
            sendNotification(item);
        }
    }

    /**
     * The branch is chosen by the attachments: a non-empty list gives a big-picture notification
     * whose image is downloaded on this thread, and an empty list gives a big-text one.
     */
    private void sendNotification(NotificationListDataItem item) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        intent = new Intent(this, MainActivity.class);
        intent.putExtra("intentNotificationData", item);
        // notify_id must parse as a decimal int, or parseInt throws NumberFormatException. The
        // same number is both the PendingIntent request code and the notification id, so two
        // pushes with notify_id 7 replace one another and a tap opens the later item, while 7 and
        // 8 stay separate.
        int notificationId = Integer.parseInt(item.getNotificationCode());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT swaps in the newest extras when a PendingIntent with the same
        // request code already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (item.getAttachments().size() > 0) {
            Log.i(TAG, "sendNotification3: " + item.getMessage());
            // The download blocks the calling thread; FCM invokes onMessageReceived off the main
            // thread, so network access is allowed here.
            image = getBitmapfromUrl(item.getAttachments().get(0));
            notificationBuilder = new NotificationCompat.Builder(this, "order")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(item.getSubject())
                    .setContentText(item.getMessage())
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            // From Android O on, a notification posted to a channel that does not exist is not
            // shown, so the channel is created before notify; calling this again with the same id
            // does not fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(new NotificationChannel("order", "Image notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            mNotificationManager.notify(notificationId, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);
        } else {
            // The text branch builds its own Intent and PendingIntent with the application
            // context, using notify_id as both request code and notification id.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");
            Intent ii = new Intent(getApplicationContext(), MainActivity.class);
            ii.putExtra("intentNotificationData", item);
            int notifID = Integer.parseInt(item.getNotificationCode());
            PendingIntent pendingII = PendingIntent.getActivity(getApplicationContext(), notifID, ii, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(item.getMessage());
            bigText.setBigContentTitle(item.getSubject());
            bigText.setSummaryText("User Orders");
            // Unlike the image branch, setAutoCancel(false) leaves this notification in place
            // after it is tapped.
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon))
                    .setSmallIcon(R.drawable.app_icon)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(item.getSubject())
                    .setContentIntent(pendingII)
                    .setContentText(item.getMessage())
                    .setAutoCancel(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(bigText);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                mBuilder.setPriority(Notification.PRIORITY_HIGH);
            }
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // === Create a Notification Channel  ===

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The id of the channel.
                String channelId = "notify_001";

                // The user-visible name of the channel.
                CharSequence name = "Channel human readable title";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(channelId, name, importance);
                mNotificationManager.createNotificationChannel(channel);
            }

            // === END Create a Notification Channel  ===

            mNotificationManager.notify(notifID, mBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Returns the decoded image, or null when the download or decode throws; decodeStream also
     * yields null for data it cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            Log.i(TAG, "getBitmapfromUrl: " + imageUrl);
            // Cleans a URL taken from the icon list: quotes and backslashes are removed and spaces
            // become %20, so a quoted "a b.png" turns into a%20b.png.
            imageUrl = imageUrl.replace("\"", "");
            imageUrl = imageUrl.replace("\\", "");
            imageUrl = imageUrl.replaceAll(" ", "%20");
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                // The stream is closed by try-with-resources and the connection released in
                // finally, whether decoding succeeds or throws.
                try (InputStream input = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(input);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
