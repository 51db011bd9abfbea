/*
 * Lists the non-empty files of the app's external Pictures folder in a two-column grid, with a
 * back button. The list is rebuilt on every onResume, so it reflects files added or removed while
 * another screen was in front.
 */
package com.sw.chinesewriteboard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.adapter.FileListAdapter;
import com.sw.chinesewriteboard.databinding.ActivityListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListActivity extends AppCompatActivity {
    ActivityListBinding binding;
    private List<File> mData = new ArrayList<>();
    private FileListAdapter fileListAdapter;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter gets mData, which updatePictureList later clears and refills in place
        // instead of replacing.
        fileListAdapter = new FileListAdapter(R.layout.mine_photot_item, mData);
        GridLayoutManager manager = new GridLayoutManager(ListActivity.this, 2);
        binding.listRv.setAdapter(fileListAdapter);
        binding.listRv.setLayoutManager(manager);
        binding.detailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePictureList();
        // Notifies even when the folder yielded nothing, a case updatePictureList skips, so the
        // grid is emptied once its last file has been removed.
        fileListAdapter.notifyDataSetChanged();
    }

    private void updatePictureList() {
        mData.clear();
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File image : files) {
                // Files of length 0 are left out of the grid.
                if (image.exists() && image.length() > 0) {
                    mData.add(image);
                }
            }

            if (mData.size() > 0) {
                fileListAdapter.notifyDataSetChanged();
            }
        }
    }
}
