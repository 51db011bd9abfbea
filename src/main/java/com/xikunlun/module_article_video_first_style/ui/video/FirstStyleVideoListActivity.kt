/*
 * Opens a screen for one video category. start packs the title and category id into the intent,
 * and onCreate sets that title and puts a FirstStyleVideoListFragment for the id into the content
 * frame.
 */
package com.xikunlun.module_article_video_first_style.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A category's videos on a screen of their own, under the category's title. */
class FirstStyleVideoListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(TITLE)
        // The content frame keeps its id when the screen is re-created, so the restored list finds it.
        if (savedInstanceState == null) {
            // A missing category id is passed on as an empty string, not null, so the fragment's
            // argument is always a string.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FirstStyleVideoListFragment(intent.getStringExtra(CATEGORY_ID).orEmpty()))
                .commit()
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val CATEGORY_ID = "category_id"

        /**
         * Expects an activity context, because unlike the other start helpers no
         * FLAG_ACTIVITY_NEW_TASK is added here.
         */
        @JvmStatic
        fun start(context: Context, title: String, id: String) {
            context.startActivity(Intent(context, FirstStyleVideoListActivity::class.java).putExtra(TITLE, title).putExtra(CATEGORY_ID, id))
        }
    }
}
