/* Stand-in for the ad SDK downloader's download record (com.ss.android.socialbase), an ad service not rebuilt here. */
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final int id;
    private final String title;

    public DownloadInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
