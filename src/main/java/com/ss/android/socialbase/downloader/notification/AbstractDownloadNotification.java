package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Abstract base class for notification.
 *
 */
public abstract class AbstractDownloadNotification {

    /* The current status of the downloading notification. */
    private int status = 0;

    /** The title of the downloading notification. */
    private String title;

    /** Whether the notification was cancelled. */
    private boolean cancelled;

    /** The download ID. */
    private int downloadId;

    /** The amount of bytes have been downloaded. */
    private long currentBytes;

    /** The total amount of bytes of the file. */
    private long totalBytes;

    private int updateCount;

    private long startTime;

    protected Notification notification;

    /**
     * @param downloadId Downloading ID.
     * @param title      Download Notification Title.
     */
    public AbstractDownloadNotification(int downloadId, String title) {
        this.downloadId = downloadId;
        this.title = title;
    }

    public void bindDownloadInfo(DownloadInfo downloadInfo) {
        // A null info is ignored, so the id and title from the constructor or an earlier bind
        // stay.
        if (downloadInfo == null) {
            return;
        }
        downloadId = downloadInfo.getId();
        title = downloadInfo.getTitle();
    }

    public void updateStatus(int status, BaseException error, boolean hasSubPackage) {
        updateStatusIfChanged(status, error, hasSubPackage, false);
    }

    /**
     * Repeating the current status does nothing unless forceUpdate is true, so onStatusChanged
     * runs only on a real change.
     */
    public void updateStatusIfChanged(int status, BaseException error, boolean hasSubPackage,
                                      boolean forceUpdate) {
        if (!forceUpdate && this.status == status) {
            return;
        }
        this.status = status;
        onStatusChanged(error, hasSubPackage);
    }

    public abstract void onStatusChanged(BaseException error, boolean hasSubPackage);

    public long getStartTime() {
        // Zero means not yet started: the first call fixes the time, and later calls return that
        // same value.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

    /**
     * Use for update Downloading progress.
     *
     * @param currentBytes The current bytes count of the downloading file.
     * @param totalBytes   The total bytes count of the file.
     */
    public void setProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        // Status is set directly and onStatusChanged is always called, so every progress tick
        // notifies even when the status is already 4.
        this.status = 4;
        onStatusChanged(null, false);
    }

    public void postNotification(Notification notification) {
        // An id of 0 means no download is bound, so nothing is posted.
        if (downloadId == 0 || notification == null) {
            return;
        }

        // Posts with the current status, so update the status before calling this.
        DownloadNotificationManager.getInstance().postNotification(downloadId, status, notification);
    }

    /**
     * Synchronized so concurrent callers don't lose increments; the other fields have no such
     * guard.
     */
    public synchronized void incrementUpdateCount() {
        updateCount++;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
