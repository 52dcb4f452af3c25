/*
 * Lets the user edit one reminder passed in through the launching Intent. The text goes in a field
 * limited to 15 characters with spaces and line breaks stripped, and the hour and minute come from
 * a two-wheel picker. The view model is built from the Intent's reminder, picked times go to
 * changeReminderTime, and the save button calls save. The activity then follows saveState, showing
 * a wait dialog while running and a tip dialog on failure or success, and closing once the success
 * tip is dismissed.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchReminderEditBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;

public class WatchReminderEditActivity extends MyBaseActivity<BMAC<ActivityWatchReminderEditBinding, WatchReminderEditViewModel>> {

    /**
     * The reminder is put as a Serializable extra and read back with getSerializableExtra in
     * newAC, so it must be Serializable for both ends to work.
     */
    public static Intent newIntent(Context context, MyReminder reminder) {
        Intent intent = new Intent(context, WatchReminderEditActivity.class);
        intent.putExtra(BUNDLE_KEY_REMINDER, reminder);
        return intent;
    }

    private static final String BUNDLE_KEY_REMINDER = "reminder";
    private static final List<Integer> hourData = NumberUtils.range(0, 24);
    private static final List<Integer> minuteData = NumberUtils.range(0, 60);

    @Override
    protected BMAC<ActivityWatchReminderEditBinding, WatchReminderEditViewModel> newAC() {
        // The factory reads the reminder from the launching Intent, so the activity has to be
        // started with an Intent carrying that extra, as newIntent builds.
        return new BMAC<>(this, R.layout.activity_watch_reminder_edit, null, this, () -> {
            return new WatchReminderEditViewModel(this.getApplication(), (MyReminder) this.getIntent().getSerializableExtra(BUNDLE_KEY_REMINDER));
        }, BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchReminderEditBinding binding = this.getAc().getBinding();
        WatchReminderEditViewModel viewModel = this.getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> {
            finish();
        });

        setEditTextInputSpace(binding.editView);
        binding.timeView.setOnClickListener(new ThrottledClickListener(view -> {
            DialogConfig.setDialogStyle(2);

            MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_reminder_edit_time);
            // The wheels open at the reminder's current hour and minute; only two data lists are
            // supplied, so the third default is null.
            picker.setDefaultValue(viewModel.reminder.get().hour, viewModel.reminder.get().minute, null);
            picker.setData(new MultiWheelDataProvider(hourData, minuteData));
            picker.setOnLinkagePickedListener((firstData, secondData, thirdData) -> {
                // Only the first two wheel values are used, cast back to the Integers taken from
                // hourData and minuteData.
                viewModel.changeReminderTime((Integer) firstData, (Integer) secondData);
            });
            picker.show();
        }));
        binding.saveButton.setOnClickListener(new ThrottledClickListener((view -> {
            viewModel.save();
        })));

        viewModel.saveState.observe(this, step -> {
            // A null value is the idle state set after a result has been handled.
            if (step == null) {
                return;
            }
            switch (step.step) {
                case running: {
                    // A run marked fast shows no wait dialog.
                    if (!step.isMayFast()) {
                        this.defaultWaitDialog.show();
                    }
                    break;
                }
                case fail: {
                    this.defaultWaitDialog.dismiss();
                    this.defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(step.error))
                            .show();

                    // Clearing the state keeps LiveData from handing the same result again to a
                    // new observer, for example after the activity is recreated, which would
                    // repeat the dialog.
                    viewModel.saveState.setValue(null);
                    break;
                }
                case success: {
                    this.defaultWaitDialog.dismiss();
                    this.defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                // The listener is a Kotlin function type, so it must return Unit.
                                return Unit.INSTANCE;
                            })
                            .show();

                    viewModel.saveState.setValue(null);
                    break;
                }
            }
        });
    }

    private void setEditTextInputSpace(EditText editText) {
        // Returning null keeps the typed text as is; returning a sequence replaces it. Text
        // containing a space, newline or carriage return only loses those characters, e.g. pasting
        // "a b" gives "ab". Otherwise, text of more than 15 characters is shortened.
        InputFilter spaceFilter = (source, sourceStart, sourceEnd, dest, destStart, destEnd) -> {
            int sourceSize = source.subSequence(sourceStart, sourceEnd).toString().length();

            // 只过滤空格换行回车
            if (needFilter(source)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                // Marks the start of the current run of kept characters. Each filtered character
                // closes the run before it, and the tail after the last one is appended once the
                // loop ends.
                int lastStartIndex = sourceStart;
                for (int i = sourceStart; i < sourceEnd; i++) {
                    if (isFilterChar(source.charAt(i))) {
                        if (i != lastStartIndex) {
                            spannableStringBuilder.append(source.subSequence(lastStartIndex, i));
                        }
                        lastStartIndex = i + 1;
                    }
                }

                if (lastStartIndex < sourceEnd) {
                    spannableStringBuilder.append(source.subSequence(lastStartIndex, sourceEnd));
                }

                return spannableStringBuilder;
            } else if (sourceSize > 15) {
                // 截短输入，使其UTF-8字节数不超过15
                int charCount = 0;
                // Drops characters from the end one at a time until the UTF-8 size is at most 15
                // bytes. Example: 20 ASCII characters are 20 bytes, the first fit comes at i = 5,
                // and the first 15 characters are kept.
                for (int i = 0; i < sourceEnd; i++) {
                    String temp = source.subSequence(sourceStart, sourceEnd - i).toString();
                    if (temp.getBytes(StandardCharsets.UTF_8).length <= 15) {
                        charCount = i;
                        break;
                    }
                }
                return source.subSequence(sourceStart, sourceEnd - charCount);
            }
            return null;
        };

        // Runs after spaceFilter and caps the whole field at 15 characters, counting text already
        // present.
        InputFilter lengthFilter = new InputFilter.LengthFilter(15);
        editText.setFilters(new InputFilter[]{spaceFilter, lengthFilter});

        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Done hides the keyboard and consumes the action; other actions return false so the
            // default handling applies.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                return true;

            }
            return false;
        });
    }


    private final char[] filterChars = {' ', '\n', '\r'};

    /**
     * Quick check over the whole source before the per-character scan is done.
     */
    private boolean needFilter(CharSequence string) {
        String str = string.toString();
        for (char filter : filterChars) {
            if (str.indexOf(filter) >= 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isFilterChar(char c) {
        for (char filter : filterChars) {
            if (filter == c) {
                return true;
            }
        }
        return false;
    }
}
