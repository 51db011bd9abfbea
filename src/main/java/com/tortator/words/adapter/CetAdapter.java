/*
 * Shows a list of Cetbean word entries in a RecyclerView, one row inflated from the danci item
 * layout per entry, with English, phonetic and Chinese text plus a select icon chosen from each
 * entry's select value. Row taps on the two image views are passed by adapter position to the
 * onItemClickListener given to setonItemClickListener. The per-row handlers invoke that listener
 * without checking it, so it must be registered before the user taps.
 */
package com.tortator.words.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.words.R;
import com.tortator.words.bean.Cetbean;

import java.util.ArrayList;

public class CetAdapter extends RecyclerView.Adapter<CetAdapter.ViewHolder> implements View.OnClickListener {
    private onItemClickListener mItemClickListener;
    private ArrayList<Cetbean> mList;
    private Context mcontext;
    private boolean isCollect=false;

    public CetAdapter(Context mcontext, ArrayList<Cetbean> mList) {
        this.mList = mList;
        this.mcontext = mcontext;
    }

    /**
     * Uses the clicked view's tag, cast to int, as the position; an absent or non-Integer tag
     * fails at the cast, and a missing listener makes this a no-op.
     */
    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are inflated unattached; the RecyclerView handles attaching them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_english_words_item_danci, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each text view is filled from the matching field of the entry at this position.
        holder.tv_english.setText(mList.get(position).getEnglish());
        holder.tv_phonetic.setText(mList.get(position).getPhonetic());
        holder.tv_chinese.setText(mList.get(position).getChinese());
        // An entry with select 0 gets the unselected icon; every other value gets the selected
        // one.
        if (mList.get(position).getSelect()==0) {
            holder.image_sc.setImageResource(R.mipmap.module_english_words_sc_nor);
        } else {
            holder.image_sc.setImageResource(R.mipmap.module_english_words_sc_sel);
        }
        // The final position is captured when the row is bound; image_sc taps send it to play and
        // image_sound taps send it to onItemClick.
        holder.image_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.play(position);
            }
        });
        holder.image_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list the adapter reports zero items instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_english;
        TextView tv_phonetic;
        TextView tv_chinese;
        ImageView image_sc;
        ImageView image_sound;

        public ViewHolder(View view) {
            super(view);
            tv_english = view.findViewById(R.id.tv_english);
            tv_phonetic = view.findViewById(R.id.tv_phonetic);
            tv_chinese = view.findViewById(R.id.tv_chinese);
            image_sc = view.findViewById(R.id.image_sc);
            image_sound = view.findViewById(R.id.image_sound);
        }
    }

    //创建一个回调接口
    public interface onItemClickListener {
        void onItemClick(int position);
        void play(int position);
    }

    public void setonItemClickListener(onItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }
}
