/*
 * Edits a single value, either a contact name or a phone number, and returns it to the caller. The
 * mode comes from the BUNDLE_KEY_SOS_TYPE extra and defaults to name. Name mode prefills the field
 * from a "name" extra, limits input with MaxBytesInputFilter(40) and greys the Done text while the
 * field is empty. Phone mode only sets the hint and title. In both modes the field takes focus and
 * shows the keyboard once attached, and Done returns the trimmed text under BUNDLE_KEY_SOS_VALUE
 * with RESULT_OK.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MaxBytesInputFilter;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneEditBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * 输入名字或电话
 */
public class SingleInputActivity extends MyBaseActivity<BMAC<ActivitySosTelephoneEditBinding, SosTelephoneViewModel>> {
    /**
     * The request codes are used by SosTelephoneActivity to start this screen and to match the
     * result in its onActivityResult.
     */
    public static final int REQUEST_CODE_NAME = 1388;

    public static final int REQUEST_CODE_PHONE = 1389;
    public static String BUNDLE_KEY_SOS_TYPE = "BUNDLE_KEY_SOS_TYPE";
    public static String BUNDLE_KEY_SOS_VALUE = "BUNDLE_KEY_SOS_VALUE";
    /**
     * These are the type values compared with the int read from the intent, and the Integer is
     * unboxed for the comparison.
     */
    public static Integer BUNDLE_KEY_SOS_NAME = 1;
    public static Integer BUNDLE_KEY_SOS_PHONE = 2;
    private ActivitySosTelephoneEditBinding binding;
    private int type;

    @NonNull
    @Override
    protected BMAC<ActivitySosTelephoneEditBinding, SosTelephoneViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_sos_telephone_edit, null, this, () -> new SosTelephoneViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = getAc().getBinding();
            SosTelephoneViewModel viewModel = getAc().getViewModel();
            binding.appBar.setOnCancelClickListener(v -> finish());
            // A missing extra falls back to name mode.
            this.type = getIntent().getIntExtra(BUNDLE_KEY_SOS_TYPE, BUNDLE_KEY_SOS_NAME);
            if (type == BUNDLE_KEY_SOS_NAME) {//名字
                // SosTelephoneActivity passes no "name" extra, so from that screen this is null,
                // the field starts empty and the hint shows.
                String name = getIntent().getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    binding.edtInput.setHint("");
                } else {
                    binding.edtInput.setHint(R.string.device_ui_module_sos_telephone_edit_name);
                }
                binding.appBar.setTitle(ResourceUtils.getString(R.string.device_ui_module_sos_telephone_edit_name));
                binding.edtInput.setText(name);
                // A null name puts the cursor at position 0.
                binding.edtInput.setSelection(name == null ? 0 : name.length());
                //设置长度
                binding.edtInput.setFilters(new InputFilter[]{new MaxBytesInputFilter(40)});
                binding.edtInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An empty field gives the grey color (CCCCCC) and any text gives the
                        // darker 666666. Done still calls setResultBack, which rejects empty input
                        // itself.
                        if (s.length() == 0) {
                            binding.appBar.binding.editDone.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                        } else {
                            binding.appBar.binding.editDone.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                    }
                });


            } else {
                // Phone mode sets no filter and no input type here, so any text is accepted.
                binding.edtInput.setHint(R.string.device_ui_module_sos_telephone_edit_phone_hint);
                binding.appBar.setTitle(ResourceUtils.getString(R.string.device_ui_module_sos_telephone_edit_phone_hint));
            }

            // Posting to the view's queue defers focus and showSoftInput until the view is
            // attached, because requesting the keyboard earlier may have no effect.
            binding.edtInput.post(() -> {
                // 初始化时输入框自动获取焦点
                binding.edtInput.requestFocus();
                // 弹出输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(binding.edtInput, InputMethodManager.SHOW_IMPLICIT);
                }
            });

            binding.appBar.setOnDoneClickListener(v -> {
                setResultBack();
            });
        } catch (Exception e) {
            // Any setup exception is only printed, which can leave the screen partly configured.
            e.printStackTrace();
        }


    }

    /**
     * Reads the trimmed text and, if it is not empty, returns it to the caller and closes the
     * screen.
     */
    private void setResultBack() {
        String value = binding.edtInput.getText().toString().trim();

        // Whitespace-only input trims to an empty string, so for example "  " keeps the screen
        // open and sets no result.
        if (value.length() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(SingleInputActivity.BUNDLE_KEY_SOS_VALUE, value);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
