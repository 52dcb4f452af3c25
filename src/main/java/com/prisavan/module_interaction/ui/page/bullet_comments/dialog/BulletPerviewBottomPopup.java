/*
 * Shows a bottom popup that previews a bullet comment style, bound to BulletCommentsViewModel.
 * onCreate binds the layout, gives one adapter to two lists and, in scroll mode, starts a preview.
 * On a rectangular screen that preview is a container slid with an ObjectAnimator; otherwise it is
 * a SimpleScrollTextView. The generate and cancel buttons both dismiss, and generate first
 * notifies the AI callback. The slide animator is kept in a field so onShow can start it and
 * onDismiss can cancel it.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.DialogBulletPerviewBinding;
import com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel;
import com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem;
import com.prisavan.module_interaction.ui.page.bullet_comments.SimpleScrollTextView;
import com.prisavan.module_interaction.ui.page.customize.ai.AiDiyCallback;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.animator.PopupAnimator;

import java.util.concurrent.TimeUnit;

public class BulletPerviewBottomPopup extends BottomEdgePopupView {

    /**
     * These fields are set only by the four-argument constructor, and onCreate reads them.
     */
    private Context mContext;
    private FragmentActivity activity;
    private DialogBulletPerviewBinding binding;
    private BulletCommentsViewModel model;
    private AiDiyCallback aiDiyCallback;

    public BulletPopupAdapter bulletPopupAdapter ;

    /**
     * Set inside the posted runnable in onCreate, so it stays null until that runnable has run.
     */
    private ObjectAnimator fangAnimator;

    public BulletPerviewBottomPopup(Context context) {
        super(context);
    }

    public BulletPerviewBottomPopup(FragmentActivity mActivity, Context context, BulletCommentsViewModel model, AiDiyCallback aiDiyCallback) {
        super(context);
        this.activity = mActivity;
        this.mContext = context;
        this.model = model;
        this.aiDiyCallback = aiDiyCallback;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bullet_perview;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding wraps the inflated implementation layout from getImplLayoutId.
        binding = DialogBulletPerviewBinding.bind(getPopupImplView());
        binding.setVm(model);
        // A lifecycle owner is attached only when an activity was passed in.
        if (activity != null){
            binding.setLifecycleOwner(activity);
        }
        // 设置适配器
        bulletPopupAdapter = new BulletPopupAdapter(model.dataList.getValue());
        binding.recyclerView3.setAdapter(bulletPopupAdapter);
        binding.recyclerView4.setAdapter(bulletPopupAdapter);
        bulletPopupAdapter.setBulletAdapter(model.dataList.getValue());
        bulletPopupAdapter.setScrollType(binding.getVm().selectScrollItem.get());
        bulletPopupAdapter.notifyDataSetChanged();

        final ImageView cancelView = findViewById(R.id.iv_cancel);
        final Button generateBtn = findViewById(R.id.button_generate);

        final RelativeLayout rl_bullet_big_text_round = findViewById(R.id.rl_bullet_big_text_round);
        final RelativeLayout rl_bullet_big_text_fang = findViewById(R.id.rl_bullet_big_text_fang);

        SimpleScrollTextView scrollTextView_round = findViewById(R.id.scrollTextView_round);


        if (model.selectScrollItem.get() == BulletStyleItem.scroll_scroll){
            if (model.isRectangularScreen.get()){
                // Posted so it runs after layout, when getWidth() returns the measured width used
                // for the travel range.
                rl_bullet_big_text_fang.post(()->{

                    // 停止之前的动画并重置位置
                    rl_bullet_big_text_fang.clearAnimation();
                    // Example: width 400 slides from 520 to -520 over 5000 ms, repeating forever.
                    rl_bullet_big_text_fang.setTranslationX(rl_bullet_big_text_fang.getWidth() * 1.3f);

                    // 创建从右到左的动画
                    ObjectAnimator animator = ObjectAnimator.ofFloat(rl_bullet_big_text_fang, "translationX",
                            rl_bullet_big_text_fang.getWidth() * 1.3f, -rl_bullet_big_text_fang.getWidth() * 1.3f);
                    animator.setDuration(50 * 100); // 50ms * 100 = 5000ms
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    fangAnimator = animator;
                });
            }else{
                // Only style_big_1 keeps the background setting from the layout. Every other style
                // hides it.
                if (model.selectStyleBigItem.get() != BulletStyleItem.style_big_1){
                    scrollTextView_round.setShowBackground(false);
                }
                scrollTextView_round.setText(model.bigStyleText.get());
                // start() is ignored if bigStyleText is empty.
                scrollTextView_round.start();
            }
        }


        // throttleFirst drops further taps for one second after a handled tap, so the callback
        // fires at most once per second.
        RxView.clicks(generateBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> {
                    aiDiyCallback.onSuccess("");
                    dismiss();
                });

        RxView.clicks(cancelView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> {
                    dismiss();
                });

    }

    @Override
    protected void onShow() {
        super.onShow();
        // isStarted avoids restarting an animator that the posted runnable has already started.
        if (fangAnimator != null && !fangAnimator.isStarted()) {
            fangAnimator.start();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (fangAnimator != null) {
            fangAnimator.cancel();
        }
    }
}
