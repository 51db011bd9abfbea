/*
 * Shows the word-study home screen. The fragment passes lifecycle events to a
 * DanciFragmentPresenter, which loads the check-in count, current book, today's and remaining
 * plans and learned-word count, then returns them through the show methods. It also embeds a video
 * list in fm_yyjx and sends taps to the plan, book, study and review screens. The hasJihua flag,
 * set when today's plan is shown, decides whether the study button opens the study screen or the
 * plan screen.
 */
package com.zaltabex.module_english.page.danci;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.module_english.R;
import com.zaltabex.module_english.data.entity.Book;
import com.zaltabex.module_english.data.entity.Jihua;
import com.zaltabex.module_english.databinding.FragmentDanciBinding;
import com.zaltabex.module_english.page.BaseFragment;
import com.zaltabex.module_english.page.bei.BeiActivity;
import com.zaltabex.module_english.page.book.BookActivity;
import com.zaltabex.module_english.page.danci.danci.DanciActivity;
import com.zaltabex.module_english.page.jihua.JihuaActivity;
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListActivity;
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListFragment;

import java.util.List;

public class DanciFragment extends BaseFragment implements DanciFragmentContract.View,
        View.OnClickListener {

    /// 日志TAG
    private static final String TAG = "DanciFragment";

    /// 视图绑定类
    private FragmentDanciBinding binding;
    /// MVP模式P层
    private DanciFragmentContract.Presenter presenter;

    /// 是否有计划，没有则跳转到计划列表，有则跳转到背单词
    private boolean hasJihua;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDanciBinding.inflate(inflater);
        // The presenter is bound here, but loading starts from onResume, after the binding has
        // been inflated.
        presenter = new DanciFragmentPresenter(getActivity());
        presenter.takeView(this,getArguments());

        binding.tvMoreVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same id string as the embedded list below.
                FirstStyleVideoListActivity.start(requireContext(), "英语教学","134");
            }
        });
        // 开启事务
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        // 初始化Fragment并添加到Fragment管理类中
        Fragment mFragment1 = new FirstStyleVideoListFragment("134");
        // Because this is a replace and not an add, a recreated view does not stack a second list
        // in the container.
        mTransaction.replace(R.id.fm_yyjx, mFragment1);
        // 提交事务
        mTransaction.commit();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the binding is cleared. Its late database callbacks
        // check for a null view, so they stop calling show methods that would touch the cleared
        // binding.
        presenter.dropView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads all data, so counts refresh after the user returns from the plan,
        // book or study screens.
        presenter.resumeView();
    }

    @Override
    public void onPause() {
        presenter.pauseView();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void showDakaCount(int count) {
        binding.tvDakaCount.setText(String.valueOf(count));
    }

    @Override
    public void showBook(Book book) {
        binding.tvBookName.setText(book.name);
        binding.tvLearnCount.setText(book.watched + "人学习");
        // Shown as learned over total: 30 learned of 120 words displays 30/120.
        binding.tvBookCount.setText(book.yixueCount + "/" +book.count );
    }

    @Override
    public void showTodayJihua(Jihua jihua) {
        if (jihua == null) {
            // With no plan, the study button sends the user to the plan screen instead.
            hasJihua = false;
            binding.tvJinriCount.setText("暂无计划");
        } else {
            hasJihua = true;
            binding.tvJinriCount.setText(jihua.count + "");
        }
    }

    @Override
    public void showShengyuJihua(List<Jihua> jihuas) {
        if (jihuas == null) {
            binding.tvShengyuDay.setText("暂无计划");
            binding.tvShengyuCount.setText("暂无计划");
        } else {
            // Days left is the number of remaining plans, and words left is the sum of their
            // counts. Plans of 11, 11 and 12 words display 3 and 34.
            binding.tvShengyuDay.setText(jihuas.size() + "");

            int sum = 0;
            for (int i = 0; i < jihuas.size(); i++) {
                sum = sum + jihuas.get(i).count;
            }

            binding.tvShengyuCount.setText(sum + "");
        }
    }

    @Override
    public void showYixueCount(int count) {
        binding.tvFuxiCount.setText(count + "词");
    }

    private void initClick() {
        binding.tvJihua.setOnClickListener(this);
        binding.ivHuanshu.setOnClickListener(this);
        binding.tvXuexi.setOnClickListener(this);
        binding.layoutFuxi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared with each bound view to pick the target screen.
        if (binding.tvJihua.equals(v)) {
            startActivity(new Intent(getActivity(), JihuaActivity.class));

        } else if (binding.ivHuanshu.equals(v)) {
            startActivity(new Intent(getActivity(), BookActivity.class));

        } else if (binding.tvXuexi.equals(v)) {

            // 判断是否可以使用功能
            if (PublicFunction.checkCanUsedByPosition(2, true)) {
                // Study opens only when the position-2 check passes. hasJihua stays false until
                // the presenter reports today's plan, so a tap before loading finishes goes to the
                // plan screen.
                if (hasJihua) {
                    startActivity(new Intent(getActivity(), BeiActivity.class));
                } else {
                    ToastUtils.showShort("请创建背单词计划");
                    startActivity(new Intent(getActivity(), JihuaActivity.class));
                }
            }

        } else if (binding.layoutFuxi.equals(v)) {
            startActivity(new Intent(getActivity(), DanciActivity.class));

        }
    }

    public interface OnMoreVideoClickListener{
        void onClick();
    }
}
