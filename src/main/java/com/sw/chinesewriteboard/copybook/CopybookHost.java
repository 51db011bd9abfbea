/*
 * Called by BottomContainerView and implemented by CopybookActivity and its sheets. The panel
 * writes style changes into the object from getCopybookData and then calls refreshPage to redraw.
 */
package com.sw.chinesewriteboard.copybook;

import com.sw.chinesewriteboard.model.MyData;

import java.util.List;

/**
 * A copybook sheet as its bottom panel sees it: the look it draws with, and its page, drawn again
 * after each change.
 */
public interface CopybookHost {
    MyData getCopybookData();

    /** New text for the sheet, from its first page. */
    void changeContent(List<String> content);

    /** Empty rows after each written row. */
    void changeBlankRows(int blankRows);

    void refreshPage();
}
