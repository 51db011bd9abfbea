/*
 * Makes the sandbox check always answer false, so every started activity counts as an ordinary
 * one; ShowScreen installs it through its Config shadows.
 */
package start;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for screens that start child screens (LocalActivityManager): Android 15 asks
 * the system's package manager whether a started screen belongs to the SDK sandbox, which
 * Robolectric's package manager can't answer. None of this app's screens does.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
