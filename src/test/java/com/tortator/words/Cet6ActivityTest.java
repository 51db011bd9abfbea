/*
 * Exercises the CET-6 word screen under Robolectric, whose pager has three tabs: all words,
 * learned words and starred words. Before each test speech is set up as the app's start does it,
 * the shadow engine is told it is ready, and the screen is built and idled. After each test it is
 * paused, stopped and destroyed. Tapping a row's speaker speaks the word and puts it on the
 * learned tab, and tapping its star toggles it on the starred tab. Both flags show again after the
 * screen is closed and reopened.
 */
package com.tortator.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renmeno.voice.util.VoiceUtil;
import com.tortator.words.fragment.Cet6Fragment1;
import com.tortator.words.fragment.Cet6Fragment2;
import com.tortator.words.fragment.Cet6Fragment3;
import com.tortator.words.ui.Cet6Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Cet6ActivityTest {
    /**
     * The screen under test; reopen replaces it with a freshly built one.
     */
    private ActivityController<Cet6Activity> controller;

    @Before
    public void startSpeech() {
        // What the app's start does: speech is readied before any screen speaks.
        Application app = RuntimeEnvironment.getApplication();
        VoiceUtil.init(app);
        // The host's part: the platform's speech engine answers that it is ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
                .onInit(TextToSpeech.SUCCESS);
        // The screen opens only after speech has reported ready.
        open();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        // setup takes the screen through create, start and resume, and idling then runs whatever
        // it posted to the main looper.
        controller = Robolectric.buildActivity(Cet6Activity.class).setup();
        idle();
    }

    private void reopen() {
        close();
        open();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectTab(int page) {
        ViewPager pager = controller.get().findViewById(R.id.wallpaperPager);
        // Switching without smooth scrolling, then idling, leaves the target tab's fragment
        // attached for list to find.
        pager.setCurrentItem(page, false);
        idle();
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.requireView().findViewById(R.id.wordsList);
                // The list is measured and laid out 20000 pixels tall so every row gets a bound
                // holder; findViewHolderForAdapterPosition gives null for rows not laid out, and
                // row would then throw NullPointerException.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                return list;
            }
        }
        // Fails the test when no attached fragment is of the asked tab's class.
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    private List<String> words(Class<? extends Fragment> tab) {
        RecyclerView list = list(tab);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words.add(((TextView) row(list, i).findViewById(R.id.tv_english)).getText().toString());
        }
        return words;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapInAllWords(int position, int viewId) {
        row(list(Cet6Fragment1.class), position).findViewById(viewId).performClick();
        idle();
    }

    private boolean starredInAllWords(int position) {
        ImageView star = row(list(Cet6Fragment1.class), position).findViewById(R.id.image_sc);
        // A starred row shows the selected star drawable, recognised by the resource it was
        // created from.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.module_english_words_sc_sel;
    }

    @Test
    public void allWordsTabListsTheBundledWords() {
        List<String> words = words(Cet6Fragment1.class);
        // The all-words tab lists 36 bundled words, starting with abandon and its meaning.
        assertEquals(36, words.size());
        assertEquals("abandon", words.get(0));
        TextView meaning = row(list(Cet6Fragment1.class), 0).findViewById(R.id.tv_phonetic);
        assertEquals("放弃；抛弃", meaning.getText().toString());
    }

    @Test
    public void speakerSpeaksTheWordAndMarksItLearned() {
        // On a turned screen too, where the speech engine starts again.
        controller.recreate();
        idle();
        tapInAllWords(2, R.id.image_sound);

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        assertEquals("abolish", shadowOf(tts).getLastSpokenText());
        selectTab(1);
        // Speaking the word marks it learned, so it is the only entry on the learned tab.
        assertEquals(List.of("abolish"), words(Cet6Fragment2.class));
    }

    @Test
    public void starStoresTheWordOnTheKeyWordsTabAndUnstarRemovesIt() {
        // Starring the second word makes it the only starred word, and a second tap on the same
        // star leaves the starred tab empty.
        tapInAllWords(1, R.id.image_sc);
        assertTrue(starredInAllWords(1));
        selectTab(2);
        assertEquals(List.of("abnormal"), words(Cet6Fragment3.class));

        selectTab(0);
        tapInAllWords(1, R.id.image_sc);
        selectTab(2);
        assertEquals(List.of(), words(Cet6Fragment3.class));
    }

    @Test
    public void flagsSurviveReopeningTheScreen() {
        tapInAllWords(0, R.id.image_sound);
        tapInAllWords(0, R.id.image_sc);
        tapInAllWords(3, R.id.image_sc);

        // The back control finishes the screen; reopen then destroys it and builds a new one, so
        // the flags checked next come from state kept outside the old screen.
        controller.get().findViewById(R.id.left).performClick();
        assertTrue(controller.get().isFinishing());
        reopen();

        assertTrue(starredInAllWords(0));
        assertTrue(starredInAllWords(3));
        // Un-starring a word starred before keeps it learned, and the other star stays.
        tapInAllWords(0, R.id.image_sc);
        selectTab(1);
        assertEquals(List.of("abandon"), words(Cet6Fragment2.class));
        selectTab(2);
        assertEquals(List.of("abrupt"), words(Cet6Fragment3.class));
    }
}
