/*
 * Binds each Pair to one row: first goes to the text view and second to the note view, using the
 * row layout given to the base adapter.
 */
package com.zaltabex.module_english.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.module_english.R;

import kotlin.Pair;

/** Rows of a text and a note beside it. */
public class LineAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {
    public LineAdapter() {
        super(R.layout.module_english_item_line);
    }

    @Override
    protected void convert(BaseViewHolder holder, Pair<String, String> item) {
        holder.setText(R.id.tv_line_text, item.getFirst());
        holder.setText(R.id.tv_line_note, item.getSecond());
    }
}
