/*
 * Lifecycle observer that forwards the host's resume, pause, stop and destroy to its
 * LocalActivityManager; it does nothing until it is added to the host's lifecycle. isFinishing is
 * read at each event rather than stored, because it turns true only after finish has been called.
 */
package com.sw.chinesewriteboard.activity;

import android.app.Activity;
import android.app.LocalActivityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Passes a copybook screen's life on to the sheets its LocalActivityManager hosts, so that they
 * pause, stop and end with it.
 */
class HostedSheets implements DefaultLifecycleObserver {
    private final Activity host;
    private final LocalActivityManager sheets;

    HostedSheets(Activity host, LocalActivityManager sheets) {
        this.host = host;
        this.sheets = sheets;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        sheets.dispatchResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        sheets.dispatchPause(host.isFinishing());
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        sheets.dispatchStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        sheets.dispatchDestroy(host.isFinishing());
    }
}
