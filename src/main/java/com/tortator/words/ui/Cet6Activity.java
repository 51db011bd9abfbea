/*
 * Shows CetFragment in flMain and passes database and speech requests on to the fragment's static
 * members.
 */
package com.tortator.words.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.words.databinding.ModuleEnglishWordsHomeBinding;
import com.tortator.words.db.DaoSession;
import com.tortator.words.fragment.CetFragment;

/**
 * Hosts CetFragment's three word tabs, which reach the database session and the speech tool
 * through this activity.
 */
public class Cet6Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleEnglishWordsHomeBinding binding = ModuleEnglishWordsHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Added only on first creation: after recreation the fragment manager restores the
        // fragment, and replacing it again would build a second one. commitNow attaches it before
        // onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.flMain.getId(), new CetFragment())
                    .commitNow();
        }
    }

    /** The session CetFragment opened. */
    public static DaoSession getDaoSession() {
        // Static, so callers need no activity instance; it returns whatever session CetFragment
        // holds at the time.
        return CetFragment.getDaoSession();
    }

    public void speek(String text) {
        CetFragment.read(text);
    }
}
