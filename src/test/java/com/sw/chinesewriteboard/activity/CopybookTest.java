/*
 * Robolectric tests of the copybook screens. The English and pinyin screens show one sheet
 * activity at a time inside a frame, kept by the screen's LocalActivityManager and switched
 * through a drop-down popup; other sheets are built alone. Each test types into a sheet's content
 * input, confirms, and reads the drawn page through the private mWordList field as rows of cells
 * whose last text view holds a character. Grid width lives in ChineseDataConfig beyond a single
 * test, so defaultGrid puts it back after each one.
 */
package com.sw.chinesewriteboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import start.ShadowSdkSandboxActivityAuthority;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class CopybookTest {

    @After
    public void defaultGrid() {
        // widthColourAndFontChangeTheDrawnPage widens the grid; without this reset later tests
        // would draw with its width.
        ChineseDataConfig.setGridWidth(15, false);
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as work posted by a click or a redraw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet shown in a copybook screen's frame. */
    private static Activity sheet(Activity screen) {
        // Reads the screen's mLocalActivityManager by reflection; its current activity is the
        // sheet last switched to.
        return ReflectionHelpers.<android.app.LocalActivityManager>getField(screen, "mLocalActivityManager").getCurrentActivity();
    }

    /** Types into the panel's content input and confirms it. */
    private static void write(Activity sheet, String text) {
        ((EditText) sheet.findViewById(R.id.vbn_nr_edit)).setText(text);
        sheet.findViewById(R.id.vbn_nr_sure).performClick();
        // Idled so work posted by the confirm has run before rows are read.
        idle();
    }

    /** The rows of the page last drawn, each a list of its cells. */
    private static List<List<View>> rows(Activity sheet) {
        // One child per row; a child that is not a LinearLayout becomes an empty row, so row
        // indices still match child indices.
        LinearLayout page = ReflectionHelpers.getField(sheet, "mWordList");
        List<List<View>> rows = new ArrayList<>();
        for (int r = 0; r < page.getChildCount(); r++) {
            List<View> cells = new ArrayList<>();
            View row = page.getChildAt(r);
            if (row instanceof LinearLayout) {
                for (int c = 0; c < ((LinearLayout) row).getChildCount(); c++) cells.add(((LinearLayout) row).getChildAt(c));
            }
            rows.add(cells);
        }
        return rows;
    }

    /** The character written in a cell, found in its last text view. */
    private static TextView letter(View cell) {
        // Descends through each group's last child until a TextView is reached, so cells may nest
        // groups, such as a pinyin label above the character.
        if (cell instanceof TextView) return (TextView) cell;
        ViewGroup group = (ViewGroup) cell;
        return letter(group.getChildAt(group.getChildCount() - 1));
    }

    private static String rowText(List<View> row) {
        StringBuilder text = new StringBuilder();
        for (View cell : row) text.append(letter(cell).getText());
        return text.toString();
    }

    private static void pickFromMenu(Activity screen, int item) {
        screen.findViewById(R.id.linear_xiala).performClick();
        // The menu is a PopupWindow; the item is found in the latest popup's content view and
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        idle();
    }

    @Test
    public void englishScreenWritesLettersAndSwitchesToTracingAndWordSheets() {
        // setup() resumes the screen, which also shows its first sheet in the frame.
        ActivityController<EnglishActivity> controller = Robolectric.buildActivity(EnglishActivity.class).setup();
        EnglishActivity screen = controller.get();
        idle();
        assertEquals("英文字母贴", ((TextView) screen.findViewById(R.id.cb_tv_title)).getText().toString());
        Activity letters = sheet(screen);
        assertTrue(letters instanceof EnCharacterCopybookActivity);
        write(letters, "ABcd");
        // The letter sheet draws the typed text across row 0, one character per cell.
        assertEquals("ABcd", rowText(rows(letters).get(0)));
        assertNotSame(null, ((ImageView) letters.findViewById(R.id.cb_iv_copybook)).getDrawable());

        // In this menu yymxt switches to the tracing sheet and retitles the screen.
        pickFromMenu(screen, R.id.yymxt);
        assertEquals("英文字母描写贴", ((TextView) screen.findViewById(R.id.cb_tv_title)).getText().toString());
        Activity tracing = sheet(screen);
        assertTrue(tracing instanceof EnPractiseCopybookActivity);
        write(tracing, "ab");
        assertEquals("ab", rowText(rows(tracing).get(0)));

        pickFromMenu(screen, R.id.yydct);
        Activity words = sheet(screen);
        assertTrue(words instanceof EnWordCopybookActivity);
        write(words, "good morning");
        // The word sheet gives each space-separated word its own row: "good morning" fills rows 0
        // and 1 and leaves row 2 empty.
        assertEquals("good", rowText(rows(words).get(0)));
        assertEquals("morning", rowText(rows(words).get(1)));
        assertEquals("", rowText(rows(words).get(2)));

        // Leaving the screen ends its sheets.
        screen.finish();
        // finish() alone only marks the screen; driving the controller to destroy is what ends
        // every sheet its activity manager started, current or not.
        controller.pause().stop().destroy();
        assertTrue(letters.isDestroyed() && tracing.isDestroyed() && words.isDestroyed());
    }

    @Test
    public void pinyinScreenTakesLettersOnlyShowsStrokesFirstAndSwitchesToCharacterSheets() {
        LocalActivity.start(Robolectric.setupActivity(Activity.class));
        ActivityController<LocalActivity> controller = Robolectric.buildActivity(LocalActivity.class).setup();
        LocalActivity screen = controller.get();
        idle();
        Activity symbols = sheet(screen);
        assertTrue(symbols instanceof ZhSymbolCopybookActivity);
        EditText input = symbols.findViewById(R.id.vbn_nr_edit);
        // The symbol sheet's input takes letters only: "ab1" is refused as a whole, leaving the
        // input empty rather than "ab".
        input.setText("ab1");
        assertEquals("", input.getText().toString());
        write(symbols, "ab");
        List<List<View>> rows = rows(symbols);
        assertEquals(32, rows.size());
        // Row 1 holds the second letter: its first cell is a group whose second child carries the
        // stroke picture drawn from aa_bishun_b, and the letter itself follows in the next cell.
        ImageView stroke = (ImageView) ((ViewGroup) rows.get(1).get(0)).getChildAt(1);
        assertEquals(R.mipmap.aa_bishun_b, shadowOf(stroke.getBackground()).getCreatedFromResId());
        assertEquals("b", letter(rows.get(1).get(1)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        pickFromMenu(screen, R.id.yymxt);
        assertEquals("看汉字写拼音", ((TextView) screen.findViewById(R.id.cb_tv_title)).getText().toString());
        Activity pinyin = sheet(screen);
        assertTrue(pinyin instanceof ZhPin2WordCopybookActivity);
        write(pinyin, "英文");
        // A Chinese character typed on the pinyin sheet appears in the first cell of row 0.
        assertEquals("英", letter(rows(pinyin).get(0).get(0)).getText().toString());

        pickFromMenu(screen, R.id.yydct);
        assertEquals("看拼音写汉字", ((TextView) screen.findViewById(R.id.cb_tv_title)).getText().toString());
        Activity characters = sheet(screen);
        assertTrue(characters instanceof ZhWordCopybookActivity);

        screen.finish();
        controller.pause().stop().destroy();
        assertTrue(symbols.isDestroyed() && pinyin.isDestroyed() && characters.isDestroyed());
    }

    @Test
    public void nameSheetDrawsTheNameWithPinyinThenItsRows() {
        // Built on its own, outside any host frame, so write works on the sheet itself.
        ZhNameCopybookActivity sheet = Robolectric.buildActivity(ZhNameCopybookActivity.class).setup().get();
        write(sheet, "王小明");
        List<List<View>> rows = rows(sheet);
        assertEquals("王小明", rowText(rows.get(0)));
        // In the name row each cell is a group with the pinyin, tone marks included, at child 0
        // and the character last.
        TextView pinyin = (TextView) ((ViewGroup) rows.get(0).get(0)).getChildAt(0);
        assertEquals("wáng", pinyin.getText().toString());
        assertEquals("xiǎo", ((TextView) ((ViewGroup) rows.get(0).get(1)).getChildAt(0)).getText().toString());
        assertEquals(2 + 8, rows.size());
        // Row 2 repeats the three-character name four times, twelve cells in all.
        assertEquals("王小明王小明王小明王小明", rowText(rows.get(2)));
    }

    @Test
    public void widthColourAndFontChangeTheDrawnPage() {
        ZhWordCopybookActivity sheet = Robolectric.buildActivity(ZhWordCopybookActivity.class).setup().get();
        write(sheet, "字");
        TextView before = letter(rows(sheet).get(0).get(0));
        // Width and typeface of the first cell are kept to compare once the settings change.
        int width = before.getLayoutParams().width;
        Typeface face = before.getTypeface();

        sheet.findViewById(R.id.vbn_gezi_kuandu_17).performClick();
        // Width 17 fits 10 cells in a row, each wider than before.
        assertEquals(10, rows(sheet).get(0).size());
        assertTrue(letter(rows(sheet).get(0).get(0)).getLayoutParams().width > width);

        sheet.findViewById(R.id.vbn_gezi_yanse_blue).performClick();
        assertEquals(sheet.getColor(R.color.colorBlue), letter(rows(sheet).get(0).get(0)).getCurrentTextColor());

        RecyclerView faces = sheet.findViewById(R.id.vbn_ziti_rv);
        // A RecyclerView binds view holders only once measured and laid out; without this
        // findViewHolderForAdapterPosition returns null.
        faces.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        faces.layout(0, 0, 1080, 200);
        // Picking the font at position 1 must change the cell's typeface.
        faces.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ziti_btn).performClick();
        assertNotEquals(face, letter(rows(sheet).get(0).get(0)).getTypeface());
    }

    @Test
    public void savedSheetIsListedAndDeleted() {
        EnCharacterCopybookActivity sheet = Robolectric.buildActivity(EnCharacterCopybookActivity.class).setup().get();
        write(sheet, "Hi");
        sheet.findViewById(R.id.cb_iv_save).performClick();
        // Saving writes the image to the app's external pictures directory; exactly one non-empty
        // file is expected there.
        File[] saved = sheet.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        Activity host = Robolectric.setupActivity(Activity.class);
        ListActivity.start(host);
        // The list screen is built from the very intent ListActivity.start queued on the host.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView pictures = list.findViewById(R.id.list_rv);
        assertEquals(1, pictures.getAdapter().getItemCount());
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 2000);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail screen gets the saved file's absolute path under image_path.
        assertEquals(saved[0].getAbsolutePath(), detail.getStringExtra("image_path"));
        DetailActivity picture = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        picture.findViewById(R.id.detial_detele).performClick();
        // Deleting removes the file itself and finishes the detail screen.
        assertFalse(saved[0].exists());
        assertTrue(picture.isFinishing());
    }
}
