/*
 * Gives every presenter its data access at construction. The constructor takes the EnglishDatabase
 * returned by getInstance for the context and keeps its three DAOs, plus a new SpHelper, in
 * protected fields for subclasses. Subclasses fill in the life-cycle hooks, starting with
 * takeView, which receives the view and the opening Bundle, and ending with dropView; resume,
 * pause and activity results are forwarded in between.
 */
package com.zaltabex.module_english.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltabex.module_english.data.EnglishDatabase;
import com.zaltabex.module_english.data.SpHelper;
import com.zaltabex.module_english.data.dao.BookDao;
import com.zaltabex.module_english.data.dao.JihuaDao;
import com.zaltabex.module_english.data.dao.MyDanciDao;

/**
 * A screen's presenter: it is given its view, follows the screen's life, and reaches the word
 * books, words and plans and the stored settings.
 */
public abstract class BasePresenter<V> {
    protected final BookDao bookDao;
    protected final MyDanciDao myDanciDao;
    protected final JihuaDao jihuaDao;
    protected final SpHelper spHelper;

    public BasePresenter(Context context) {
        EnglishDatabase database = EnglishDatabase.getInstance(context);
        bookDao = database.bookDao();
        myDanciDao = database.myDanciDao();
        jihuaDao = database.jihuaDao();
        spHelper = new SpHelper(context);
    }

    public abstract void takeView(V view, Bundle bundle);

    public abstract void dropView();

    public abstract void resumeView();

    public abstract void pauseView();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
