/*
 * Shows a dialog with a group of color radio buttons and writes the picked color into a MyColor
 * supplied by the caller. Each constructor calls initial, which inflates the layout and wires the
 * check listener; setMyColor and setHandler must both be called before the user picks a color,
 * since the listener uses both. After a pick it sends message 2 to the handler and closes itself.
 */
package com.sw.chinesewriteboard.model.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.widget.RadioGroup;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.model.MyColor;

public class ColorSelectDialog extends Dialog {

    private RadioGroup mColorRadioGroup;
    private MyColor mColor;
    private Handler mHandler;

    public ColorSelectDialog(Context context) {
        super(context);
        initial();
    }

    public ColorSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        initial();
    }

    protected ColorSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initial();
    }

    public void initial(){
        setContentView(R.layout.layout_select_color);
        mColorRadioGroup = (RadioGroup) findViewById(R.id.radioGroup_color);
        mColorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButton_red){
                    mColor.setColor(Color.RED);
                }else if (checkedId == R.id.radioButton_gray){
                    mColor.setColor(Color.GRAY);
                }else if (checkedId == R.id.radioButton_black){
                    mColor.setColor(Color.BLACK);
                }else if (checkedId == R.id.radioButton_transparent){
                    mColor.setColor(Color.TRANSPARENT);
                }
                mHandler.sendEmptyMessage(2);
                dismiss();
            }
        });
    }

    /**
     * Returns this so it can be chained with setMyColor.
     */
    public ColorSelectDialog setHandler(Handler mHandler){
        this.mHandler = mHandler;
        return this;
    }

    public ColorSelectDialog setMyColor(MyColor mColor){
        this.mColor = mColor;
        return this;
    }
}
