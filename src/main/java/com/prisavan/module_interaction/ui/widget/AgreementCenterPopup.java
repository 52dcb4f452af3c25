/*
 * Shows the privacy agreement in a centred popup and reports whether the user agreed or cancelled.
 * When the popup is created, it wires the agree and cancel buttons and sets up an embedded
 * WebView. The WebView ignores multi-finger gestures and turns on built-in zoom with the on-screen
 * zoom buttons hidden. It then loads the privacy URL supplied by the server environment. Each
 * button calls the matching callback method and then dismisses the popup, so the popup reports
 * exactly one result per button press.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.popup_dialog.ResultCallback;
import com.prisavan.module_service.app.Environment;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 中心弹窗视图 协议弹窗
 */
public class AgreementCenterPopup extends CenterPopupView {
    private int selectMode = 0;//区分模式
    /**
     * This callback receives the agree or cancel result. It is used without a null check, so it
     * must be non-null when either button is pressed.
     */
    private ResultCallback callback;
    long finalprogress = -1;
    public AgreementCenterPopup(Context context, ResultCallback callback) {
        super(context);
        this.callback = callback;
    }

    //返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        // The layout must contain btn_agree, btn_cancel and webview, because they are looked up
        // and used without null checks.
        return R.layout.dialog_agreement;
    }

    //执行初始化操作，比如：findView、设置点击、或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();
        MaterialButton btn_agree = (MaterialButton) findViewById(R.id.btn_agree);
        MaterialButton btn_cancel = (MaterialButton) findViewById(R.id.btn_cancel);
        WebView webView = (WebView) findViewById(R.id.webview);
        //在webview内加载页面
        webView.setWebViewClient(new WebViewClient());
        //滚动条覆盖在内容内部
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        //设置当有多个手指触摸的时就禁止webview的滑动,当只有一个手指触摸的时候就允许webview滑动
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            //多个手指触摸webview时消费事件,禁止webview本身的滑动
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming events with two or more pointers stops the WebView from handling pinch
                // and multi-finger drags, while single-finger scrolling still goes through.
                if (motionEvent.getPointerCount() > 1) {
                    return true;
                }else{
                    return false;
                }
            }
        });
        //设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            // The zoom settings are applied again on every progress update rather than once, which
            // has the same effect each time.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //启用内置缩放
                view.getSettings().setBuiltInZoomControls(true);
                //隐藏页面缩放控制 (+ / -)
                view.getSettings().setDisplayZoomControls(false);
            }

        });
        // The page is requested only after the clients and touch handling are in place, so the
        // first load already uses them.
        webView.loadUrl(Environment.server().privacyUrl());

        //btn_agree点击事件
        btn_agree.setOnClickListener(v ->{
            //btn_agree点击逻辑
            callback.onSuccess();
            // The callback runs before dismiss, so the result is delivered even if the dismissal
            // triggers further work.
            dismiss();
        });
        //btn_cancel点击事件
        btn_cancel.setOnClickListener(v ->{
            callback.onCancel();
            // Cancel follows the same order as agree: report the result first, then close.
            dismiss();
        });

    }

     //设置最大宽度，看需要而定
    @Override
    protected int getMaxWidth() {
        // Defers to the base class limit and is kept as a place to change it.
        return super.getMaxWidth();
    }

    //设置最大高度，看需要而定
    @Override
    protected int getMaxHeight() {
        // Defers to the base class limit.
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    //设置自定义动画器，看需要而定
    @Override
    protected PopupAnimator getPopupAnimator() {
        // Defers to the base class animator.
        return super.getPopupAnimator();
    }
}
