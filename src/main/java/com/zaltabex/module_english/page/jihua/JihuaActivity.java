/*
 * Shows a Jihua list for the book whose id SpHelper holds as the last book, with
 * DanciFragmentPresenter as presenter and this activity as its view. The presenter is given the
 * view in onCreate, refreshed in onResume and released in onDestroy. It calls back through the
 * DanciFragmentContract methods, and of these only showBook and showShengyuJihua change the
 * screen; the other three have empty bodies.
 */
package com.zaltabex.module_english.page.jihua;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.module_english.adapter.LineAdapter;
import com.zaltabex.module_english.data.EnglishDatabase;
import com.zaltabex.module_english.data.SpHelper;
import com.zaltabex.module_english.data.entity.Book;
import com.zaltabex.module_english.data.entity.Jihua;
import com.zaltabex.module_english.databinding.ActivityJihuaBinding;
import com.zaltabex.module_english.page.BaseActivity;
import com.zaltabex.module_english.page.danci.DanciFragmentContract;
import com.zaltabex.module_english.page.danci.DanciFragmentPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/**
 * The current book's study plan, a row a day still to come. A new plan replaces it: the book's
 * plan is dropped and the plan presenter builds it again from today.
 */
public class JihuaActivity extends BaseActivity implements DanciFragmentContract.View {
    private ActivityJihuaBinding binding;
    private DanciFragmentContract.Presenter presenter;
    private final LineAdapter adapter = new LineAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJihuaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        presenter = new DanciFragmentPresenter(this);
        // takeView gets the launching intent's extras, which are null when the activity was
        // started without any.
        presenter.takeView(this, getIntent().getExtras());
        binding.tvNewJihua.setOnClickListener(v -> {
            long bookId = new SpHelper(this).getLastBookId();
            // The delete for the stored book runs on the io scheduler. Only after it completes
            // does resumeView run on the main thread, so the refresh sees the book with its old
            // Jihua rows gone.
            Completable.fromAction(() -> EnglishDatabase.getInstance(this).jihuaDao().delete(bookId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        presenter.resumeView();
                        showMessage("已重新制定计划");
                    });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, always after takeView in
        // onCreate.
        presenter.resumeView();
    }

    @Override
    protected void onDestroy() {
        // dropView runs before the activity's own teardown, so the presenter lets go of this view
        // first.
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    public void showDakaCount(int count) {
    }

    @Override
    public void showBook(Book book) {
        // The title is the book's name followed by a fixed suffix.
        binding.tvTitle.setText(book.name + "的计划");
    }

    @Override
    public void showTodayJihua(Jihua jihua) {
    }

    @Override
    public void showShengyuJihua(List<Jihua> jihuas) {
        // Each row pairs fromTime, formatted as yyyy-MM-dd in the device's default time zone, with
        // the count and a fixed unit suffix; a Jihua with count 20 shows 20 followed by that
        // suffix. The new rows replace the adapter's old list.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<Pair<String, String>> rows = new ArrayList<>();
        for (Jihua jihua : jihuas) {
            rows.add(new Pair<>(day.format(jihua.fromTime), jihua.count + "词"));
        }
        adapter.setList(rows);
    }

    @Override
    public void showYixueCount(int count) {
    }
}
