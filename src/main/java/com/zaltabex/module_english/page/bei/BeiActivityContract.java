/*
 * Defines the two sides of a screen that moves through MyDanci entries. The presenter is driven by
 * next, previous, tts and again, and answers through showDanci, showIndex, showTotalCount and
 * showDaka; again and getIndex are package-private.
 */
package com.zaltabex.module_english.page.bei;

import android.content.Context;

import com.zaltabex.module_english.data.entity.MyDanci;
import com.zaltabex.module_english.page.BasePresenter;

public interface BeiActivityContract {
    interface View {
        void showDanci(MyDanci myDanci);

        void showDaka();

        void showTotalCount(int count);

        void showIndex(int index);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void next();

        public abstract void previous();

        public abstract void tts();

        abstract void again();

        abstract int getIndex();
    }
}
