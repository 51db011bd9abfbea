/*
 * The panel inflates its layout into itself and switches between its three containers with the tab
 * buttons. initEnvironment then wires every control to the host. Each handler writes into the
 * MyData the host returns, or calls changeContent or changeBlankRows, and then asks for a redraw.
 * Until initEnvironment runs, only the tabs and the line-break filter respond.
 */
package com.sw.chinesewriteboard.copybook;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.adapter.GeziAdapter;
import com.sw.chinesewriteboard.adapter.ZitiAdapter;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.model.ChineseData;
import com.sw.chinesewriteboard.model.MyColor;
import com.sw.chinesewriteboard.model.MyData;
import com.sw.chinesewriteboard.model.MyTypeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The panel under a copybook sheet, in three tabs: the grid (cell style, width, blank rows,
 * tracing, colour), the content (text with confirm and clear) and the font (face, size and
 * alpha). Each choice changes the sheet's data and draws the page again.
 */
public class BottomContainerView extends LinearLayout {
    /**
     * Alpha for the tracing radio buttons, by index: all, half, none; picking half sets 0.15. The
     * font alpha slider writes the same value, so whichever was used last wins.
     */
    private static final float[] TRACING = {0.3f, 0.15f, 0f};
    private CopybookHost mHost;
    /**
     * Kept here, starting at 0, and passed to the host on each change; the host's own count is
     * never read back.
     */
    private int mBlankRows = 0;
    private final EditText mContentEdit;
    private final TextWatcher mLineWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /** The content is one line: line breaks are dropped as they are typed. */
        @Override
        public void afterTextChanged(Editable s) {
            // Removes one break per pass. Deleting from the Editable calls this watcher again, so
            // pasted text with three breaks loses them over three passes.
            int breakAt = s.toString().indexOf('\n');
            if (breakAt >= 0) {
                s.delete(breakAt, breakAt + 1);
            }
        }
    };

    public BottomContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the inflated views inside this LinearLayout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation, this, true);
        mContentEdit = findViewById(R.id.vbn_nr_edit);
        mContentEdit.addTextChangedListener(mLineWatcher);
        // containers and tabs line up by index: grid, content, font.
        View[] containers = {findViewById(R.id.vbn_container_gezi), findViewById(R.id.vbn_container_neirong),
                findViewById(R.id.vbn_container_ziti)};
        int[] tabs = {R.id.gezi, R.id.neirong, R.id.ziti};
        for (int i = 0; i < tabs.length; i++) {
            final int shown = i;
            // A tab click shows its own container, hides the other two and marks only itself as
            // selected.
            findViewById(tabs[i]).setOnClickListener(v -> {
                for (int c = 0; c < containers.length; c++) {
                    containers[c].setVisibility(c == shown ? VISIBLE : GONE);
                    findViewById(tabs[c]).setSelected(c == shown);
                }
            });
        }
        // The panel opens on the content tab.
        findViewById(tabs[1]).performClick();
    }

    /** Joins the panel to its sheet; Chinese sheets get the Chinese grids and faces. */
    public void initEnvironment(CopybookHost host, boolean isChinese) {
        // Set before any listener that reaches the host is attached, so none of them can run
        // against a null host.
        mHost = host;
        MyData data = host.getCopybookData();
        Context context = getContext();

        List<Integer> grids = isChinese
                ? Arrays.asList(R.drawable.tianzige_background, R.drawable.tianzige_background_black,
                R.drawable.tianzige_background_gray, R.drawable.tianzige_background_red)
                : Arrays.asList(R.mipmap.aa_gezi_english, R.mipmap.aa_biaoge1, R.mipmap.aa_biaoge2);
        RecyclerView gridList = findViewById(R.id.vbn_gezi_rv);
        gridList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        gridList.setAdapter(new GeziAdapter(grids, drwId -> {
            data.setDrwId(drwId);
            mHost.refreshPage();
        }));

        // Orientation is read once here, so every width button passes the orientation the panel
        // had when it was set up.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Pairs of button id and the width value passed to the static
        // ChineseDataConfig.setGridWidth, a setting that is not tied to this sheet's data.
        int[][] widths = {{R.id.vbn_gezi_kuandu_13, 13}, {R.id.vbn_gezi_kuandu_15, 15}, {R.id.vbn_gezi_kuandu_17, 17}};
        for (int[] width : widths) {
            findViewById(width[0]).setOnClickListener(v -> {
                ChineseDataConfig.setGridWidth(width[1], landscape);
                mHost.refreshPage();
            });
        }

        TextView blankRows = findViewById(R.id.vbn_gezi_tv_kongbaihang);
        blankRows.setText(String.valueOf(mBlankRows));
        findViewById(R.id.vbn_gezi_btn_jia).setOnClickListener(v -> changeBlankRows(blankRows, mBlankRows + 1));
        // Minus stops at 0: at 0 it keeps 0 but still tells the host. Plus has no upper limit.
        findViewById(R.id.vbn_gezi_btn_jian).setOnClickListener(v -> changeBlankRows(blankRows, Math.max(0, mBlankRows - 1)));

        ((RadioGroup) findViewById(R.id.vbn_gezi_radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            // An id that is not in the list, such as the -1 of a cleared group, matches nothing
            // and changes nothing.
            int[] tracing = {R.id.vbn_gezi_rb_all, R.id.vbn_gezi_rb_half, R.id.vbn_gezi_rb_none};
            for (int i = 0; i < tracing.length; i++) {
                if (tracing[i] == checkedId) {
                    data.setAlpha(TRACING[i]);
                    mHost.refreshPage();
                }
            }
        });

        int[][] colours = {{R.id.vbn_gezi_yanse_black, R.color.colorBlack}, {R.id.vbn_gezi_yanse_blue, R.color.colorBlue},
                {R.id.vbn_gezi_yanse_green, R.color.colorGreen}, {R.id.vbn_gezi_yanse_red, R.color.colorRed}};
        for (int[] colour : colours) {
            findViewById(colour[0]).setOnClickListener(v -> {
                // The colour's name is the clicked button's own text, so every colour button must
                // be a TextView. The colour value comes from the paired colour resource.
                data.setFontColor(new MyColor(((TextView) v).getText().toString(), ContextCompat.getColor(context, colour[1])));
                mHost.refreshPage();
            });
        }

        findViewById(R.id.vbn_nr_sure).setOnClickListener(v -> {
            String text = mContentEdit.getText().toString();
            // Empty input sends an empty list. Otherwise the whole line becomes a single item in a
            // mutable list.
            mHost.changeContent(text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(text)));
        });
        // Clears only the input; the sheet keeps its text until confirm is pressed.
        findViewById(R.id.vbn_nr_cancel).setOnClickListener(v -> mContentEdit.setText(""));

        List<MyTypeface> faces = new ArrayList<>();
        // The sheet's current face is offered first, then one other. For Chinese this is the
        // second entry of ChineseData.FONTS, as a name and asset path; otherwise it is "Serif"
        // from fonts/serif.
        faces.add(data.getMyTypeface());
        if (isChinese) {
            faces.add(new MyTypeface(ChineseData.FONTS[1][0], Typeface.createFromAsset(context.getAssets(), ChineseData.FONTS[1][1])));
        } else {
            faces.add(new MyTypeface("Serif", Typeface.createFromAsset(context.getAssets(), "fonts/serif")));
        }
        RecyclerView faceList = findViewById(R.id.vbn_ziti_rv);
        faceList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        faceList.setAdapter(new ZitiAdapter(faces, face -> {
            data.setMyTypeface(face);
            mHost.refreshPage();
        }));

        SeekBar size = findViewById(R.id.vbn_ziti_seekbar);
        // The bar runs from 0 to 60, but the size is floored at 10, so dragging to 4 sets size 10.
        size.setMax(60);
        size.setProgress(data.getTextSize());
        size.setOnSeekBarChangeListener(new SeekBarListener(progress -> {
            data.setTextSize(Math.max(10, progress));
            mHost.refreshPage();
        }));
        SeekBar alpha = findViewById(R.id.vbn_ziti_seekbar_alpha);
        TextView alphaText = findViewById(R.id.vbn_ziti_tv_alpha);
        alpha.setMax(100);
        // Alpha 0..1 maps to 0..100 on the bar: 0.3 shows as 30 and "30%".
        alpha.setProgress(Math.round(data.getAlpha() * 100));
        alphaText.setText(alpha.getProgress() + "%");
        alpha.setOnSeekBarChangeListener(new SeekBarListener(progress -> {
            data.setAlpha(progress / 100f);
            alphaText.setText(progress + "%");
            mHost.refreshPage();
        }));
    }

    /**
     * Keeps the field, the label and the host's count in step.
     */
    private void changeBlankRows(TextView counter, int blankRows) {
        mBlankRows = blankRows;
        counter.setText(String.valueOf(blankRows));
        mHost.changeBlankRows(blankRows);
    }

    /** The hint of the content input. */
    public void setContantHint(String hint) {
        mContentEdit.setHint(hint);
    }

    /** Drops the panel's own watcher of the content input, for sheets that filter it themselves. */
    public void removeTextWatcher() {
        mContentEdit.removeTextChangedListener(mLineWatcher);
    }

    private interface ProgressListener {
        void onProgress(int progress);
    }

    /** Reports the progress the user leaves a seek bar at. */
    private static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        private final ProgressListener listener;

        SeekBarListener(ProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user moves pass through, so the setProgress calls during setup do not redraw
            // the page. Every step of a drag is reported, not only the last one.
            if (fromUser) {
                listener.onProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
