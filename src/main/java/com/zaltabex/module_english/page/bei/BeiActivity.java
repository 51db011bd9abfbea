/*
 * Shows one word at a time from a list and lets the user step through it. Lifecycle calls and
 * button taps are passed to BeiActivityPresenter. The presenter loads the words and updates the
 * screen through showDanci, showIndex, showTotalCount and showDaka. Each new word's description
 * starts hidden and appears only when the tip button is tapped. The daka layout is hidden again
 * before the list restarts from its first word.
 */
package com.zaltabex.module_english.page.bei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaltabex.module_english.R;
import com.zaltabex.module_english.data.entity.MyDanci;
import com.zaltabex.module_english.databinding.ActivityBeiBinding;
import com.zaltabex.module_english.page.BaseActivity;

public class BeiActivity extends BaseActivity implements BeiActivityContract.View,View.OnClickListener {

    ActivityBeiBinding binding;
    /**
     * Created in onCreate before takeView; the lifecycle methods below delegate to it, so none of
     * them may run before onCreate.
     */
    private BeiActivityContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityBeiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter=new BeiActivityPresenter(this);
        // takeView also starts loading the words, so the binding must already be the content view
        // when it is called; the extras are handed over but the presenter shown does not read
        // them.
        presenter.takeView(this,getIntent().getExtras());
        initClickEvent();
    }

    @Override
    protected void onDestroy() {
        // dropView runs before super so that results arriving later from the presenter's
        // background work skip their view updates.
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeView();
    }

    @Override
    protected void onPause() {
        // pauseView stops and releases any pronunciation audio still playing.
        presenter.pauseView();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDanci(MyDanci myDanci) {
        // The description is hidden for every new word so the word is seen first; the tv_tip
        // button makes it visible again.
        binding.tvDesc.setVisibility(View.INVISIBLE);
        binding.tvWord.setText(myDanci.word);
        binding.tvPhonetic.setText(myDanci.yinbiao);
        binding.tvDesc.setText(myDanci.info);
    }

    @Override
    public void showDaka() {
        binding.layoutDaka.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTotalCount(int count) {
        binding.tvCount.setText("/"+count);
    }

    @Override
    public void showIndex(int index) {
        // index is zero-based, so index 0 shows "1"; next to showTotalCount's "/20" the screen
        // reads "1/20".
        binding.tvIndex.setText(""+(index+1));
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id==R.id.iv_back){
            onBackPressed();
            return;
        }
        if (id==R.id.iv_tts){
            presenter.tts();
            return;
        }
        if (id==R.id.tv_next){
            presenter.next();
            return;
        }
        if (id==R.id.tv_tip){
            binding.tvDesc.setVisibility(View.VISIBLE);
            return;
        }
        if (id==R.id.tv_finish){
            finish();
            return;
        }
        if (id==R.id.tv_again){
            // The daka layout is hidden before again() goes back to the first word.
            binding.layoutDaka.setVisibility(View.GONE);
            presenter.again();
            return;
        }
        if (id==R.id.tv_previous){
            presenter.previous();
            return;
        }
    }

    /**
     * Every button uses this activity as its listener, and onClick tells them apart by view id.
     */
    private void initClickEvent(){
        binding.ivBack.setOnClickListener(this);
        binding.ivTts.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvTip.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        binding.tvAgain.setOnClickListener(this);
        binding.tvPrevious.setOnClickListener(this);
    }
}
