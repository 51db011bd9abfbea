/*
 * Binds each File in the list to a Glide-loaded thumbnail, and tapping that thumbnail opens
 * DetailActivity with the file's absolute path.
 */
package com.sw.chinesewriteboard.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.activity.DetailActivity;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<File, BaseViewHolder> {


    public FileListAdapter(int layoutResId, List<File> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // Glide is given the File itself and loads it into the item's iv image view.
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv));
        helper.getView(R.id.iv).setOnClickListener(v -> {
            DetailActivity.start(helper.getView(R.id.iv).getContext(), item.getAbsolutePath());
        });
    }

}
