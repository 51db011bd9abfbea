/*
 * Shows every word from the CET6 query in a list, with each word's learned and starred flags
 * restored from stored rows. onCreateView fills data first and then builds the adapter over that
 * same list, so the order of the two calls matters. Taps write flag changes through the DAO from
 * the hosting Cet6Activity's static session, and every row tap has that activity speak the word.
 * The fragment therefore needs a Cet6Activity host whose session exists before the view is
 * created.
 */
package com.tortator.words.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.words.R;
import com.tortator.words.adapter.Cet6Adapter;
import com.tortator.words.bean.Cet6bean;
import com.tortator.words.db.Cet6beanDao;
import com.tortator.words.ui.Cet6Activity;
import com.tortator.words.util.QueryUtils;

import java.util.ArrayList;
import java.util.List;

public class Cet6Fragment1 extends Fragment implements View.OnClickListener {
    private static final String ARG_SHOW_TEXT = "text";
    private String mContentText;
    private String cad_url;
    private RecyclerView recyclerView;
    private ArrayList<Cet6bean> data = new ArrayList<>();
    private List<Cet6bean> collects = new ArrayList<>();
    private Cet6Adapter adapter;
    private Cet6beanDao cet6beanDao;

    /**
     * The text is stored under ARG_SHOW_TEXT so that onCreate can read it back into mContentText.
     * Arguments survive the fragment being re-created.
     */
    public static Cet6Fragment1 newInstance(String text){
        Cet6Fragment1 fragment = new Cet6Fragment1();
        Bundle bd = new Bundle();
        bd.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(bd);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过Bundle获取传递的数据
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run before initView, because the adapter is handed the list object that
        // data refers to at that moment.
        View view = inflater.inflate(R.layout.module_english_words_fragment, container, false);
        initData();
        initView(view);
        return view;
    }

        private void initData() {
          // The field is replaced on the next line, so this clear only empties the previous list
          // object, not the one the new adapter will show.
          data.clear();
          data = QueryUtils.queryCet6(getActivity(),"白天");
            // getDaoSession is static on Cet6Activity; if that session has not been set yet, this
            // line throws NullPointerException.
            cet6beanDao = Cet6Activity.getDaoSession().getCet6beanDao();
            List<Cet6bean> cet6beans = cet6beanDao.loadAll();
            collects=cet6beans;
            // Puts each stored row, with its id and flags, in place of the query row with the
            // same num. Cost is stored rows times queried rows.
            if(cet6beans!=null&&cet6beans.size()>0) {
                for (int j = 0; j < collects.size(); j++) {
                    int num = collects.get(j).getNum();
                    for(int i=0;i<data.size();i++){
                        // Matching is by num only, so duplicates all take the stored row. For
                        // example, a stored row with num 7 replaces query rows at positions 3 and
                        // 9 with the same object, and both rows then share its flags.
                        if(data.get(i).getNum()==num){
                            data.set(i, collects.get(j));
                        }
                    }
                }
            }
        }

        private void initView(View view) {
        recyclerView=view.findViewById(R.id.wordsList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new Cet6Adapter(getActivity(), data);
            recyclerView.setAdapter(adapter);
            adapter.setonItemClickListener(new Cet6Adapter.onItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // The first tap marks the word learned and stores it; later taps only speak
                    // it.
                    if (data.get(pos).getLearn()==0){
                        data.get(pos).setLearn(1);
                        // insertOrReplace writes the row whether or not it was stored before, so
                        // the next initData overlay restores learn 1. Cet6Fragment2's filter also
                        // finds it.
                        cet6beanDao.insertOrReplace(data.get(pos));
                    }
                    // Speaking happens on every tap, learned or not.
                    goActivity(pos);
                }

                @Override
                public void play(int pos) {
                    // The star toggles select and mirrors it in storage, storing on set and, on
                    // clear, deleting the row unless the word is learned, then redraws the list.
                    if (data.get(pos).getSelect()==0){
                        data.get(pos).setSelect(1);
                        cet6beanDao.insertOrReplace(data.get(pos));
                    }else{
                        data.get(pos).setSelect(0);
                        if (data.get(pos).getLearn()==1){
                            cet6beanDao.insertOrReplace(data.get(pos));
                        }else{
                            // The row is removed only when neither flag is set, so a later overlay
                            // finds nothing for it and the query's own row is shown.
                            cet6beanDao.delete(data.get(pos));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * getActivity is cast to Cet6Activity, so hosting this fragment in any other activity throws
     * ClassCastException on the first tap.
     */
    private void goActivity(int pos) {
        ((Cet6Activity) getActivity()).speek(data.get(pos).getWords());
    }
    /**
     * A Handler built with no Looper binds to the thread that creates the fragment. Message what 0
     * redraws the list once the adapter exists, and any other what is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                default:
            }
        }

        @Override
        public void onResume() {
            super.onResume();

        }
}
