/*
 * Shows a bottom popup holding a text field for a bullet comment. The field is prefilled with the
 * value passed to the constructor and limited by a ByteSizeInputFilter built with 43. The confirm
 * button hands the field's current text to aiDiyCallback.onSuccess and then dismisses the popup,
 * while the cancel icon only dismisses it. Each button reacts only to the first click in any
 * one-second window. Views are looked up in onCreate, so setEdittext and getEdittext only reach
 * the field after the popup has been created.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments.dialog;

import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.ai.AiDiyCallback;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.prisavan.module_service.util.ByteSizeInputFilter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.animator.PopupAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BulletTextBottomPopup extends BottomEdgePopupView {


    private FragmentActivity activity;
    private Context mContext;
    EditText voice_output_text;

    private String editValue;

    private AiDiyCallback aiDiyCallback;

    List<InputFilter> inputFilterList = new ArrayList<>();

    /**
     * Leaves activity, initial text and callback null. The confirm button calls the callback and
     * the keyboard helpers use activity, so those paths need the four-argument constructor.
     */
    public BulletTextBottomPopup(Context context) {
        super(context);
    }

    /**
     * Stores the initial text and callback for onCreate, and stores the activity for keyboard
     * lookups.
     */
    public BulletTextBottomPopup(FragmentActivity activity, Context context, String editValueset, AiDiyCallback aiDiyCallbackset) {
        super(context);
        this.activity = activity;
        this.mContext = context;
        this.editValue = editValueset;
        this.aiDiyCallback = aiDiyCallbackset;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bullet_edit;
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
    protected void onCreate() {
        super.onCreate();
        // The filter list is converted to an array because setFilters takes an array and replaces
        // any filters the view already had.
        inputFilterList.add(new ByteSizeInputFilter(43));
        InputFilter[] buffer = new InputFilter[inputFilterList.size()];
        InputFilter[] filters = inputFilterList.toArray(buffer);
        voice_output_text = findViewById(R.id.voice_output_text);
        voice_output_text.setFilters(filters);

        // The initial text is set after the filters are installed.
        voice_output_text.setText(editValue);
        ImageView iv_cancel = findViewById(R.id.iv_cancel);
        Button button_generate = findViewById(R.id.button_generate);
        voice_output_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String voice_input_text_value = s.toString().trim();
            }
        });

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap sends the text to the callback only once.
        RxView.clicks(button_generate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The untrimmed field text is sent to the callback and then the popup is dismissed.
            aiDiyCallback.onSuccess(voice_output_text.getText().toString());
            dismiss();
        });
        // Cancelling dismisses without calling the callback.
        RxView.clicks(iv_cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dismiss();
        });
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
     * Before onCreate the field does not exist yet, so this call does nothing.
     */
    public void setEdittext(String edittexval) {
        if (voice_output_text != null) {
            voice_output_text.setText(edittexval);
        }

    }

    /**
     * Returns the empty string until onCreate has found the field.
     */
    public String getEdittext() {
        String edittexval = "";
        if (voice_output_text != null) {
            edittexval = voice_output_text.getText().toString();
        }
        return edittexval;
    }

    long finalprogress = -1;

    //隐藏键盘
    private void closeKeyboard(View view) {
        // The service is looked up through activity, which is only set by the four-argument
        // constructor.
        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            // The view requests focus before the window token is used to hide the keyboard.
            view.requestFocus();
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void dismissKeyboard(IBinder token) {
        // The activity check lets this be called on a popup built with the one-argument
        // constructor without doing anything.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, 0);
        }
    }
}
