/*
 * Shows the stored words whose select flag is 1, the starred words. The list is loaded from the
 * hosting Cet6Activity's static DAO session and refilled in place by onFragment when the page is
 * selected. Row taps speak the word through the host activity, and star taps do nothing on this
 * page.
 */
package com.tortator.words.fragment;

import android.os.Bundle;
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
import com.tortator.words.db.DaoSession;
import com.tortator.words.ui.Cet6Activity;

import java.util.ArrayList;
import java.util.List;

public class Cet6Fragment3 extends Fragment implements View.OnClickListener {
    private static final String ARG_SHOW_TEXT = "text";

    private String mContentText;

    private String cad_url;
    private RecyclerView recyclerView;
    private ArrayList<Cet6bean> data = new ArrayList<>();
    private List<Cet6bean> collects = new ArrayList<>();

    private Cet6Adapter adapter;


    /**
     * The text is stored under ARG_SHOW_TEXT and read back into mContentText in onCreate.
     */
    public static Cet6Fragment3 newInstance(String text){
        Cet6Fragment3 fragment = new Cet6Fragment3();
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
        View view = inflater.inflate(R.layout.module_english_words_fragment, container, false);
        initData();
        initView(view);
        return view;
    }

        private void initData() {
          // The list is cleared in place so the adapter created in initView keeps showing this
          // same list after each reload.
          data.clear();
            DaoSession daoSession = Cet6Activity.getDaoSession();
            Cet6beanDao collectionDao = daoSession.getCet6beanDao();
            List<Cet6bean> cet6beans = collectionDao.loadAll();
            collects=cet6beans;
            if(cet6beans!=null&&cet6beans.size()>0){
                for(int i=0;i<collects.size();i++) {
                    // Only starred rows pass, in loadAll order; an empty store or no starred rows
                    // leaves the list empty.
                    if (collects.get(i).getSelect()==1){
                        data.add(collects.get(i));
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
                    int learn = data.get(pos).getLearn();
                    goActivity(pos);
                }

                // Star taps are ignored here, so this list changes only when onFragment reloads
                // it.
                @Override
                public void play(int pos) {

                }
            });
    }

    /**
     * The cast requires a Cet6Activity host, or the tap throws ClassCastException.
     */
    private void goActivity(int pos) {
       ((Cet6Activity) getActivity()).speek(data.get(pos).getWords());
    }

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

    /**
     * The page change listener calls this on selection. When called before the view exists,
     * adapter is null and only data is refilled.
     */
    public void onFragment() {
       initData();
       if (adapter!=null){
           adapter.notifyDataSetChanged();
       }
    }
}
