/*
 * Shows a centred XPopup tip that closes itself. The caller sets the text through setContent or
 * setContentId, and may call isFail, before the popup is created. onCreate copies these into the
 * layout and at once requests dismissal. The overridden dismiss delays the real close by 1.5
 * seconds.
 */
package com.prisavan.module_interaction.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.prisavan.module_interaction.R
import com.prisavan.module_service.util.ResourceUtils
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView

/**
 * 通用提示自定义对话框
 */
class TipsDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.custom_dialog
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    override fun onCreate() {
        super.onCreate()
        textView = findViewById(R.id.tip_str)
        ivIcon = findViewById(R.id.img)
        // An empty content string leaves the text that the layout already holds.
        val empty: Boolean = TextUtils.isEmpty(content)
        if (!empty) {
            textView.text = content
        }
        // The fail image is set only when isFail was called. Otherwise the layout's icon stays.
        if (isFail) {
            ivIcon.setImageResource(R.drawable.base_dialog_fail)
        }
        // Called at creation, so every popup closes itself about 1.5 seconds after it is built.
        dismiss()
    }

    override fun dismiss() {
        // Each dismiss call, whether from here or from outside, posts its own delayed close of the
        // superclass on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ super@TipsDialog.dismiss() }, 1500)
    }

    private var content: String = ""
    /**
     * Only sets the flag to true. Nothing in the class sets it back to false.
     */
    fun isFail() {
        isFail = true
    }

    fun setContentId(resId: Int) {
        // The string is looked up when this is called, so the lookup happens before onCreate reads
        // content.
        content = ResourceUtils.getString(resId)
    }

    fun setContent(content: String) {
        this.content = content
    }

    private lateinit var textView: TextView
    private lateinit var ivIcon: ImageView
    private var isFail = false
}
