/*
 * Subclasses redraw in refreshCopyBookView by calling startPage, adding rows to mWordList and then
 * calling showPage. The panel's changeContent and refreshPage both end in that redraw. Each redraw
 * builds a fresh, invisible A4 page on the screen root, turns it into resultBitmap and removes it
 * again.
 */
package com.sw.chinesewriteboard.copybook;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.operation.CharacterOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * What the English and Chinese copybook sheets share: the text, its page, the hidden A4 page and
 * the picture drawn from it.
 */
public abstract class CopybookActivity extends AppCompatActivity implements CopybookHost {
    protected static final int WRC = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected CharacterOperation mCharacterOperation = new CharacterOperation();
    protected List<String> mListContent = new ArrayList<>();
    protected int mPage = 0;
    protected LinearLayout mWordPaper;
    protected LinearLayout mWordList;
    protected List<TextView> mEditTextList = new ArrayList<>();
    /**
     * Null until the first page is drawn; replaced on every redraw and read by the save button.
     */
    protected Bitmap resultBitmap;

    protected abstract void refreshCopyBookView();

    /** A new hidden A4 page on the screen's root, with an empty list of rows and cells. */
    protected void startPage(ViewGroup root) {
        mWordPaper = new LinearLayout(this);
        mWordPaper.setLayoutParams(new LinearLayout.LayoutParams(ChineseDataConfig.getA4width(this),
                ChineseDataConfig.getA4height(this)));
        mWordPaper.setGravity(Gravity.CENTER);
        // Alpha 0 keeps the page unseen while it sits on the root; CopybookSaver draws it at full
        // alpha.
        mWordPaper.setAlpha(0f);
        root.addView(mWordPaper);
        mWordList = new LinearLayout(this);
        mWordList.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
        mWordList.setOrientation(LinearLayout.VERTICAL);
        // Cleared so the list holds only the current page's character views.
        mEditTextList.clear();
    }

    /** Once laid out, the page is drawn into the picture view and taken off the root. */
    protected void showPage(ViewGroup root, ImageView picture) {
        // mWordList is joined to the page only here, after the subclass has filled it.
        mWordPaper.addView(mWordList);
        // Posted to the picture view so the drawing runs after the work already queued on the main
        // thread. Once drawn, the page leaves the root.
        picture.post(() -> {
            picture.setImageBitmap(loadBitmapFromView());
            root.removeView(mWordPaper);
        });
    }

    /** Draws the hidden page on white, keeps the picture for saving and returns it. */
    protected Bitmap loadBitmapFromView() {
        resultBitmap = CopybookSaver.draw(mWordPaper);
        return resultBitmap;
    }

    @Override
    public void changeContent(List<String> content) {
        mListContent = content;
        mPage = 0;
        refreshCopyBookView();
    }

    @Override
    public void refreshPage() {
        refreshCopyBookView();
    }
}
