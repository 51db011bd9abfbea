/*
 * Drives the English study screens under Robolectric: the plan summary, the book list, stepping
 * through words, and the list of plan days. Every test starts from emptied EnglishDatabase tables
 * and the module's init. Screens are opened through Host.Screens so they are torn down after each
 * test, and Host.waitUntil waits for values the screens fill in off the main thread. Media
 * playback is faked so a test can count what a screen asked to play.
 */
package com.zaltabex.module_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Host.row;
import static start.Host.waitUntil;

import start.Host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_english.activity.EnglishStudyPlanActivity;
import com.zaltabex.module_english.data.EnglishDatabase;
import com.zaltabex.module_english.data.SpHelper;
import com.zaltabex.module_english.page.bei.BeiActivity;
import com.zaltabex.module_english.page.book.BookActivity;
import com.zaltabex.module_english.page.danci.danci.DanciActivity;
import com.zaltabex.module_english.page.jihua.JihuaActivity;
import com.zaltabex.module_english.util.ModuleEnglishInitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordPlanTest {
    private final Host.Screens screens = new Host.Screens();
    /**
     * Every data source handed to a media player, in order, so each playback request adds one
     * entry.
     */
    private final List<DataSource> played = new ArrayList<>();
    private Application app;

    @Before
    public void appStart() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Reports a 500 ms length and no preparation delay, so playback can start at once.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        // The tables are cleared on a separate thread that is joined before init runs, so init
        // always sees empty tables.
        Thread clear = new Thread(() -> EnglishDatabase.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
        // What the app's start does.
        ModuleEnglishInitUtil.init(app);
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /**
     * Starts a screen with a plain intent that names only its class and carries no extras.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return screens.open(screen, new Intent(app, screen));
    }


    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Host.row lays the list out, so every position up to the item count must get a view holder;
     * each entry is the first text found in that row.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(firstText(row(list, i)));
        }
        return rows;
    }

    /**
     * Depth-first search for the first TextView's text; a subtree with none yields null and the
     * search moves on to the next sibling. Any view that is neither a TextView nor a ViewGroup
     * fails the cast.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = firstText(group.getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    @Test
    public void planScreenShowsTheBookAndBuildsANineDayPlanBehindThePaidGate() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The screen is reached through its own start method, and the intent fired from the host
        // is the one opened, so the test exercises the intent that method builds.
        EnglishStudyPlanActivity.start(host);
        EnglishStudyPlanActivity plan = screens.open(EnglishStudyPlanActivity.class, shadowOf(host).getNextStartedActivity());
        // The summary fills in after loading; tv_fuxi_count becoming non-empty is taken as the
        // sign that the fields checked below are set.
        waitUntil(() -> !text(plan, R.id.tv_fuxi_count).isEmpty());
        assertEquals("小学英语核心词汇", text(plan, R.id.tv_book_name));
        assertEquals("0/20", text(plan, R.id.tv_book_count));
        assertEquals("1286人学习", text(plan, R.id.tv_learn_count));
        assertEquals("0", text(plan, R.id.tv_daka_count));
        assertEquals("2", text(plan, R.id.tv_jinri_count));
        assertEquals("9", text(plan, R.id.tv_shengyu_day));
        assertEquals("20", text(plan, R.id.tv_shengyu_count));
        // The videos list is the first child of the fm_yyjx container.
        RecyclerView videos = (RecyclerView) ((ViewGroup) plan.findViewById(R.id.fm_yyjx)).getChildAt(0);
        assertEquals(3, videos.getAdapter().getItemCount());

        plan.findViewById(R.id.tv_xuexi).performClick();
        // Tapping tv_xuexi must start no other screen here.
        assertNull(shadowOf(plan).getNextStartedActivity());
    }

    @Test
    public void bookScreenListsAllOrMineAddsAndPicksTheCurrentBook() {
        BookActivity books = open(BookActivity.class);
        RecyclerView list = books.findViewById(R.id.rv);
        // All three books are listed at first; rb_2 narrows the list to one and rb_1 restores all
        // three.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        ((android.widget.RadioButton) books.findViewById(R.id.rb_2)).setChecked(true);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ((android.widget.RadioButton) books.findViewById(R.id.rb_1)).setChecked(true);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        View travel = list.findViewHolderForAdapterPosition(2).itemView;
        travel.findViewById(R.id.tv_book_item_add).performClick();
        // Adding finishes asynchronously, so the test waits until the third row's add label
        // changes while the list still holds three rows.
        waitUntil(() -> rows(list).size() == 3 && ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_book_item_add)).getText().toString().equals("已添加"));
        // Picking a row closes the book screen and stores that book, id 3 here, as the last book;
        // a newly opened plan screen then shows that book with 6 as tv_shengyu_count.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(books.isFinishing());
        assertEquals(3, new SpHelper(app).getLastBookId());

        EnglishStudyPlanActivity plan = open(EnglishStudyPlanActivity.class);
        waitUntil(() -> text(plan, R.id.tv_book_name).equals("旅游英语口语词汇") && text(plan, R.id.tv_shengyu_count).equals("6"));
    }

    @Test
    public void studyStepsThroughTodaysWordsAndChecksIn() {
        EnglishStudyPlanActivity plan = open(EnglishStudyPlanActivity.class);
        // The plan screen is opened and waited on first, so its count of 2 is in place before the
        // word screen opens.
        waitUntil(() -> text(plan, R.id.tv_jinri_count).equals("2"));
        BeiActivity bei = open(BeiActivity.class);
        waitUntil(() -> text(bei, R.id.tv_word).equals("apple"));
        // The count label shows the total as /2, which matches the 2 on the plan screen.
        assertEquals("/2", text(bei, R.id.tv_count));
        assertEquals(View.INVISIBLE, bei.findViewById(R.id.tv_desc).getVisibility());
        bei.findViewById(R.id.tv_tip).performClick();
        assertEquals(View.VISIBLE, bei.findViewById(R.id.tv_desc).getVisibility());
        assertEquals("n. 苹果", text(bei, R.id.tv_desc));
        bei.findViewById(R.id.iv_tts).performClick();
        assertEquals(1, played.size());

        bei.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> text(bei, R.id.tv_word).equals("banana"));
        assertEquals("2", text(bei, R.id.tv_index));
        // Going back takes effect at once, while going forward has to be waited on.
        bei.findViewById(R.id.tv_previous).performClick();
        assertEquals("apple", text(bei, R.id.tv_word));
        bei.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> text(bei, R.id.tv_word).equals("banana"));
        // Next on the last word shows layout_daka and raises the SpHelper daka count from 0 to 1.
        bei.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> bei.findViewById(R.id.layout_daka).getVisibility() == View.VISIBLE);
        assertEquals(1, new SpHelper(app).getDakaCount());

        // tv_again returns to the first word and hides layout_daka again.
        bei.findViewById(R.id.tv_again).performClick();
        assertEquals("apple", text(bei, R.id.tv_word));
        assertEquals(View.GONE, bei.findViewById(R.id.layout_daka).getVisibility());

        DanciActivity words = open(DanciActivity.class);
        RecyclerView list = words.findViewById(R.id.rv);
        // The word list holds all 20 words; the two studied words carry the check-mark prefix and
        // the rest do not.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        List<String> rows = rows(list);
        assertEquals("✓ apple", rows.get(0));
        assertEquals("✓ banana", rows.get(1));
        assertEquals("cat", rows.get(2));
    }

    @Test
    public void planListShowsTheDaysAndMakesANewPlan() {
        JihuaActivity jihua = open(JihuaActivity.class);
        RecyclerView list = jihua.findViewById(R.id.rv);
        // The default book has 9 plan days; after last book id 2 is set, tv_new_jihua rebuilds the
        // list for that book with 6 days.
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("小学英语核心词汇的计划", text(jihua, R.id.tv_title));

        new SpHelper(app).setLastBookId(2);
        jihua.findViewById(R.id.tv_new_jihua).performClick();
        waitUntil(() -> text(jihua, R.id.tv_title).equals("初中英语必背词汇的计划") && list.getAdapter().getItemCount() == 6);
    }
}
