/*
 * Hosts three word-list pages in a tabbed ViewPager, in the order of mTitles: total words, learned
 * words and key words. initView starts a speech tool, opens a greenDAO database into a static
 * session, wires the back button and tabs, and reuses any page instances the activity's fragment
 * manager already holds. Selecting the second or third page reloads that page from storage. Speech
 * has two paths: the static read through VoicecompoundTool, and speek through an iFlytek
 * SpeechSynthesizer that is created on first use.
 */
package com.tortator.words.fragment;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.MemoryFile;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renmeno.voice.listener.CommonSpeechSynthesizerListener;
import com.renmeno.voice.util.VoicecompoundTool;
import com.blankj.utilcode.util.LogUtils;
import com.tortator.words.R;
import com.tortator.words.db.DaoMaster;
import com.tortator.words.db.DaoSession;
import com.flyco.tablayout.SlidingTabLayout;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.Vector;

public class CetFragment extends Fragment {
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    /**
     * The order here must match mTitles and the page indices 1 and 2 tested in onPageSelected.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * These are fresh instances with empty text; initView swaps in any matching instances the
     * activity already holds.
     */
    private Cet6Fragment1 fragment1 = Cet6Fragment1.newInstance("");
    private Cet6Fragment2 fragment2 = Cet6Fragment2.newInstance("");
    private Cet6Fragment3 fragment3 = Cet6Fragment3.newInstance("");
    private final String[] mTitles = {
            "单词总数", "已学单词", "重点单词"
    };
    private MyPagerAdapter mAdapter;
    private LinearLayout back;
    private LinearLayout right;
    private TextView tv_title;
    private SharedPreferences mSharedPreferences;
    private Toast mToast;
    private String voicer = "xiaoyan";

    String texts = "";
    private SpeechSynthesizer mTts;
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    private String mEngineType = "cloud";

    MemoryFile memFile;

    public volatile long mTotalSize = 0;
    /**
     * Collects the audio chunks sent with event 21001; Vector's methods are synchronized.
     */
    private Vector<byte[]> container = new Vector<>();

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("Constraints", "InitListener init() code = " + code);
            // A code of 0 means success; any other code is shown in a toast.
            if (code != 0) {
                showTip("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            mPercentForPlaying = percent;
            SpannableStringBuilder builder = new SpannableStringBuilder(texts);
            Log.e("Constraints", "beginPos = " + beginPos + "  endPos = " + endPos);
            // beginPos and endPos index into texts, the string last passed to speek, and mark the
            // part being spoken.
            builder.setSpan(new BackgroundColorSpan(Color.RED), beginPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                Log.d("Constraints", "session id =" + obj.getString("session_id"));
            }
            // 当设置tts_data_notify为1时，抛出buf数据
            if (21001 == eventType) {
                byte[] buf = obj.getByteArray("buffer");
                Log.e("MscSpeechLog_", "bufis =" + buf.length);
                // Chunks are appended in arrival order and are never removed here, so the
                // collection grows with each utterance.
                container.add(buf);
            }
        }

        @Override
        public void onCompleted(SpeechError error) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_english_words_activity_cet, container, false);
        initView(view);
        return view;
    }



    public void initView(View view) {
        // The instance is kept in a static field, so read throws NullPointerException if called
        // before any initView.
        voicecompoundTool = VoicecompoundTool.getInstance();
        voicecompoundTool.initBdyKey(new CommonSpeechSynthesizerListener() {
            @Override
            public void onSpeechStart(String s) {
                LogUtils.d("speak start====" + s);
            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {

            }

            @Override
            public void onSpeechFinish(String s) {

            }

            @Override
            public void onSynthesizeStart(String s) {

            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

            }

            @Override
            public void onSynthesizeFinish(String s) {

            }

            @Override
            public void onError() {

            }
        });
        // This sets the static daoSession that getDaoSession returns; each initView opens a new
        // helper and replaces it.
        initGreenDao();
        back = view.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the whole hosting activity, not just this fragment.
                requireActivity().finish();
            }
        });
        // The tab layout keeps the pages in the activity, which restores them on a re-created
        // screen; page selection must reach those.
        for (Fragment page : requireActivity().getSupportFragmentManager().getFragments()) {
            if (page instanceof Cet6Fragment1) fragment1 = (Cet6Fragment1) page;
            if (page instanceof Cet6Fragment2) fragment2 = (Cet6Fragment2) page;
            if (page instanceof Cet6Fragment3) fragment3 = (Cet6Fragment3) page;
        }
        // Clearing first keeps exactly three pages when the view is rebuilt, rather than appending
        // another three.
        mFragments.clear();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        slidingTabLayout = view.findViewById(R.id.tl);
        viewPager = view.findViewById(R.id.wallpaperPager);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                System.out.println("pppp==========" + i);
                // Only the learned page (1) and the key-words page (2) reload on selection; page 0
                // keeps its list as built.
                switch (i) {
                    case 2:
                        fragment3.onFragment();
                        break;
                    case 1:
                        fragment2.onFragment();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        slidingTabLayout.setViewPager(viewPager, mTitles, requireActivity(), mFragments);
    }




    private void initGreenDao() {
        //创建数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(requireContext(), "com.tortator.words.cet4.db");
        //获取可写数据库
        SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase();

        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(writableDatabase);

        //获取Dao对象管理者
         daoSession = daoMaster.newSession();
    }

    /**
     * 初始化语音合成。
     */
    private void initSpeaker() {
        // The utility must be created with the app id before createSynthesizer, which depends on
        // it.
        SpeechUtility.createUtility(requireContext(), "appid=YOUR_APP_ID");
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(requireContext(), mTtsInitListener);
        setParam();
    }

    /**
     * Stores the text for progress highlighting and creates the synthesizer on first use. It then
     * reapplies all parameters before each start. A nonzero return code is shown in a toast, and
     * the speech listener is not called for that attempt.
     */
    public void speek(String texts) {
        this.texts = texts;
        LogUtils.e("content=======" + texts);
        if (mTts == null) initSpeaker();
        setParam();
        int code = mTts.startSpeaking(this.texts, mTtsListener);
        String path = Environment.getExternalStorageDirectory() + "/tts.pcm";
        if (code != 0) {
            showTip("语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    private void showTip(String data) {
        Toast.makeText(requireContext(), data, Toast.LENGTH_SHORT).show();
    }

    /**
     * 合成参数设置
     */
    private void setParam() {

        // speek can reach this before the synthesizer exists only through initSpeaker, which
        // creates it first; otherwise the method returns without setting anything.
        if (mTts == null) {
            LogUtils.e("mTts========null");
            return;
        }
        LogUtils.e("mTts========not null");
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            // A value of 1 makes the engine send audio buffers as event 21001, which onEvent adds
            // to container.
            mTts.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", voicer);
            //设置合成语速
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            // 设置本地合成发音人
            mTts.setParameter("voice_name", voicer);
        }
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频是否打断音乐播放
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频保存格式与路径
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", "");
    }

    public static DaoSession daoSession;

    public static VoicecompoundTool voicecompoundTool;
    /**
     * A static entry point that speaks through the tool set up in initView; it is independent of
     * mTts.
     */
    public static  void read(String content){
        LogUtils.d("speak  content ===" + content);
        voicecompoundTool.speak(content);
    };

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    /**
     * getItem returns the prebuilt instances in mFragments rather than creating new ones, and
     * getPageTitle indexes mTitles, so both arrays must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView assigned the tool.
        if(voicecompoundTool != null) {
            voicecompoundTool.release();
        }
    }
}
