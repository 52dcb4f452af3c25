/*
 * Bottom popup that collects a text prompt for AI generation and reports the result through an
 * AiDiyCallback. onCreate binds the layout's views. A focus listener and a text watcher then
 * switch between the ll_voice_before and ll_voice_after panels, and throttled click streams handle
 * the generate button and the close icon. A non-empty prompt goes to onSuccess when the network is
 * available, and the popup then moves from ll_step1 to ll_step2; without a network it goes to
 * error(144). setEdittext and getEdittext only reach the field after onCreate has bound it.
 */
package com.prisavan.module_interaction.ui.page.customize.ai;

import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.widget.VoiceLongClickView;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.animator.PopupAnimator;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class AiDiyBottomPopup extends BottomEdgePopupView {
    private Context mContext;
    private AiDiyCallback aiDiyCallback;
    private FragmentActivity activity;
    LinearLayout ll_voice_before;//录音前
    LinearLayout ll_voice_after;//录音后
    LinearLayout ll_step1;//第一步
    LinearLayout ll_step2;//第二步
    EditText voice_output_text;
    /**
     * When true, the text watcher does not swap panels as text arrives, but it still moves the
     * caret and requests focus.
     */
    private boolean isSpeak = false;
    long finalprogress = -1;

    public AiDiyBottomPopup(Context context) {
        super(context);
    }

    /**
     * activity is used for the tip dialog and the keyboard calls, and mContext for the network
     * check; the one-argument constructor leaves all three fields null.
     */
    public AiDiyBottomPopup(FragmentActivity activity, Context context, AiDiyCallback callback) {
        super(context);
        this.activity = activity;
        this.mContext = context;
        this.aiDiyCallback = callback;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ai;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        VoiceLongClickView recordVoiceBtn = findViewById(R.id.record_voice_btn);
        voice_output_text = findViewById(R.id.voice_output_text);
        ImageView cancleAiIcon = findViewById(R.id.iv_cancel_ai);
        ll_voice_before = findViewById(R.id.ll_voice_before);
        ll_voice_after = findViewById(R.id.ll_voice_after);
        Button generate = findViewById(R.id.button_generate);
        ll_step1 = findViewById(R.id.ll_step1);
        ll_step2 = findViewById(R.id.ll_step2);
        // Focus alone decides the panels here: gaining focus shows ll_voice_after and losing it
        // brings back ll_voice_before, whatever the text holds.
        voice_output_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_voice_before.setVisibility(View.GONE);
                    ll_voice_after.setVisibility(View.VISIBLE);
                } else {
                    ll_voice_before.setVisibility(View.VISIBLE);
                    ll_voice_after.setVisibility(View.GONE);
                }
            }
        });
        voice_output_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only text count as empty, so typing only spaces brings
                // back ll_voice_before.
                String str = s.toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    if (str.length() > 0) {
                        // This branch runs only while the after panel is hidden, for example when
                        // setEdittext fills the field; if the field was not focused, requestFocus
                        // also fires the focus listener, which shows ll_voice_after even when
                        // isSpeak skipped the swap.
                        if (ll_voice_after.getVisibility() != View.VISIBLE) {
                            if (!isSpeak) {
                                ll_voice_before.setVisibility(View.GONE);
                                ll_voice_after.setVisibility(View.VISIBLE);
                            }
                            // The caret goes to the trimmed length, which is the end of the text
                            // only when there are no leading or trailing spaces; for "  hi" it
                            // lands at index 2.
                            voice_output_text.setSelection(str.length());
                            voice_output_text.requestFocus();
                        }
                    }
                }
                if (TextUtils.isEmpty(str)) {
                    ll_voice_before.setVisibility(View.VISIBLE);
                    ll_voice_after.setVisibility(View.GONE);
                }
            }
        });
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap sends one request.
        RxView.clicks(generate)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unuse -> {
                // This check uses the trimmed text, so a whitespace-only prompt counts as empty.
                if (TextUtils.isEmpty(voice_output_text.getText().toString().trim())) {
                    DialogSupport.tipDialog(activity)
                        .resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_WARNING)
                        .setMessageResource(R.string.ai_content_null)
                        .show();
                } else {
                    // The keyboard is hidden through the button's window token before the network
                    // check, so it closes on both branches.
                    dismissKeyboard(generate.getWindowToken());
                    if (NetworkUtil.isNetworkAvailable(mContext)) {
                        closeKeyboard(this);
                        // The untrimmed text is passed on, so surrounding spaces reach the
                        // callback; the step panels switch only on this branch, so without a
                        // network the popup stays on step one.
                        aiDiyCallback.onSuccess(voice_output_text.getText().toString());
                        ll_step1.setVisibility(GONE);
                        ll_step2.setVisibility(VISIBLE);
                        return;
                    } else {
                        // ErrorMessageUtil has no case 144, so looking this code up there gives
                        // the default message.
                        aiDiyCallback.error(144);
                    }
                }
            });
        RxView.clicks(cancleAiIcon)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unuse -> {
            dismiss();
            });

        recordVoiceBtn.setOnCtmLongClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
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
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Before onCreate the field is null and the text is dropped; once the field is bound, setting
     * text fires the text watcher, which may swap panels and focus the field.
     */
    public void setEdittext(String text) {
        if (voice_output_text != null) {
            voice_output_text.setText(text);
        }
    }

    /**
     * Returns the raw, untrimmed text, or an empty string before onCreate has bound the field.
     */
    public String getEdittext() {
        if (voice_output_text != null) {
            return voice_output_text.getText().toString();
        }
        return "";
    }

    private void closeKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //先获取焦点，再隐藏输入法
            editText.requestFocus();
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Does nothing when activity is null, as it is after the one-argument constructor.
     */
    private void dismissKeyboard(IBinder token) {
        if (activity != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(token, 0);
        }
    }
}
