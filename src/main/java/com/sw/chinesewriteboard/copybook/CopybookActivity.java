package com.sw.chinesewriteboard.copybook;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
    protected Bitmap resultBitmap;

    protected abstract void refreshCopyBookView();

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
