/*
 * Stand-in for XPopup BasePopupView (not served). A full-screen shade laid over the activity's
 * decor view; show() posts the attaching to the main thread, as the library does, so settings made
 * right after show() still reach onCreate: there the subclass's layout (getImplLayoutId) is
 * inflated into its container on first show and onCreate runs once. dismiss() takes it off again
 * (or drops a show still pending); back and outside touches follow the popup's options.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable attachTask = this::attach;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The container the subclass's layout goes into. */
    protected abstract ViewGroup getPopupContainer();

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContainer(), 300);
    }

    public View getPopupImplView() {
        return getPopupContainer().getChildCount() > 0 ? getPopupContainer().getChildAt(0) : null;
    }

    public BasePopupView show() {
        if (findActivity(getContext()) == null || showing) return this;
        showing = true;
        handler.post(attachTask);
        return this;
    }

    private void attach() {
        Activity activity = findActivity(getContext());
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContainer(), false);
                ViewGroup.LayoutParams lp = impl.getLayoutParams();
                if (getPopupWidth() > 0) lp.width = getPopupWidth();
                if (getPopupHeight() > 0) lp.height = getPopupHeight();
                getPopupContainer().addView(impl, lp);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.hasShadowBg) setBackgroundColor(0x7F000000);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        if (popupInfo.isRequestFocus) requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    /** Called once the popup is shown; subclasses start what runs while it is up. */
    protected void onShow() {
    }

    /** Called once the popup is dismissed; subclasses stop what they started in onShow. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        handler.removeCallbacks(attachTask);
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public void destroy() {
        handler.removeCallbacks(attachTask);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        showing = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)
                    && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the shade fell outside the popup's content.
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
