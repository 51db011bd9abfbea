/*
 * Shows one image file whose path arrives through start() and offers back and delete actions.
 * start() stores the path under the "image_path" extra and onCreate reads it back into imagePath;
 * the delete handler relies on that field, which already holds the path when a click arrives
 * because clicks are only delivered after onCreate returns.
 */
package com.sw.chinesewriteboard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sw.chinesewriteboard.R;

import java.io.File;

public class DetailActivity extends AppCompatActivity {
    private ImageView ivResult;
    private String imagePath;

    public static void start(Context mContext, String imagePath) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        intent.putExtra("image_path", imagePath);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        findViewById(R.id.detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.detial_detele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the file itself from disk, not just from the view; finish() then closes
                // the screen so the deleted image is no longer on display.
                new File(imagePath).delete();
                new ToastUtils().setGravity(Gravity.CENTER,0,0).setMode("light").show("删除成功~");
                finish();
            }
        });

        ivResult = findViewById(R.id.iv_result);
        imagePath = getIntent().getStringExtra("image_path");
        Glide.with(this).load(imagePath).into(ivResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
