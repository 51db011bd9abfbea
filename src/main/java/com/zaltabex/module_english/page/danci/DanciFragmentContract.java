/*
 * Defines a view fed with a Book, a single Jihua, a Jihua list and two counts, and a presenter
 * that adds nothing to BasePresenter. JihuaActivity is one such view.
 */
package com.zaltabex.module_english.page.danci;

import android.content.Context;

import com.zaltabex.module_english.data.entity.Book;
import com.zaltabex.module_english.data.entity.Jihua;
import com.zaltabex.module_english.page.BasePresenter;

import java.util.List;

public interface DanciFragmentContract {
    interface View {
        void showDakaCount(int count);

        void showBook(Book book);

        void showTodayJihua(Jihua jihua);

        void showShengyuJihua(List<Jihua> jihuas);

        void showYixueCount(int count);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(Context context) {
            super(context);
        }
    }
}
