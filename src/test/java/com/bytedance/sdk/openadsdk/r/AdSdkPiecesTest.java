/*
 * Robolectric tests of two library pieces: a download notification must be posted with its title
 * and progress under the download's id, and the fu and gg calls of an i_2 subclass are compared
 * with the entries newly returned by q.i().handed().
 */
package com.bytedance.sdk.openadsdk.r;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bytedance.sdk.component.adexpress.q.q;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.AbstractDownloadNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {

    @Test
    public void aDownloadNotificationPostsItsProgress() {
        Context app = RuntimeEnvironment.getApplication();
        // Only onStatusChanged posts anything in this subclass, so the checks below pass only if
        // setProgress(40, 100) leads to it.
        AbstractDownloadNotification download = new AbstractDownloadNotification(0, "") {
            @Override
            public void onStatusChanged(BaseException error, boolean hasSubPackage) {
                postNotification(new Notification.Builder(app, "download")
                        .setContentTitle(getTitle())
                        .setProgress((int) getTotalBytes(), (int) getCurrentBytes(), false)
                        .build());
            }
        };
        // The id 7 given here is the id the notification is looked up by below.
        download.bindDownloadInfo(new DownloadInfo(7, "绘本.zip"));
        download.setProgress(40, 100);

        // The NotificationManager shadow keeps posted notifications by their id.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("绘本.zip", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(40, posted.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(4, download.getStatus());
    }

    @Test
    public void i2HandsItsCallOnAsWritten() {
        // Taken before the calls so that only entries added in this test are compared; earlier
        // tests may have added to the same list.
        int before = q.i().handed().size();
        i_2 task = new i_2() {
            {
                // Set in an instance initializer, so both fields hold before fu and gg are called.
                r_4 = "view";
                w = "render";
            }
        };
        task.fu();
        task.gg();
        List<List<Object>> handed = q.i().handed();
        assertEquals(Arrays.asList(Arrays.asList("view", task, "render"), Arrays.asList("view", "render")),
                handed.subList(before, handed.size()));
    }
}
