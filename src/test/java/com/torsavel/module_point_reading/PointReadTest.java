/*
 * Drives the point-reading module end to end under Robolectric: the shelf of covers and its grade
 * popup, the reader's pager of pages, tapping areas to hear them, repeat and continuous play, the
 * unit list and the settings popup. Before each test the media player shadow records every data
 * source the app sets and reports each as one second long. The tests then compare that recorded
 * order against sounds built from asset offsets. Settings are reset before each test so every test
 * starts from the same choices. Screens opened through open are closed after each test. The
 * helpers open the shelf, then the first book, and wait until covers or a shown page exist.
 */
package com.torsavel.module_point_reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Host.row;
import static start.Host.waitUntil;

import start.Host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torsavel.module_point_reading.config.PointReadConfigUtils;
import com.torsavel.module_point_reading.config.PointReadSettingConfig;
import com.torsavel.module_point_reading.custom.PointReadImageView;
import com.torsavel.module_point_reading.entity.IntervalEnum;
import com.torsavel.module_point_reading.entity.SpeedEnum;
import com.torsavel.module_point_reading.ui.PointReadDetailsActivity;
import com.torsavel.module_point_reading.ui.fragment.PointReadDetailsFragment;
import com.torsavel.module_point_reading.utils.MediaPlayerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointReadTest {
    /** The sounds the device was given, in order. */
    private final List<DataSource> played = new ArrayList<>();
    /**
     * Every screen opened through open is tracked here so closeScreens can close them all once the
     * test ends.
     */
    private final Host.Screens screens = new Host.Screens();

    @Before
    public void device() {
        // The host's part: the device plays each sound in one second; a sound is known by where
        // it starts in the app's package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset:" + offset);
        // Each data source the app sets on a player passes through here, so played keeps the order
        // of sounds; MediaInfo gives a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Slow speed, fast interval, and zones and translations hidden are the baseline; a test
        // that needs zones or translations switches them on before opening the book.
        PointReadConfigUtils.INSTANCE.changeSpeakSpeed(SpeedEnum.SLOW.getValue());
        PointReadConfigUtils.INSTANCE.changePlayInterval(IntervalEnum.FAST.getValue());
        PointReadConfigUtils.INSTANCE.changeShowZone(false);
        PointReadConfigUtils.INSTANCE.changeShowTranslate(false);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return screens.open(screen, intent);
    }

    /**
     * Builds the same key the file descriptor transform makes for an asset, so sound(2) equals
     * what the player recorded when the app opened point_read/a2.wav; a missing asset fails the
     * test through AssertionError.
     */
    private static DataSource sound(int n) {
        try {
            long offset = RuntimeEnvironment.getApplication().getAssets().openFd("point_read/a" + n + ".wav").getStartOffset();
            return DataSource.toDataSource("offset:" + offset);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<DataSource> sounds(int... numbers) {
        List<DataSource> list = new ArrayList<>();
        for (int n : numbers) list.add(sound(n));
        return list;
    }



    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the last toast; the app's toasts carry it in a view of their own. */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static PopupWindow popup() {
        // Robolectric tracks the most recently shown popup window for the application; the grade,
        // unit and settings menus are all read through its content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private PointReadActivity openShelf() {
        // A bare activity serves as the caller, so the intent that start sends can be captured
        // from it and launched through open instead of by the platform.
        Activity host = Robolectric.setupActivity(Activity.class);
        PointReadActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PointReadActivity shelf = open(PointReadActivity.class, intent);
        RecyclerView covers = shelf.findViewById(R.id.recycler);
        // Covers load asynchronously, so the shelf is returned only once its adapter holds at
        // least one item.
        waitUntil(() -> covers.getAdapter().getItemCount() > 0);
        return shelf;
    }

    private PointReadDetailsActivity openBook() {
        PointReadActivity shelf = openShelf();
        // The first cover is the book every reader test uses.
        row(shelf.findViewById(R.id.recycler), 0).performClick();
        Intent intent = shadowOf(shelf).getNextStartedActivity();
        PointReadDetailsActivity reader = open(PointReadDetailsActivity.class, intent);
        // page stays null until a page fragment is resumed with a view, so waiting here gives taps
        // and draws a target.
        waitUntil(() -> page(reader) != null);
        return reader;
    }

    private static ViewPager pager(PointReadDetailsActivity reader) {
        return reader.findViewById(R.id.viewPager);
    }

    /** The picture of the page shown. */
    private static PointReadImageView page(PointReadDetailsActivity reader) {
        // Several page fragments may be attached to the manager; only a resumed one with a view
        // counts, and the first such one is taken.
        return reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PointReadDetailsFragment && f.isResumed() && f.getView() != null)
                .map(f -> (PointReadImageView) f.requireView().findViewById(R.id.imgPage))
                .findFirst().orElse(null);
    }

    /** Taps inside an area given as top and left percent of the page. */
    private static void tap(PointReadImageView page, float topPercent, float leftPercent) {
        // The point lands one percent past the area's top-left corner: on a page 1000 wide and
        // 2000 high, tap(page, 45, 50) sends x = 1000 * 51 / 100 = 510 and y = 2000 * 46 / 100 =
        // 920. Only ACTION_DOWN is sent, with no matching up event.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                page.getWidth() * (leftPercent + 1) / 100, page.getHeight() * (topPercent + 1) / 100, 0));
    }

    private static ShadowLegacyCanvas draw(View view) {
        // Drawing into a bitmap-backed canvas lets the legacy canvas shadow record the text and
        // rectangles the view drew; a view with zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    private static boolean playing(PointReadDetailsActivity reader) {
        // The status button's selected state is how the reader shows that a sound is playing.
        return reader.findViewById(R.id.imgStatus).isSelected();
    }

    @Test
    public void shelfShowsGradesAndPickingAGradeShowsItsCovers() {
        PointReadActivity shelf = openShelf();
        RecyclerView covers = shelf.findViewById(R.id.recycler);
        // By default the shelf shows the first grade, and that grade has two covers.
        assertEquals("人教PEP（新版）", text(shelf.getWindow().getDecorView(), R.id.tvGrade));
        assertEquals(2, covers.getAdapter().getItemCount());
        assertEquals("三年级下册", text(row(covers, 1), R.id.tvTitle));

        // Choosing the second grade in the popup reloads the covers, which then number one, and
        // closes the popup.
        shelf.findViewById(R.id.clGrade).performClick();
        RecyclerView grades = popup().getContentView().findViewById(R.id.recycler);
        assertEquals(2, grades.getAdapter().getItemCount());
        row(grades, 1).performClick();
        waitUntil(() -> covers.getAdapter().getItemCount() == 1);
        assertEquals("外研版（三起）", text(shelf.getWindow().getDecorView(), R.id.tvGrade));
        assertFalse(popup().isShowing());
    }

    @Test
    public void coverOpensTheBookWithItsPages() {
        PointReadDetailsActivity reader = openBook();
        assertEquals("三年级上册", text(reader.getWindow().getDecorView(), R.id.tvBookName));
        assertEquals(3, pager(reader).getAdapter().getCount());
    }

    @Test
    public void pointModeTapPlaysTheAreaAndDrawsItsTranslation() {
        // Translations must be on before the book opens so that the tapped area's translation is
        // drawn.
        PointReadConfigUtils.INSTANCE.changeShowTranslate(true);
        PointReadDetailsActivity reader = openBook();
        // This point on the first page lies in the area whose sound is a2.
        tap(page(reader), 45, 50);
        waitUntil(() -> playing(reader));
        assertEquals(sounds(2), played);

        ShadowLegacyCanvas canvas = draw(page(reader));
        // The first text drawn on the page is that area's translation.
        assertEquals("我是萨拉。", canvas.getDrawnTextEvent(0).text);
        // Three seconds is well past the one-second sound, so in point mode playback has stopped
        // and nothing else was played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(MediaPlayerUtils.INSTANCE.queryPlayStatus());
        assertEquals(sounds(2), played);
    }

    @Test
    public void repeatModeLoopsTheTappedAreaAndThePlayButtonPausesIt() {
        PointReadDetailsActivity reader = openBook();
        // Switching to repeat mode makes the status button visible.
        reader.findViewById(R.id.tvRepeat).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.imgStatus).getVisibility());
        tap(page(reader), 10, 8);
        waitUntil(() -> playing(reader));
        // After three seconds the one-second sound is still playing while played holds it only
        // once, so looping never sets the source again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(playing(reader));
        assertEquals(sounds(1), played);

        reader.findViewById(R.id.imgStatus).performClick();
        waitUntil(() -> !playing(reader));
    }

    @Test
    public void continuousModeReadsAreasInOrderTurnsPagesWrapsAndPauses() throws InterruptedException {
        PointReadDetailsActivity reader = openBook();
        View status = reader.findViewById(R.id.imgStatus);
        // Continuous mode shows the status button, and clicking it starts reading from the current
        // page.
        reader.findViewById(R.id.tvContinuously).performClick();
        assertEquals(View.VISIBLE, status.getVisibility());
        status.performClick();

        // Seven areas play across the three pages, then reading wraps to the first area: the
        // eighth sound is a1 and the pager is back on page 0.
        waitUntil(() -> played.size() == 8 && playing(reader));
        assertEquals(sounds(1, 2, 3, 4, 5, 6, 7, 1), played);
        assertEquals(0, pager(reader).getCurrentItem());

        // Pausing and resuming in the middle of a sound continues it without setting a new source,
        // so played stays at eight.
        status.performClick();
        waitUntil(() -> !playing(reader));
        status.performClick();
        waitUntil(() -> playing(reader));
        assertEquals(8, played.size());

        // Paused in the pause between two areas, it stays paused, then goes on with the next area.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        status.performClick();
        waitUntil(() -> !playing(reader));
        // Real time passes as well as looper time, so a delay kept on either clock would have
        // fired by now; still no ninth sound.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, played.size());
        status.performClick();
        waitUntil(() -> played.size() == 9 && playing(reader));
        // Resuming after a pause in the gap goes on with the next area, a2, instead of replaying
        // a1.
        assertEquals(sound(2), played.get(8));
    }

    @Test
    public void unitListJumpsToTheUnitsFirstPageExceptInContinuousMode() {
        PointReadDetailsActivity reader = openBook();
        reader.findViewById(R.id.imgMore).performClick();
        PopupWindow units = popup();
        RecyclerView list = units.getContentView().findViewById(R.id.recycler);
        // The second unit row is labelled with its unit; clicking it jumps the pager to page 2,
        // that unit's first page.
        assertEquals("Unit 2 Colours", text(row(list, 1), R.id.tvPage));
        row(list, 1).performClick();
        assertEquals(2, pager(reader).getCurrentItem());
        units.dismiss();

        // In continuous mode the more button only shows a toast; the toast appears once the looper
        // runs.
        reader.findViewById(R.id.tvContinuously).performClick();
        reader.findViewById(R.id.imgMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reader.getString(R.string.change_page_tip), toastText());
        // No new popup was made, and the earlier unit popup stays dismissed.
        assertSame(units, popup());
        assertFalse(units.isShowing());
    }

    @Test
    public void settingsPopupStoresChoicesAndRedrawsThePageAtOnce() {
        PointReadDetailsActivity reader = openBook();
        reader.findViewById(R.id.imgSetting).performClick();
        View settings = popup().getContentView();

        // The second speed row and the second interval row each store a choice and toast once the
        // looper runs.
        row(settings.findViewById(R.id.rcSpeakSpeed), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reader.getString(R.string.speak_setting_success_tip), toastText());
        row(settings.findViewById(R.id.rcPlayInterval), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reader.getString(R.string.interval_setting_success_tip), toastText());

        PointReadImageView page = page(reader);
        // With zones hidden the page draws no rectangles; switching zones on invalidates the page
        // at once, and two rectangles are drawn on the next draw.
        assertEquals(0, draw(page).getRectPaintHistoryCount());
        shadowOf(page).clearWasInvalidated();
        ((CompoundButton) settings.findViewById(R.id.swShowZone)).setChecked(true);
        assertTrue(shadowOf(page).wasInvalidated());
        assertEquals(2, draw(page).getRectPaintHistoryCount());
        ((CompoundButton) settings.findViewById(R.id.swShowTranslate)).setChecked(true);

        // All four choices are read back from the stored configuration: middle speed, middle
        // interval, zones and translations shown.
        PointReadSettingConfig stored = PointReadConfigUtils.INSTANCE.querySettingConfig();
        assertEquals(SpeedEnum.MIDDLE.getValue(), stored.getSpeakSpeed(), 0f);
        assertEquals(IntervalEnum.MIDDLE.getValue(), stored.getPlayInterval());
        assertTrue(stored.isShowZone());
        assertTrue(stored.isShowTranslate());
    }
}
