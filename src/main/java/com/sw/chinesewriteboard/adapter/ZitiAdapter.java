/*
 * Lists font choices as buttons, each showing a MyTypeface's name drawn in its own typeface, with
 * one button in a selected style. A click passes the MyTypeface to the listener first. It then
 * moves curPosition and refreshes the previous and new rows, so the selected background and white
 * text move to the clicked button.
 */
package com.sw.chinesewriteboard.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.databinding.ItemZitiBinding;
import com.sw.chinesewriteboard.model.MyTypeface;

import java.util.List;

public class ZitiAdapter extends RecyclerView.Adapter<ZitiAdapter.ZitiViewHolder> {

    private List<MyTypeface> mTypefaceList;
    private ItemClickListener mListener;
    /**
     * Selected row index, 0 by default, so the first typeface appears selected before the user
     * picks one.
     */
    private int curPosition = 0;
    private int prePosition = 0;

    public static class ZitiViewHolder extends RecyclerView.ViewHolder {
        Button btn;

        public ZitiViewHolder(ItemZitiBinding itemZitiBinding) {
            super(itemZitiBinding.getRoot());
            btn = itemZitiBinding.zitiBtn;
        }
    }

    public interface ItemClickListener{
        void onItemClick(MyTypeface myTypeface);
    }

    public ZitiAdapter(List<MyTypeface> list, ItemClickListener listener){
        mListener = listener;
        mTypefaceList = list;
    }

    @Override
    public ZitiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemZitiBinding binding;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        binding = ItemZitiBinding.inflate(inflater);
        return new ZitiViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ZitiViewHolder viewHolder, final int position) {
        // The item is captured as final so the click handler passes this row's MyTypeface.
        final MyTypeface myTypeface = mTypefaceList.get(position);
        viewHolder.btn.setText(myTypeface.getName());
        viewHolder.btn.setTypeface(myTypeface.getTypeface());

        // Selection state is set again on every bind because view holders are recycled; without
        // the else branch, a reused button would keep the selected look.
        viewHolder.btn.setSelected(position == curPosition);
        if (viewHolder.btn.isSelected()) {
            viewHolder.btn.setBackgroundResource(R.mipmap.bg_zt_sel);
            viewHolder.btn.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.btn.setBackgroundResource(R.mipmap.bg_zt_nor);
            viewHolder.btn.setTextColor(Color.parseColor("#283477"));
        }

        viewHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(myTypeface);
                // The old position is saved before curPosition changes so notifyItemChanged can
                // redraw that row in the normal style.
                prePosition = curPosition;
                curPosition = position;
                notifyItemChanged(prePosition);
                notifyItemChanged(curPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTypefaceList.size();
    }
}
