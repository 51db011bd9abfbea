/*
 * Stand-in for the ad SDK downloader's notification manager (com.ss.android.socialbase), an ad
 * service not rebuilt here: it posts a download's notification under the download's id.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class DownloadNotificationManager {
    private static final DownloadNotificationManager INSTANCE = new DownloadNotificationManager();

    public static DownloadNotificationManager getInstance() {
        return INSTANCE;
    }

    public void postNotification(int id, int status, Notification notification) {
        NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }
}
