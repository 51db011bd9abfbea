/*
 * Exercises the study hub under Robolectric: adding and editing timed plans, the goal screen that
 * counts plan titles, the morning check-in, and the diary with a picked photo. Each test grants
 * image reading, empties AppDatabase off the main thread and starts StudyActivity through its own
 * start method. It then drives dialogs and child screens, idling the main looper so that posted
 * work lands. The default time zone, which clockAt changes for the whole JVM, is restored after
 * every test.
 */
package com.zaltabex.module_nemt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Host.waitUntil;

import start.Host;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_nemt.activity.StudyActivity;
import com.zaltabex.module_nemt.activity.StudyDiaryActivity;
import com.zaltabex.module_nemt.activity.StudyGoalActivity;
import com.zaltabex.module_nemt.db.AppDatabase;
import com.zaltabex.module_nemt.db.StudyDiaryEntity;
import com.zaltabex.module_nemt.db.StudyPlanEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    private final Host.Screens screens = new Host.Screens();
    /**
     * The zone in force before any test changed it; close puts it back so that later tests keep
     * the real local time.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private StudyActivity hub;

    @Before
    public void openHub() throws InterruptedException {
        // The device's part: the user allows reading pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Runs on its own thread and is joined, so the tables are empty before the hub loads.
        Thread clear = new Thread(() -> AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        clear.join();
        Activity host = Robolectric.setupActivity(Activity.class);
        StudyActivity.start(host);
        // The hub is opened from the intent its start method fired, not from one built by hand.
        hub = open(StudyActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @After
    public void close() {
        TimeZone.setDefault(zone);
        screens.closeAll();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return screens.open(screen, intent);
    }


    /** The rows of a list as "first | second" texts. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row must be a ViewGroup whose first two children are TextViews.
            ViewGroup row = (ViewGroup) Host.row(list, i);
            rows.add(((TextView) row.getChildAt(0)).getText() + " | " + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }

    private static String toastText() {
        // Idles first so that a toast posted by the last action is shown; a toast must exist, or
        // the lookup fails.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Confirms a plan dialog, the user having allowed drawing over apps while the dialog checks it;
     * the main thread runs what follows (a toast, made as a plain toast) only after that.
     */
    private static void confirm(Dialog plan) {
        // The flag is on only around the click, so nothing later in the test sees the permission.
        ShadowSettings.setCanDrawOverlays(true);
        plan.findViewById(R.id.btn_confirm).performClick();
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling after the tap lets the work the tap posted to the main thread run before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a goal on StudyGoalActivity, as the plan dialog's content field leads there. */
    private void chooseGoal(Dialog plan, String goal) {
        click(plan, R.id.tv_study_content);
        // The goal screen is started from the hub, so its intent is read from the hub's started
        // intents.
        StudyGoalActivity goals = open(StudyGoalActivity.class, shadowOf(hub).getNextStartedActivity());
        ((EditText) goals.findViewById(R.id.et_goal)).setText(goal);
        goals.findViewById(R.id.btn_save).performClick();
        // After saving, idling lets the dialog's content field show the chosen goal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDateTime(Dialog plan, int year, int month, int day, int hour, int minute) {
        click(plan, R.id.tv_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months come in 1-based and the picker takes them 0-based, so month 3 is passed as 2,
        // which is March.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(plan, R.id.tv_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog addPlanDialog() {
        hub.findViewById(R.id.btn_add_plan).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The date is always March 2030 and the minute is always 5, so two plans differ only in day or
     * hour.
     */
    private void addPlan(String goal, int day, int hour) {
        Dialog plan = addPlanDialog();
        chooseGoal(plan, goal);
        pickDateTime(plan, 2030, 3, day, hour, 5);
        confirm(plan);
    }

    @Test
    public void addingAPlanShowsItAndRefusesEmptyContentAndATakenTime() {
        Dialog plan = addPlanDialog();
        // Confirming with no content is refused with a toast before any time is picked.
        click(plan, R.id.btn_confirm);
        assertEquals("请先输入学习内容", toastText());

        chooseGoal(plan, "背单词");
        assertEquals("背单词", ((TextView) plan.findViewById(R.id.tv_study_content)).getText().toString());
        pickDateTime(plan, 2030, 3, 15, 8, 30);
        confirm(plan);
        RecyclerView list = hub.findViewById(R.id.rv_plan);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("背单词 | 2030-3-15 8:30"), rows(list));

        // A second plan at the same date and time is refused with a toast, and the list keeps only
        // the first plan.
        Dialog second = addPlanDialog();
        chooseGoal(second, "练口语");
        pickDateTime(second, 2030, 3, 15, 8, 30);
        confirm(second);
        waitUntil(() -> ShadowToast.getLatestToast() != null && toastText().equals("添加学习计划时间重复,请重新添加"));
        assertEquals(List.of("背单词 | 2030-3-15 8:30"), rows(list));
    }

    @Test
    public void tappingAPlanEditsIt() {
        addPlan("背单词", 15, 8);
        RecyclerView list = hub.findViewById(R.id.rv_plan);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // Tapping a row reopens the plan dialog filled with that plan; confirming replaces the
        // plan instead of adding one.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("背单词", ((TextView) edit.findViewById(R.id.tv_study_content)).getText().toString());
        chooseGoal(edit, "读课文");
        pickDateTime(edit, 2030, 3, 16, 9, 0);
        confirm(edit);
        // Minutes are not zero-padded, so 9:00 shows as 9:0.
        waitUntil(() -> rows(list).equals(List.of("读课文 | 2030-3-16 9:0")));
    }

    @Test
    public void goalScreenCountsPlanTitlesFillsTheInputAndRefusesABlankGoal() throws InterruptedException {
        // Nineteen plans: i from 0 to 8 gives nine of the first title and i from 9 to 18 gives ten
        // of the other, each a minute apart (i * 60000 ms).
        Thread insert = new Thread(() -> {
            for (int i = 0; i < 19; i++) {
                AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).studyPlanDao()
                        .insert(new StudyPlanEntity(i < 9 ? "练口语" : "背单词", i * 60_000L));
            }
        });
        insert.start();
        insert.join();
        StudyGoalActivity goals = open(StudyGoalActivity.class, new Intent(hub, StudyGoalActivity.class));
        RecyclerView list = goals.findViewById(R.id.rv_goal_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Titles are grouped with their counts, and the title with a count of ten comes first.
        assertEquals(List.of("背单词 | 10次", "练口语 | 9次"), rows(list));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("练口语", ((EditText) goals.findViewById(R.id.et_goal)).getText().toString());

        ((EditText) goals.findViewById(R.id.et_goal)).setText("   ");
        goals.findViewById(R.id.btn_save).performClick();
        assertEquals("学习目标不能为空", toastText());
        assertFalse(goals.isFinishing());
    }

    /** Puts the device's clock at the given hour of the day. */
    private static void clockAt(int hour) {
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // Chooses a whole-hour offset so that local time reads the wanted hour. For hour 7 and UTC
        // hour 20: 7 - 20 + 11 = -2, floorMod gives 22, minus 11 gives +11, and 20 + 11 wraps to
        // 7. Offsets stay within -11 to +12.
        int offset = Math.floorMod(hour - utcHour + 11, 24) - 11;
        // %+03d gives a sign and two digits, such as GMT+11:00 or GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @Test
    public void getupCheckInIsTakenOnlyInTheMorning() {
        // At 15:00 the getup button only shows a toast naming the 05:00 to 11:00 window and
        // records nothing on the hub.
        clockAt(15);
        hub.findViewById(R.id.btn_check_in).performClick();
        Dialog checkIn = ShadowDialog.getLatestDialog();
        click(checkIn, R.id.iv_getup);
        assertEquals("请在05:00~11:00点之间早起打卡", toastText());
        assertEquals("", ((TextView) hub.findViewById(R.id.tv_check_in)).getText().toString());

        // The dialog stays open, so the same button is tapped again once the clock reads 7:00; the
        // hub then shows the record and a further dialog appears.
        clockAt(7);
        click(checkIn, R.id.iv_getup);
        String record = ((TextView) hub.findViewById(R.id.tv_check_in)).getText().toString();
        assertTrue(record, record.startsWith("早起打卡 "));
        Dialog done = ShadowDialog.getLatestDialog();
        click(done, R.id.btn_history);
        assertFalse(done.isShowing());
    }

    private static File picture() {
        try {
            // A small temporary file holding a few fixed bytes, which serves as the picked
            // picture.
            File file = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            }
            return file;
        } catch (IOException e) {
            // An IOException is turned into a test failure, so callers need no checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void diaryIsWrittenWithPhotosListedAndEditedInPlace() {
        hub.findViewById(R.id.btn_write_diary).performClick();
        StudyDiaryActivity diary = open(StudyDiaryActivity.class, shadowOf(hub).getNextStartedActivity());
        ((EditText) diary.findViewById(R.id.et_content)).setText("今天读了三页");
        ViewGroup photos = diary.findViewById(R.id.npl_pics);
        // The last child of the picture grid is the one that asks for a picture.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Intent pick = shadowOf(diary).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer is delivered directly as a file Uri for the temporary picture, after
        // which the grid has two children.
        shadowOf(diary).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertEquals(2, photos.getChildCount());
        diary.findViewById(R.id.btn_save).performClick();
        waitUntil(diary::isFinishing);
        assertEquals("日记保存成功", toastText());

        RecyclerView list = hub.findViewById(R.id.rv_diary);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0).startsWith("今天读了三页 | "));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent editIntent = shadowOf(hub).getNextStartedActivity();
        StudyDiaryEntity stored = (StudyDiaryEntity) editIntent.getSerializableExtra("note");
        // The stored picture paths form a bracketed, quoted list string; stripping the brackets
        // and quotes leaves the single path, which must be an existing file.
        assertTrue(new File(stored.getPicPathStr().replaceAll("[\\[\\]\"]", "")).isFile());
        StudyDiaryActivity edit = open(StudyDiaryActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.et_content)).setText("今天读了五页");
        edit.findViewById(R.id.btn_save).performClick();
        // Saving the edit changes the existing row in place: there is still one row, now with the
        // new text.
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("今天读了五页 | "));
    }
}
