/*
 * Static helpers only. draw renders a page view into a new bitmap with a white background. save
 * writes such a bitmap as a PNG into the app's external pictures folder and reports the result
 * with a toast.
 */
package com.sw.chinesewriteboard.copybook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a copybook page to a picture, and saves the picture into the app's pictures folder.
 */
final class CopybookSaver {
    private CopybookSaver() {
    }

    /** The page at its own size, on white. */
    static Bitmap draw(View page) {
        // Width and height come from the layout params, so they must be exact pixel sizes.
        // MATCH_PARENT and WRAP_CONTENT are negative, and createBitmap rejects them.
        int width = page.getLayoutParams().width;
        int height = page.getLayoutParams().height;
        page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        float alpha = page.getAlpha();
        // The page is kept at alpha 0 on screen, so it is drawn at 1 and its alpha is restored
        // afterwards.
        page.setAlpha(1);
        page.draw(canvas);
        page.setAlpha(alpha);
        return bitmap;
    }

    /** Writes the picture as a PNG and says where it went; null until a page is drawn. */
    static File save(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(activity, "字帖还没有生成", Toast.LENGTH_SHORT).show();
            return null;
        }
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "copybook_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument is ignored for PNG, which is lossless. The stream closes
            // whether or not writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        Toast.makeText(activity, "已保存到 " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        return file;
    }
}
