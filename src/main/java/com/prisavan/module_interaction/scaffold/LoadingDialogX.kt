/*
 * Shows a centered loading popup with an animated GIF and an optional tip text. dismiss is
 * rerouted into a 500 ms delayed close posted on a main-looper Handler. show clears every pending
 * delayed close, so a quick re-show is not shut by an earlier dismiss. showSeconds starts a
 * CountDownTimer before showing, and when the timer finishes the popup closes through the same
 * delayed dismiss. setContent can be called before onCreate, in which case the stored text is
 * applied when the views are created.
 */
package com.prisavan.module_interaction.scaffold

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class LoadingDialogX(context: Context) : CenterPopupView(context) {
    private var ll_loading: LinearLayout? = null
    private var textView: TextView? = null
    private var content: String = ""
    private var timer: CountDownTimer? = null
    /**
     * Every dismissAfter call shares this handler, so show can cancel all pending closes at once.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    //倒计时秒数
    var seconds = 30

    override fun getImplLayoutId(): Int {
        return R.layout.loading_dialog
    }

    override fun onCreate() {
        super.onCreate()
        ll_loading = findViewById(R.id.ll_loading)
        textView = findViewById(R.id.tip_str)


        // Both branches set the same minimum size; only the text and its visibility differ.
        if (TextUtils.isEmpty(content)) {
            textView?.setText("")
            textView?.setVisibility(View.GONE)
            ll_loading?.setMinimumWidth(CalendarUtil.dipToPx(context, 240f))
            ll_loading?.setMinimumHeight(CalendarUtil.dipToPx(context, 93f))
        } else {
            textView?.setText(content)
            textView?.setVisibility(View.VISIBLE)
            ll_loading?.setMinimumWidth(CalendarUtil.dipToPx(context, 240f))
            ll_loading?.setMinimumHeight(CalendarUtil.dipToPx(context, 93f))
        }


        // Glide caches the GIF resource with DiskCacheStrategy.ALL before loading it into the
        // image view.
        Glide.with(context).asGif().load(R.drawable.loading_dialog).diskCacheStrategy(DiskCacheStrategy.ALL).into(findViewById<ImageView>(R.id.img_gif))
    }


    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun show(): BasePopupView {
        // Passing null removes every pending callback on this handler, including delayed
        // dismisses.
        dismissHandler.removeCallbacksAndMessages(null)
        return super.show()
    }

    fun showSeconds(num: Int) {
        seconds = num;
        // The timeout starts before the popup is shown.
        countDownTimer();//倒计时
        show()
    }

    /***
     * 延迟500毫秒关闭
     */
    override fun dismiss() {
        // Every dismiss, including the one from the timer's onFinish, waits 500 ms; call
        // dismissNow to close at once.
        dismissAfter(500)
    }

    /***
     * 间隔时间后再消失
     */
    public fun dismissAfter(millis: Long) {
        // Each call posts on a shared main-thread Handler. Pending dismissals are cancelled when
        // the popup is shown again.
        timer?.cancel()
        timer = null
        // This calls the base dismiss directly; calling this class's override instead would post
        // another delayed dismiss each time.
        dismissHandler.postDelayed(Runnable { super@LoadingDialogX.dismiss() }, millis)
    }

    /***
     * 立刻消失
     */
    public fun dismissNow() {
        // Cancelling the timer first stops onFinish from closing the popup again later.
        timer?.cancel()
        timer = null
        super.dismiss()
    }

    override fun isShow(): Boolean {
        return super.isShow()
    }

    fun setContent(content: String) {
        this.content = content
        // Before onCreate, textView is null, so only content is stored here and onCreate applies
        // it.
        textView?.setText(this.content)
        if (TextUtils.isEmpty(this.content)) {
            textView?.setVisibility(View.GONE)
        } else {
            textView?.setVisibility(View.VISIBLE)
        }

    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }


    fun countDownTimer() {
        if (timer != null) timer?.cancel()

        //milliseconds 毫秒
        val millis = (seconds + 1) * 1000L
        // The timer runs for seconds + 1 seconds, ticking each second; for example, seconds = 5
        // gives 6000 ms.
        timer = object : CountDownTimer(millis, 1000) { //1000毫秒刷新一次
            override fun onTick(millisUntilFinished: Long) {
                //millisUntilFinished  millisUntilFinished / 1000 ：秒
                if (0 == seconds) {
                    // The field counts down once per tick and wraps back to 30 at 0. The timer's
                    // length was fixed at creation, so this count does not change it.
                    seconds = 30
                } else {
                    Log.e("LoadingDialogX", "倒计时：" + seconds)
                    seconds--
                }
            }

            override fun onFinish() {
                Log.e("LoadingDialogX", "倒计时结束了：超时关闭")
                // onFinish closes the popup only while timer is still set; dismissAfter and
                // dismissNow clear it.
                if (null != timer) {
                    this@LoadingDialogX.dismiss()
                }

            }

        }.start()
    }


}
