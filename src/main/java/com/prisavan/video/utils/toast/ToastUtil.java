/*
 * Static helpers that show a short or long toast for a string resource or text. Each one drops the
 * request when the context is missing, and the text overloads also drop it when the text is empty.
 */
package com.prisavan.video.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.prisavan.video.utils.thread.UIThreadUtil;

/**
 * 吐司类
 */
public class ToastUtil {

    /**
     * 显示吐司
     */
    public static void show(Context context,int strId){
        // With no context there is nothing to build the toast from, so the call quietly does
        // nothing.
        if(context == null){
            return;
        }
        // The toast is built and shown inside the lambda given to UIThreadUtil.runOnUiThread, so
        // it runs wherever that helper runs it.
        UIThreadUtil.runOnUiThread(()-> Toast.makeText(context,strId,Toast.LENGTH_SHORT).show());
    }

    public static void show(Context context,CharSequence message){
        // Null and zero-length text are both treated as nothing to show.
        if(context == null || TextUtils.isEmpty(message)){
            return;
        }
        UIThreadUtil.runOnUiThread(()-> Toast.makeText(context,message,Toast.LENGTH_SHORT).show());
    }

    public static void longShow(Context context,CharSequence message){
        if(context == null || TextUtils.isEmpty(message)){
            return;
        }
        UIThreadUtil.runOnUiThread(()-> Toast.makeText(context,message,Toast.LENGTH_LONG).show());
    }

}
