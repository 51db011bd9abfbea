/*
 * Lists every MyDanci of the book whose id SpHelper holds as the last book, one row per entry.
 * onCreate only builds the screen. onResume reloads the list each time the screen comes back, so
 * changes to xueTime show up. The query runs on the io scheduler, and the rows reach LineAdapter
 * on the main thread as pairs of word and info. A failed read shows a toast instead.
 */
package com.zaltabex.module_english.page.danci.danci;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.module_english.adapter.LineAdapter;
import com.zaltabex.module_english.data.EnglishDatabase;
import com.zaltabex.module_english.data.SpHelper;
import com.zaltabex.module_english.data.entity.MyDanci;
import com.zaltabex.module_english.databinding.ActivityWordListBinding;
import com.zaltabex.module_english.page.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/** The current book's words with their meanings; the learned ones are marked. */
public class DanciActivity extends BaseActivity {
    private final LineAdapter adapter = new LineAdapter();

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires a
     * new task to start an activity from such a context, for example an Application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DanciActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWordListBinding binding = ActivityWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText("单词本");
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is read on the main thread at each resume and captured by the callable, so the
        // query uses the book chosen at that moment.
        long bookId = new SpHelper(this).getLastBookId();
        Single.fromCallable(() -> EnglishDatabase.getInstance(this).myDanciDao().queryByBook(bookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(words -> {
                    List<Pair<String, String>> rows = new ArrayList<>();
                    for (MyDanci word : words) {
                        // Any xueTime above zero puts a check mark and a space before the word:
                        // xueTime 0 gives "apple", while a positive value gives "✓ apple". The
                        // second value of the pair is the entry's info.
                        rows.add(new Pair<>((word.xueTime > 0 ? "✓ " : "") + word.word, word.info));
                    }
                    adapter.setList(rows);
                }, error -> showMessage("单词读取失败"));
    }
}
