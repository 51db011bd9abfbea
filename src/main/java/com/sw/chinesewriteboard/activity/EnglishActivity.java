/*
 * Hosts the three English copybook screens inside its own frame through a LocalActivityManager,
 * showing the letter screen first. Choosing an entry in the drop-down popup sets the title, starts
 * that screen's activity in the manager, puts its window's decor view into the frame in place of
 * the previous one and closes the popup. The manager's state is restored from and saved into the
 * "STATES_KEY" bundle entry, so hosted screens keep their state when this activity is recreated.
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
import com.sw.chinesewriteboard.databinding.ActivityEnglishBinding;

/**
 *功能说明:英文字帖主入口界面(包含多个界面ActivityGroup)
 */
public class EnglishActivity extends AppCompatActivity {
    ActivityEnglishBinding binding;
    /**
     * Tracks whether the popup is open. The popup is not focusable, so it closes only through the
     * toggle or one of its entries, and each of those resets this flag.
     */
    private boolean pop = false;
    protected LocalActivityManager mLocalActivityManager;
    private PopupWindow mPopupWindows;

    public static void start(Context mContext){
        Intent intent = new Intent(mContext, EnglishActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnglishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cbIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.cbTvTitle.setText("英文字母贴");//默认
        //加载默认界面
        mLocalActivityManager = new LocalActivityManager(this, true);
        Bundle localBundle = null;
        if (savedInstanceState != null) {
            localBundle = savedInstanceState.getBundle("STATES_KEY");
        }
        // Hands the saved hosted states, null on first launch, to the manager before the first
        // hosted activity is started.
        mLocalActivityManager.dispatchCreate(localBundle);
        getLifecycle().addObserver(new HostedSheets(this, mLocalActivityManager));
        Intent intent = new Intent(this, EnCharacterCopybookActivity.class);
        intent.setAction(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The ids one, two and three are distinct, so each screen keeps its own record in the
        // manager; picking the letter entry again reuses id one.
        Window window = mLocalActivityManager.startActivity("one", intent);
        View decorView = window.getDecorView();
        binding.frame.removeAllViews();
        // The frame shows only the current hosted window, so older decor views are removed before
        // the new one is added.
        binding.frame.addView(decorView);

        binding.linearXiala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!pop){
                    pop = true;
                    popWindow();
                }else {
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

    public void popWindow() {
        // A new popup and new listeners are built on every open; any previous popup is already
        // dismissed, since pop was false.
        View view = View.inflate(this, R.layout.xiala_item, null);
        mPopupWindows = new PopupWindow(view);
        mPopupWindows.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindows.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindows.setFocusable(false);
        RelativeLayout yyzmt = (RelativeLayout) view.findViewById(R.id.yyzmt);
        RelativeLayout yymxt = (RelativeLayout) view.findViewById(R.id.yymxt);
        RelativeLayout yydct = (RelativeLayout) view.findViewById(R.id.yydct);

        yyzmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbTvTitle.setText("英文字母贴");
                Intent intent = new Intent(EnglishActivity.this, EnCharacterCopybookActivity.class);
                intent.setAction(Settings.ACTION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Window window = mLocalActivityManager.startActivity("one", intent);
                View decorView = window.getDecorView();
                binding.frame.removeAllViews();
                binding.frame.addView(decorView);
                pop = false;
                mPopupWindows.dismiss();
            }
        });

        yymxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbTvTitle.setText("英文字母描写贴");
                Intent intent = new Intent(EnglishActivity.this, EnPractiseCopybookActivity.class);
                intent.setAction(Settings.ACTION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Window window = mLocalActivityManager.startActivity("two", intent);
                View decorView = window.getDecorView();
                binding.frame.removeAllViews();
                binding.frame.addView(decorView);
                pop = false;
                mPopupWindows.dismiss();
            }
        });

        yydct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbTvTitle.setText("英文单词贴");
                Intent intent = new Intent(EnglishActivity.this, EnWordCopybookActivity.class);
                intent.setAction(Settings.ACTION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Window window = mLocalActivityManager.startActivity("three", intent);
                View decorView = window.getDecorView();
                binding.frame.removeAllViews();
                binding.frame.addView(decorView);
                pop = false;
                mPopupWindows.dismiss();
            }
        });

        mPopupWindows.showAsDropDown(binding.linearXiala);
    }
}
