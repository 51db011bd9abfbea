/*
 * Defines a Book list screen: the presenter filters by setType, acts on selectBook and addBook,
 * and hands the resulting list to showData. Those three methods are package-private, so only this
 * package can call them.
 */
package com.zaltabex.module_english.page.book;

import android.content.Context;

import com.zaltabex.module_english.data.entity.Book;
import com.zaltabex.module_english.page.BasePresenter;

import java.util.List;

public interface BookActivityContract {
    interface View {
        void showData(List<Book> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(Context context) {
            super(context);
        }

        /** 0: all books, 1: mine. */
        abstract void setType(int type);

        abstract void selectBook(Book book);

        abstract void addBook(Book book);
    }
}
