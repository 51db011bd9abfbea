/* Stand-in for the ad SDK downloader's error (com.ss.android.socialbase), an ad service not rebuilt here. */
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
