/*
 * Shows a list of books and reports taps back through Callback: a tap on the row selects the book,
 * and a tap on the button adds it. setData replaces the whole list and redraws every row. The
 * adapter keeps the caller's list object as given.
 */
package com.zaltabex.module_english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_english.R;
import com.zaltabex.module_english.data.entity.Book;

import java.util.ArrayList;
import java.util.List;

/** Word books: name, learned of all words, learners, and a button to put one in mine. */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.Holder> {
    /**
     * Each call gets the row's adapter position at the time of the click and the Book bound to
     * that row.
     */
    public interface Callback {
        void onSelect(int position, Book book);

        void onAdd(int position, Book book);
    }

    private final Context context;
    private final Callback callback;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<Book> data = new ArrayList<>();

    public BookAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setData(List<Book> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.module_english_item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Book book = data.get(position);
        holder.name.setText(book.name);
        // Shows learned over total, for example 12/300. yixueCount is not stored in the table, so
        // it shows 0 unless it was filled in before binding.
        holder.count.setText(book.yixueCount + "/" + book.count);
        holder.watched.setText(book.watched + "人学习");
        holder.add.setText(book.isMine == 1 ? "已添加" : "添加");
        // Only a book with isMine 0 keeps the button enabled, so a book already in mine cannot be
        // added again from here.
        holder.add.setEnabled(book.isMine == 0);
        // The position is read when the click happens, not when the row is bound, because rows may
        // move after binding.
        holder.itemView.setOnClickListener(v -> callback.onSelect(holder.getAdapterPosition(), book));
        holder.add.setOnClickListener(v -> callback.onAdd(holder.getAdapterPosition(), book));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;
        final TextView watched;
        final TextView add;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_book_item_name);
            count = itemView.findViewById(R.id.tv_book_item_count);
            watched = itemView.findViewById(R.id.tv_book_item_watched);
            add = itemView.findViewById(R.id.tv_book_item_add);
        }
    }
}
