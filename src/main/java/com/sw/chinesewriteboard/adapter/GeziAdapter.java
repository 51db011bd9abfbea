/*
 * Shows a row of buttons whose backgrounds are the drawable resource ids in the list, with one
 * item highlighted. A click first reports the chosen resource id to the listener. It then moves
 * the highlight index and redraws the old and new positions, so only the clicked item shows its bg
 * view.
 */
package com.sw.chinesewriteboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.chinesewriteboard.databinding.ItemGeziBinding;

import java.util.List;

public class GeziAdapter extends RecyclerView.Adapter<GeziAdapter.GeziViewHolder> {

    private List<Integer> mGeziList;
    private ItemClickListener mListener;
    /**
     * Index of the highlighted item; it starts at 0, so the first item is highlighted before any
     * click.
     */
    private int curIndex = 0;
    private int preIndex = 0;

    public static class GeziViewHolder extends RecyclerView.ViewHolder {
        ImageView btn;
        ImageView bg;

        public GeziViewHolder(ItemGeziBinding itemGeziBinding) {
            super(itemGeziBinding.getRoot());
            btn = itemGeziBinding.geziBtn;
            bg = itemGeziBinding.geziBg;
        }
    }

    public interface ItemClickListener{
        void onItemClick(int gezi);
    }

    public GeziAdapter(List<Integer> list, ItemClickListener listener){
        mListener = listener;
        mGeziList = list;
    }

    @Override
    public GeziViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemGeziBinding binding;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        binding = ItemGeziBinding.inflate(inflater);
        return new GeziViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final GeziViewHolder viewHolder, final int position) {
        // Each list entry is used as a background resource id, not as a count or an index.
        viewHolder.btn.setBackgroundResource(mGeziList.get(position));

        if (position == curIndex) {
            viewHolder.bg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bg.setVisibility(View.GONE);
        }

        viewHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(mGeziList.get(position));
                // Saving the old index before overwriting it lets both rows be refreshed; clicking
                // the already highlighted item notifies the same position twice.
                preIndex = curIndex;
                curIndex = position;
                notifyItemChanged(preIndex);
                notifyItemChanged(curIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGeziList.size();
    }
}
