/*
 * Checks two video list styles under Robolectric: the first style as a started activity that shows
 * a category and opens the player on a tap, and the eleventh style as a fragment in a plain
 * activity that shows a grid. Both screens are recreated before any check, so each list must come
 * back after its state is restored.
 */
package com.xikunlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Host.row;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.xikunlun.module_article_video_eleventh_style.ui.video.EleventhStyleVideoListFragment;
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListActivity;
import com.zaltabex.module_host.utils.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void categoryListOpensAndATapPlaysTheVideo() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // start receives a title and the category id, and the intent it sends is used to build the
        // screen, then recreated.
        FirstStyleVideoListActivity.start(host, "精选儿歌", "447");
        // Re-created, as on rotation: the restored list still has its place.
        FirstStyleVideoListActivity screen = Robolectric.buildActivity(FirstStyleVideoListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("精选儿歌", screen.getTitle().toString());
        // The first fragment's root view is the list itself.
        RecyclerView list = (RecyclerView) screen.getSupportFragmentManager().getFragments().get(0).requireView();
        assertTrue(list.isShown());
        // The restored list is shown and holds the four videos of the category.
        assertEquals(4, list.getAdapter().getItemCount());

        // utilcode keeps the application it first saw; under the host each test has its own.
        Utils.init(RuntimeEnvironment.getApplication());
        // Tapping the third video starts the player; the started intent is read from the
        // application, not from the screen.
        row(list, 2).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player built from that intent takes the video's name as its title.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals("Baby Shark", player.getTitle().toString());
    }

    @Test
    public void eleventhStyleShowsTheCategoryInAGridAfterRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment right away, so it exists when the activity is recreated.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new EleventhStyleVideoListFragment("445", 1)).commitNow();
        FragmentActivity host = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) host.getSupportFragmentManager().getFragments().get(0).requireView();
        // The restored list lays its rows out two per line, and the second child of the first row
        // shows the item's title.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("自我介绍", ((TextView) ((android.view.ViewGroup) row(list, 0)).getChildAt(1)).getText().toString());
    }
}
