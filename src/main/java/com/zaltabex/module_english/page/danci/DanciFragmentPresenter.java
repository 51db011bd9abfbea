/*
 * Loads the data behind the word-study home screen and pushes it to the attached view. On each
 * resume it reads the check-in count, then loads the current book on a background thread. Once the
 * book loads, it makes sure the book has daily plans, splitting its words over them and linking
 * each word to one. A single RxJava chain then shows today's plan, the remaining plans and the
 * learned count in that order. Every view call is skipped after dropView clears the view.
 */
package com.zaltabex.module_english.page.danci;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltabex.module_english.data.entity.Book;
import com.zaltabex.module_english.data.entity.Jihua;
import com.zaltabex.module_english.data.entity.MyDanci;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DanciFragmentPresenter extends DanciFragmentContract.Presenter {

    /**
     * 日志TAG
     */
    private static final String TAG = "DanciFragmentPresenter";

    /**
     * V层接口实现类
     */
    private DanciFragmentContract.View view;
    /** Today's plan when there is none. */
    private static final Jihua NO_PLAN = new Jihua();

    public DanciFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(DanciFragmentContract.View view, Bundle initBundle) {
        this.view = view;
    }

    @Override
    public void dropView() {
        // Cleared so that callbacks finishing after the screen goes away skip their view calls.
        view = null;
    }

    @Override
    public void resumeView() {
        // Nothing is cached, so each resume runs every query again and may build plans if the book
        // still has none.
        init();
    }

    @Override
    public void pauseView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void init() {
        if (null != view) {
            // Read from preferences on the calling thread, before the background loads start.
            view.showDakaCount(spHelper.getDakaCount());
        }

        Observable.just(1)
                .map(new Function<Integer, Book>() {
                    @Override
                    public Book apply(Integer o) throws Exception {
                        // Runs on the IO scheduler. yixueCount is filled here so that showBook can
                        // display learned over total in one call.
                        Book book = bookDao.queryById(spHelper.getLastBookId());
                        // 查询该本书的已学习单词数量
                        book.yixueCount = (int) myDanciDao.queryYixueCount(book.id);
                        return book;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Book>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Book book) {
                        if (null != view) {
                            // Plan loading starts only after the book query succeeds. On failure,
                            // onError resets just today's plan.
                            view.showBook(book);
                        }

                        // 初始化计划数据
                        initJihua();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No current book: there is no plan either.
                        if (null != view) {
                            view.showTodayJihua(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * 初始化计划数据
     */
    private void initJihua() {
        Observable.just(1)
                .map(new Function<Integer, Jihua>() {
                    @Override
                    public Jihua apply(Integer integer) throws Exception {
                        // 如果当前书的计划数为0，则为该书创建9天的计划，每天数量平均分配
                        if (jihuaDao.queryCountByBook(spHelper.getLastBookId()) <= 0) {

                            // Today's midnight and the midnight nine days later give the day
                            // count. The book's words are divided evenly, and the last day takes
                            // the remainder.
                            List<Jihua> jihuaList = new ArrayList<>();

                            Calendar calendar = Calendar.getInstance();
                            // 当前天
                            int nowYear = calendar.get(Calendar.YEAR);
                            int nowMonth = calendar.get(Calendar.MONTH);
                            int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
                            // Setting hours, minutes and seconds leaves milliseconds untouched, so
                            // the next line clears them to reach exact midnight.
                            calendar.set(nowYear, nowMonth, nowDay, 0, 0, 0);
                            calendar.set(Calendar.MILLISECOND, 0);

                            // 当前天时间戳
                            long nowTimestamp = calendar.getTimeInMillis();

                            // 当前天+9天
                            calendar.set(nowYear, nowMonth, nowDay + 9, 0, 0, 0);
                            // The calendar's default lenient mode rolls nowDay + 9 into the next
                            // month, so the 28th of a 30-day month becomes the 7th. Milliseconds
                            // are cleared again so the difference is whole days.
                            calendar.set(Calendar.MILLISECOND, 0);
                            // 计划天数
                            long jihuaDayNum = (calendar.getTimeInMillis() - nowTimestamp) / (24 * 60 * 60 * 1000);
                            // 单词总数
                            long danciNum = myDanciDao.queryCountByBook(spHelper.getLastBookId());
                            // 每天数量
                            long perCount = danciNum / jihuaDayNum;
                            // Fewer words than days gives perCount 0, and then each word gets its
                            // own day. With 5 words, 5 one-word plans are built.
                            if (perCount == 0) {
                                perCount = 1;
                                jihuaDayNum = danciNum;
                            }

                            for (int i = 0; i < jihuaDayNum; i++) {
                                Jihua jihua = new Jihua();
                                jihua.bid = spHelper.getLastBookId();
                                // Each plan covers one day, from its midnight to 1 ms before the
                                // next. The long literal keeps i times the day length in long
                                // arithmetic.
                                jihua.fromTime = nowTimestamp + i * (24 * 60 * 60 * 1000L);
                                jihua.toTime = nowTimestamp + (i + 1) * (24 * 60 * 60 * 1000L) - 1;
                                // 达到最后一天，数量 = 单词总数 - 前几天总数之和
                                jihua.count = (int) perCount;
                                if (i == jihuaDayNum - 1) {
                                    // Example: 100 words over 9 days gives perCount 11, so days 1
                                    // to 8 hold 11 words each and the last day holds 100 - 11 * 8
                                    // = 12.
                                    jihua.count = (int) (danciNum - perCount * (jihuaDayNum - 1));
                                }
                                jihuaList.add(jihua);
                            }

                            // 数据库中删除该书计划
                            jihuaDao.delete(spHelper.getLastBookId());
                            // 数据库中添加该书计划
                            jihuaDao.insert(jihuaList);

                            // Old rows for the book are deleted before the insert. The plans are
                            // then read back so each one carries the stored id that words link to.
                            List<Jihua> allJihua = jihuaDao.queryByBook(spHelper.getLastBookId());
                            Jihua jihua = allJihua.get(0);
                            List<MyDanci> allMydanci = myDanciDao.queryByBook(spHelper.getLastBookId());
                            int jihuaOffset = 0;
                            int jihuaCount = 0;
                            // Words are assigned in list order. The first plan gets the first
                            // jihua.count words, then the counter restarts at 1 with the word that
                            // opens the next plan. With counts of 11, words 0-10 go to plan 1 and
                            // word 11 starts plan 2.
                            for (int i = 0; i < allMydanci.size(); i++) {
                                if (jihuaCount < jihua.count) {
                                    allMydanci.get(i).jid = jihua.id;
                                    jihuaCount++;
                                } else {
                                    jihuaCount = 1;
                                    jihua = allJihua.get(++jihuaOffset);
                                    allMydanci.get(i).jid = jihua.id;
                                }
                            }
                            // 将我的词库中单词关联到具体计划
                            myDanciDao.insert(allMydanci);
                        }

                        Jihua today = jihuaDao.queryByDate(spHelper.getLastBookId(), Calendar.getInstance().getTimeInMillis());
                        // RxJava carries no null: a day without a plan travels as NO_PLAN.
                        return today != null ? today : NO_PLAN;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Jihua>() {
                    @Override
                    public void accept(Jihua jihua) throws Exception {
                        if (null != view) {
                            // NO_PLAN is recognised by reference and turned back into null for the
                            // view; a real plan passes through unchanged.
                            view.showTodayJihua(jihua == NO_PLAN ? null : jihua);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Jihua, List<Jihua>>() {
                    // Each observeOn switches threads, so DAO queries run on IO and view calls run
                    // on the main thread. The incoming plan only orders this step after today's
                    // plan is shown.
                    @Override
                    public List<Jihua> apply(Jihua jihua) throws Exception {
                        return jihuaDao.queryShengyu(spHelper.getLastBookId(), Calendar.getInstance().getTimeInMillis());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<Jihua>>() {
                    @Override
                    public void accept(List<Jihua> jihuas) throws Exception {
                        if (null != view) {
                            view.showShengyuJihua(jihuas);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<List<Jihua>, Integer>() {
                    @Override
                    public Integer apply(List<Jihua> jihuas) throws Exception {
                        // The learned count is read again after the plan steps, for the review
                        // panel.
                        return (int) myDanciDao.queryYixueCount(spHelper.getLastBookId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (null != view) {
                            view.showYixueCount(result);
                        }
                    }

                    // An error in any step ends the chain here, so the later view updates in that
                    // pass are skipped.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }
}
