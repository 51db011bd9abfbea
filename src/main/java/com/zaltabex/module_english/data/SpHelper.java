/*
 * Keeps two values in the private module_english preferences file. Writes use apply, so reads see
 * the new value at once while saving to disk happens in the background.
 */
package com.zaltabex.module_english.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The current book and the check-in count. */
public class SpHelper {
    private final SharedPreferences preferences;

    public SpHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("module_english", Context.MODE_PRIVATE);
    }

    public long getLastBookId() {
        // Returns 0 when nothing has been saved yet.
        return preferences.getLong("lastBookId", 0);
    }

    public void setLastBookId(long id) {
        preferences.edit().putLong("lastBookId", id).apply();
    }

    public int getDakaCount() {
        return preferences.getInt("dakaCount", 0);
    }

    public void setDakaCount(int count) {
        preferences.edit().putInt("dakaCount", count).apply();
    }
}
