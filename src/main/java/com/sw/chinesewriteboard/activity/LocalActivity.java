/*
 * Hosts three copybook screens inside one activity through a LocalActivityManager, placing the
 * decor view of whichever one is chosen into a frame. onCreate restores the manager's saved state,
 * starts ZhSymbolCopybookActivity under id "one", and wires the back button and the drop-down
 * toggle. popWindow builds a new popup each time it opens. Each of the popup's three rows sets the
 * title, starts its screen under its own id, replaces the frame's content and closes the popup.
 * The pop flag and mPopupWindows are shared by the toggle and the rows, so both sides agree on
 * whether the popup is open.
 */
package com.sw.chinesewriteboard.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.databinding.ActivityLocalBinding;

public class LocalActivity extends AppCompatActivity {

    ActivityLocalBinding binding;
    /**
     * Created in onCreate with this activity as its parent, and used for every screen switch. Its
     * state is saved under "STATES_KEY" and handed back to dispatchCreate on re-creation.
     */
    protected LocalActivityManager mLocalActivityManager;
    /**
     * Holds the most recently built popup, since popWindow replaces it on each open. The toggle
     * and the rows dismiss whichever popup is current.
     */
    private PopupWindow mPopupWindows;
    /**
     * True while the popup is shown. The toggle reads it to choose between opening and dismissing,
     * and each row sets it back to false when it closes the popup.
     */
    private boolean pop = false;


    public static void start(Context context) {
        Intent intent = new Intent(context, LocalActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cbIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.cbTvTitle.setText("拼音字母笔顺贴");
        // Single mode is on, so only one hosted activity is resumed at a time.
        mLocalActivityManager = new LocalActivityManager(this, true);
        // Stays null on a fresh start. On re-creation, the bundle saved under "STATES_KEY" lets
        // the manager restore its hosted activities.
        Bundle bundle = null;
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle("STATES_KEY");
        }
        mLocalActivityManager.dispatchCreate(bundle);
        // Added after dispatchCreate, and given the same manager that the screens are started
        // through.
        getLifecycle().addObserver(new HostedSheets(this, mLocalActivityManager));
        Intent intent = new Intent(this, ZhSymbolCopybookActivity.class);
        intent.setAction(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses id "one", the same id the first popup row uses, so the default screen and that row
        // share one slot in the manager.
        Window window = mLocalActivityManager.startActivity("one", intent);
        View aboutWebviewActivity = window.getDecorView();
        // Clearing the frame first keeps only one screen's view in it. A View that still has a
        // parent cannot be added again, which matters if the same decor view comes back.
        binding.frame.removeAllViews();
        binding.frame.addView(aboutWebviewActivity);
        binding.linearXiala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap opens a popup and the next tap dismisses it, unless a row has
                // already closed it and reset the flag.
                if (!pop) {
                    pop = true;
                    popWindow();
                } else {
                    pop = false;
                    mPopupWindows.dismiss();
                }
            }
        });
    }


    /** The hosted sheets' state is kept with this screen's. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("STATES_KEY", mLocalActivityManager.saveInstanceState());
    }

    /**
     * Called only from the toggle while pop is false. It inflates the list, attaches a listener to
     * each of the three rows and shows the popup below linearXiala at full width.
     */
    public void popWindow() {
        View view = View.inflate(this, R.layout.xiala_item2, null);
        mPopupWindows = new PopupWindow(view);
        mPopupWindows.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindows.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take input focus from the activity.
        mPopupWindows.setFocusable(false);
        RelativeLayout yyzmt = view.findViewById(R.id.yyzmt);
        RelativeLayout yymxt = view.findViewById(R.id.yymxt);
        RelativeLayout yydct = view.findViewById(R.id.yydct);


        //设置条目监听
        yyzmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbTvTitle.setText("拼音字母笔顺贴");
                Intent intent = new Intent(LocalActivity.this, ZhSymbolCopybookActivity.class);
                intent.setAction(Settings.ACTION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Reuses id "one" from onCreate, so choosing this row goes back to the default
                // screen's slot.
                Window window = mLocalActivityManager.startActivity("one", intent);
                final View aboutWebviewActivity = window.getDecorView();
                binding.frame.removeAllViews();
                binding.frame.addView(aboutWebviewActivity);
                // The flag is reset before dismissing so that the next toggle tap opens a new
                // popup.
                pop = false;
                mPopupWindows.dismiss();
            }
        });
        yymxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbTvTitle.setText("看汉字写拼音");
                Intent intent = new Intent(LocalActivity.this, ZhPin2WordCopybookActivity.class);
                intent.setAction(Settings.ACTION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Ids "two" and "three" give the other rows their own slots in the manager.
                Window window = mLocalActivityManager.startActivity("two", intent);
                final View aboutWebviewActivity = window.getDecorView();
                binding.frame.removeAllViews();
                binding.frame.addView(aboutWebviewActivity);
                pop = false;
                mPopupWindows.dismiss();
            }
        });
        yydct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbTvTitle.setText("看拼音写汉字");
                Intent intent = new Intent(LocalActivity.this, ZhWordCopybookActivity.class);
                intent.setAction(Settings.ACTION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Window window = mLocalActivityManager.startActivity("three", intent);
                final View aboutWebviewActivity = window.getDecorView();
                binding.frame.removeAllViews();
                binding.frame.addView(aboutWebviewActivity);
                pop = false;
                mPopupWindows.dismiss();
            }
        });

        mPopupWindows.showAsDropDown(binding.linearXiala);
    }
}
