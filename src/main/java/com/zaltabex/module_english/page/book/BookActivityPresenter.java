/*
 * Loads books for BookActivity on an io thread and fills each book's yixueCount from myDanciDao
 * before sending the list to the view on the main thread. type picks the query: 1 uses queryMine
 * and any other value uses queryAll. type starts at 0, so the first load after takeView shows all
 * books, and setType reloads with the new filter. addBook marks a book as owned, stores it and
 * reloads with the same filter, while selectBook only saves the chosen id through spHelper.
 */
package com.zaltabex.module_english.page.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltabex.module_english.data.entity.Book;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BookActivityPresenter extends BookActivityContract.Presenter {

    private static final String TAG="BookActivityPresenter";

    private BookActivityContract.View view;
    /**
     * Read inside the io step of each load, so a setType call also takes effect for any load
     * started after it.
     */
    private int type;

    public BookActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(BookActivityContract.View view, Bundle intent) {
        this.view=view;
        // The bundle is not read; the first load uses the default type 0.
        init();
    }

    @Override
    public void resumeView() {

    }

    @Override
    public void pauseView() {

    }

    @Override
    public void dropView() {
        view=null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    private void init(){
        Observable.just(1)
                .map(new Function<Integer,List<Book>>() {
                    @Override
                    public List<Book> apply(Integer integer) throws Exception {
                        List<Book> list;
                        // Comparing with 1 instead of 0 means any value other than 1 falls back to
                        // the full list.
                        if (type!=1){
                            list= bookDao.queryAll();
                        }else {
                            list= bookDao.queryMine();
                        }
                        for (int j=0;j<list.size();j++){
                            Book book=list.get(j);
                            // The count is narrowed with an int cast and set on each Book before
                            // the list leaves the io thread.
                            book.yixueCount= (int) myDanciDao.queryYixueCount(book.id);
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Book>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Book> list) {
                        // observeOn puts this on the main thread, so the adapter is updated there;
                        // onError is empty, so a failed query leaves the previous list on screen.
                        view.showData(list);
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
    void setType(int i) {
        this.type=i;
        init();
    }

    @Override
    void selectBook(Book book) {
        // This is the id that BeiActivityPresenter later reads with getLastBookId to choose its
        // words.
        spHelper.setLastBookId(book.id);
    }

    @Override
    void addBook(Book book) {
        Observable.just(1)
                .map(new Function<Integer, List<Book>>() {
                    @Override
                    public List<Book> apply(Integer integer) throws Exception {
                        // isMine is set on the same Book object the adapter passed in, before it
                        // is stored; the reloaded list then replaces the adapter's data.
                        book.isMine=1;
                        bookDao.insert(book);
                        List<Book> list;
                        // Reuses init's filter and count step so the list shown after adding
                        // matches the current radio button.
                        if (type!=1){
                            list= bookDao.queryAll();
                        }else {
                            list= bookDao.queryMine();
                        }
                        for (int j=0;j<list.size();j++){
                            Book b=list.get(j);
                            b.yixueCount= (int) myDanciDao.queryYixueCount(b.id);
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Book>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Book> list) {
                        view.showData(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
