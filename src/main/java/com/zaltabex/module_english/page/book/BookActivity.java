/*
 * Lists books in a RecyclerView and lets the user add a book to their own collection or pick one
 * to study. Two radio buttons switch the presenter between all books and only the user's own.
 * Adapter callbacks send taps to selectBook or addBook, and the presenter sends each loaded list
 * back through showData.
 */
package com.zaltabex.module_english.page.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.module_english.R;
import com.zaltabex.module_english.adapter.BookAdapter;
import com.zaltabex.module_english.data.entity.Book;
import com.zaltabex.module_english.databinding.ActivityBookBinding;
import com.zaltabex.module_english.page.BaseActivity;

import java.util.List;

public class BookActivity extends BaseActivity implements BookActivityContract.View
        , View.OnClickListener {

    private BookActivityContract.Presenter presenter;

    ActivityBookBinding binding;
    private BookAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter=new BookActivityPresenter(this);
        // A book with isMine 0 cannot be picked and a message is shown instead; picking an owned
        // book saves its id through the presenter and closes this screen.
        adapter=new BookAdapter(this, new BookAdapter.Callback() {
            @Override
            public void onSelect(int i, Book item) {
               if (item.isMine==0){
                   showMessage("请先添加到我的书库");
               }else {
                   presenter.selectBook(item);
                   finish();
               }
            }

            @Override
            public void onAdd(int i, Book item) {
                // Owned books are ignored and only isMine 0 calls addBook, so any other value does
                // nothing.
                if (item.isMine==1){
                    return;
                }
                if (item.isMine==0){
                    presenter.addBook(item);
                }
            }
        });
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rb1.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb2.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.ivBack.setOnClickListener(this);
        // takeView comes last, after the adapter is attached, because it starts the first load
        // whose result goes to adapter.setData.
        presenter.takeView(this,getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view reference before the activity is torn down.
        presenter.dropView();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeView();
    }

    @Override
    protected void onPause() {
        presenter.pauseView();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Each radio button reports both checking and unchecking, so acting only when b is
            // true means a switch from rb_1 to rb_2 reloads once, not twice.
            if (b){
                int id=compoundButton.getId();
                if (id==R.id.rb_1){
                    // Type 0 lists every book, and type 1 lists only the user's own.
                    presenter.setType(0);
                }else if (id==R.id.rb_2){
                    presenter.setType(1);
                }
            }
        }
    };

    @Override
    public void showData(List<Book> list) {
        adapter.setData(list);
    }

    @Override
    public void onClick(View v) {
        if (v==binding.ivBack){
            onBackPressed();
        }
    }
}
