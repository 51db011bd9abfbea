/*
 * Holds the word list and the current position for the BeiActivity screen and drives that screen
 * through the view interface. takeView loads the words on an io thread. next saves the current
 * word and then either advances or, at the last word, counts a daka and calls showDaka. previous
 * and again only move the position. tts streams the current word's mp3Url through a MediaPlayer,
 * and pause releases that player. list and index are touched both inside the io steps and on the
 * main thread, and after dropView the view updates are skipped.
 */
package com.zaltabex.module_english.page.bei;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.zaltabex.module_english.data.entity.Jihua;
import com.zaltabex.module_english.data.entity.MyDanci;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BeiActivityPresenter extends BeiActivityContract.Presenter {

    private static final String TAG="BeiActivityPresenter";

    private BeiActivityContract.View view;
    /**
     * init replaces this list with the query result rather than filling it in place; it starts
     * empty so the bounds checks work before loading ends.
     */
    private List<MyDanci> list=new ArrayList<>();
    /**
     * Zero-based position in list; next never moves it past list.size()-1, previous never below 0,
     * and a reload does not reset it.
     */
    private int index;
    /**
     * Holds the player from the latest tts call until pause stops, releases and clears it.
     */
    private MediaPlayer mediaPlayer;

    public BeiActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void takeView(BeiActivityContract.View view, Bundle bundle) {
        this.view=view;
        // The bundle is not read; loading begins straight away.
        init();
    }

    @Override
    public void resumeView() {

    }

    @Override
    public void pauseView() {
        pause();
    }

    private void init(){
        // just(1) only triggers the chain: doOnNext runs the queries on an io thread, and onNext
        // then updates the view on the main thread.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Looks up the Jihua for the book id saved by
                        // BookActivityPresenter.selectBook and the current time, then loads that
                        // Jihua's words.
                        Jihua jihua= jihuaDao.queryByDate(spHelper.getLastBookId(),
                                Calendar.getInstance().getTimeInMillis());
                        list= myDanciDao.queryByJihua(jihua.id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread before the io step, so the
                        // old list is emptied first; the io step then assigns a new list.
                        list.clear();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (view!=null){
                            view.showTotalCount(list.size());
                            // With an empty list, size()-1 is -1, so only "/0" is shown and no
                            // word.
                            if (index<=list.size()-1){
                                view.showDanci(list.get(index));
                                view.showIndex(index);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void next() {
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Exception {
                        // Stamps the current word with the current millis and writes it back; an
                        // out-of-range index, such as 0 on an empty list, skips the write.
                        if (index<=list.size()-1){
                            MyDanci myDanci = list.get(index);
                            myDanci.xueTime = Calendar.getInstance().getTimeInMillis();
                            myDanciDao.insert(myDanci);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // With 3 words, next from index 0 or 1 advances. At index 2 the test 2<2
                        // fails, so the daka count goes up by one and showDaka is called, and this
                        // happens again on every later next at that word. An empty list also takes
                        // the daka branch.
                        if (index<list.size()-1){
                            index++;
                            if (view!=null){
                                view.showDanci(list.get(index));
                                view.showIndex(index);
                            }
                        }else {
                            spHelper.setDakaCount(spHelper.getDakaCount()+1);
                            if (view!=null){
                                view.showDaka();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void previous() {
        // Moves back without writing to storage and stops at index 0.
        if (index>0){
            this.index--;
            if (index<=list.size()-1){
                if (view!=null){
                    view.showDanci(list.get(index));
                    view.showIndex(index);
                }
            }
        }

    }

    @Override
    public void tts() {
        // Any earlier player is released first so only one clip plays; with no current word, such
        // as an empty list, nothing is played.
        pause();
        if (index>list.size()-1){
            return;
        }
        mediaPlayer=new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // prepareAsync returns at once, and playback starts only in this callback once the stream
        // is ready.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(list.get(index).mp3Url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void pause(){
        // The null check makes every call after the first one do nothing until tts creates a new
        // player.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    @Override
    void again() {
        // Goes back to the first word without reloading the list or undoing saved xueTime stamps.
        index=0;
        if (list.size()-1>=index){
            if (view!=null){
                view.showDanci(list.get(index));
                view.showIndex(index);
            }
        }
    }

    @Override
    public void dropView() {
        // The Rx chains keep running after this, but each view update checks for null and is
        // skipped.
        view=null;
    }

    @Override
    int getIndex() {
        return index;
    }
}
