/*
 * Lets the user view and edit a profile (avatar, nickname, gender, birthday, height, weight,
 * region), save it or delete the account. Each field row opens a popup or wheel picker whose
 * listener writes straight into an observable field of UserDataViewModel; the view model turns
 * save and delete into `saveState` and `deleteState`, and observers here map them to wait, tip and
 * navigation dialogs. Height is held in millimetres and weight in grams; the pickers convert to
 * and from cm, ft/in, kg or lb depending on `UnitUtils.isMetric()`. `onCreate` wires every
 * listener first, then calls `loadData`, then fills the region from stored preferences.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityUserDataBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDevicePairActivity;
import com.prisavan.module_interaction.ui.page.bind.GenderPopup;
import com.prisavan.module_interaction.ui.page.bind.PhtotPopup;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.BirthdayWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.MediaUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.RegionJsonUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The view model is created through the factory in `newAC` and reached through `getAc()`, so
 * `onCreate` must run before any click handler uses `viewModel`.
 */
public class UserDataActivity extends MyBaseActivity<BMAC<ActivityUserDataBinding, UserDataViewModel>> {

    /**
     * Extra key for the boolean set by `newIntent`; read once in `onCreate` and absent means
     * false.
     */
    private static final String BUNDLE_KEY_FORCE = "FORCE";
    private UserDataViewModel viewModel;

    /**
     * Metric height wheel in centimetres; the picker shows `height / 10` and writes back the
     * picked value times 10, so the view model keeps millimetres.
     */
    private static final List<Integer> HEIGHT_DATA = NumberUtils.range(60, 245);
    /**
     * Whole-kilogram wheel; the decimal digit comes from the string list, and the two are combined
     * into grams when a value is picked.
     */
    private static final List<Integer> WEIGHT_FIRST_DATA = NumberUtils.range(30, 401);
    private static final List<Integer> WEIGHT_SECOND_DATA = NumberUtils.range(0, 10);

    /**
     * Built once per class load by `heightImperialData`, so every instance shares the same ft/in
     * entries and lookups compare against the same objects.
     */
    private static final List<FtInMm> HEIGHT_IMPERIAL_DATA = heightImperialData();

    /**
     * Whole-pound wheel for imperial weight; paired with the ".0" to ".9" labels for the tenth.
     */
    private static final List<Integer> WEIGHT_FIRST_IMPERIAL_DATA = NumberUtils.range(70, 883);
    private static final List<Integer> WEIGHT_SECOND_IMPERIAL_DATA = NumberUtils.range(0, 10);
    /**
     * Instance lists filled in `onCreate` with ".0" to ".9"; the weight listeners strip the
     * leading dot with `substring(1)` to get the digit back, and defaults are built as "." plus a
     * digit so they match an entry exactly.
     */
    List<String> WEIGHT_SECOND_DATA_STRING = new ArrayList<>();
    List<String> WEIGHT_SECOND_IMPERIAL_DATA_STRING = new ArrayList<>();

    private GenderPopup genderPopup;
    private PhtotPopup photoPopup;


    /**
     * Fixed "yyyy-MM-dd" pattern in English locale, used both to parse the stored birthday for the
     * picker default and to format the picked date, so the two sides stay in one format.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Builds the launch intent; `isForce` is later passed to `loadData` and hides the title.
     */
    public static Intent newIntent(Context context, boolean isForce) {
        Intent intent = new Intent(context, UserDataActivity.class);
        intent.putExtra(BUNDLE_KEY_FORCE, isForce);
        return intent;
    }

    @Override
    protected BMAC<ActivityUserDataBinding, UserDataViewModel> newAC() {
        // Supplies the layout, a factory that makes a UserDataViewModel from the application, and
        // `BR.vm` as the binding variable the layout reads the view model from.
        return new BMAC<>(this, R.layout.activity_user_data, null, this, () -> new UserDataViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUserDataBinding binding = getAc().getBinding();
        viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());

        // Both decimal lists get the same ten labels; they are appended here, so a second
        // `onCreate` on the same instance would add another ten.
        WEIGHT_SECOND_DATA_STRING.addAll(getStringData());
        WEIGHT_SECOND_IMPERIAL_DATA_STRING.addAll(getStringData());

        genderPopup = new GenderPopup(this);
        photoPopup = new PhtotPopup(this);

        // Missing extra reads as false, which leaves the title visible.
        final boolean isForce = getIntent().getBooleanExtra(BUNDLE_KEY_FORCE, false);

        // INVISIBLE rather than GONE keeps the title's space in the app bar layout while hiding
        // it.
        binding.appBar.getTitle().setVisibility(isForce ? View.INVISIBLE : View.VISIBLE);
        binding.appBar.setOnAction0ClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            // Deletion only starts from the positive button of this confirmation dialog; progress
            // and errors arrive later through the `deleteState` observer.
            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setTitleResource(R.string.scaffold_user_data_attention)
                    .setMessageResource(R.string.scaffold_user_data_attention_data)
                    .setNegativeButtonTextResource(R.string.scaffold_user_data_cancel, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.scaffold_user_data_delete, dialog -> {
                        viewModel.deleteAccount();
                        return Unit.INSTANCE;
                    })
                    .show();
        });

        binding.ivUser.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            // Only when the device language is English must the T2 policy be agreed before
            // choosing a photo; otherwise the user is sent to the policy page and the picker is
            // not opened.
            if (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                if (PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T2)) {
                    startActivity(PoliticheActivity.newIntent(this, PoliticheManager.PoliticheType.T2));
                    return;
                }
            }

            // Listener is reset on each click because the popup instance is created once in
            // `onCreate` and reused.
            photoPopup.setListener(new PhtotPopup.OnSelectListener() {
                @Override
                public void onSelect(int index) {
                    // Index 1 takes the camera path, any other index the gallery path.
                    if (index == 1) {
                        //相机
                        NewPermissionUtils.requestForUserInfoCamera(UserDataActivity.this)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    // The background view is shown while the camera is active, and
                                    // each camera callback below hides it again, whether the
                                    // result is a crop, a cancel, an error or a denial.
                                    binding.cameraBackgroundView.setVisibility(View.VISIBLE);
                                    ImagePicker.getInstance().startCamera(UserDataActivity.this, true, new PickCallback() {
                                        @Override
                                        public void onPermissionDenied(@NonNull String[] permissions, @NonNull String tips) {
                                            binding.cameraBackgroundView.setVisibility(View.GONE);
                                            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessage(tips).show();
                                        }

                                        @Override
                                        public void onCropImage(@NonNull Uri imageUri) {
                                            binding.cameraBackgroundView.setVisibility(View.GONE);
                                            // Copying and compressing the cropped image runs on
                                            // the IO scheduler; only the resulting file path is
                                            // stored in `headPortrait`, on the main thread. A
                                            // failure is logged and shown as a tip with the mapped
                                            // error message.
                                            Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(UserDataActivity.this, imageUri))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(file -> viewModel.headPortrait.set(file.getAbsolutePath()),
                                                            error -> {
                                                                Logger.Companion.error(null, error);
                                                                defaultTipDialog.resetMetadata()
                                                                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                                        .setMessageResource(GlobalTaskManager.getErrorMessage(error))
                                                                        .show();
                                                            });
                                        }

                                        @Override
                                        public void onCanceled() {
                                            binding.cameraBackgroundView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onCropError(Exception e) {
                                            binding.cameraBackgroundView.setVisibility(View.GONE);
                                            defaultTipDialog.resetMetadata()
                                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                                                    .show();
                                        }
                                    });
                                }, error -> Logger.Companion.error(null, error));
                    } else {
                        //相册
                        ImagePicker.getInstance().startGallery(UserDataActivity.this, true, new PickCallback() {
                            @Override
                            public void onPermissionDenied(@NonNull String[] permissions, @NonNull String tips) {
                                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessage(tips).show();
                            }

                            @Override
                            public void onCropImage(@NonNull Uri imageUri) {
                                // Same copy, compress and store steps as the camera path; the
                                // avatar field only ever receives a path inside the cache copy,
                                // not the picker's URI.
                                Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(UserDataActivity.this, imageUri))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(file -> viewModel.headPortrait.set(file.getAbsolutePath()),
                                                error -> {
                                                    Logger.Companion.error(null, error);
                                                    defaultTipDialog.resetMetadata()
                                                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                            .setMessageResource(GlobalTaskManager.getErrorMessage(error))
                                                            .show();
                                                });
                            }
                        });
                    }
                }
            });
            // View mode with no dismiss on outside touch, back press or drag means the popup
            // closes only through its own buttons; destroy-on-dismiss is off so the shared popup
            // instance can be shown again.
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .isDestroyOnDismiss(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .asCustom(photoPopup)
                    .show();
        }));

        binding.birthdayView.setOnClickListener(new ThrottledClickListener(v -> {
            // Sets the global dialog style before the picker is built; the same call precedes the
            // height and weight pickers.
            DialogConfig.setDialogStyle(2);
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.scaffold_user_data_birthday);

            try {
                // A null or malformed stored birthday throws here and is only logged, so the
                // picker then opens without a default value.
                Date date = dateFormat.parse(viewModel.birthday.get());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Wheels run day, month, year; the month is Calendar's zero-based value, which the
                // middle formatter shifts by one for display.
                picker.setDefaultValue(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
            picker.setData(new BirthdayWheelDataProvider());
            picker.setOnLinkagePickedListener((firstValue, secondValue, thirdValue) -> {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set takes year, month, day, so the third wheel goes first; the time of
                // day stays at the current time, but only the date part is formatted. Example:
                // wheels 05, index 2, 1990 become "1990-03-05".
                calendar.set((Integer) thirdValue, (Integer) secondValue, (Integer) firstValue);
                viewModel.birthday.set(dateFormat.format(calendar.getTime()));
            });

            // Middle formatter adds 1 so zero-based month index 2 is shown as "03"; day and year
            // are zero-padded to two and four digits.
            picker.getWheelLayout().setFormatter(
                    index -> String.format(Locale.ENGLISH, "%02d", index),
                    index -> String.format(Locale.ENGLISH, "%02d", ((Integer) index) + 1),
                    index -> String.format(Locale.ENGLISH, "%04d", index)
            );
            picker.show();
        }));
        binding.heightView.setOnClickListener(new ThrottledClickListener(v -> {
            DialogConfig.setDialogStyle(2);
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.scaffold_user_data_height);

            if (UnitUtils.isMetric()) {
                // Converts stored millimetres to centimetres by integer division, e.g. 1755 mm
                // shows 175 cm; only the first wheel is used.
                picker.setDefaultValue(viewModel.height.get() / 10, null, null);
                picker.setData(new MultiWheelDataProvider(HEIGHT_DATA, Collections.singletonList(getString(R.string.base_unit_metric_cm))));
                picker.setOnLinkagePickedListener((firstValue, secondValue, thirdValue) -> {
                    // Writes back whole centimetres times 10, so the 5 mm from the example above
                    // is lost after a pick.
                    viewModel.height.set((Integer) firstValue * 10);
                });
            } else {
                // Imperial mode shows FtInMm entries, picks a default by matching the stored
                // height's ft/in label, and writes the entry's millimetre value on pick.
                FtInMm defaultModel = getDefalutItem();
                picker.setDefaultValue(defaultModel, null, null);
                picker.setData(new MultiWheelDataProvider(HEIGHT_IMPERIAL_DATA, Collections.singletonList(getString(R.string.base_unit_imperial_ftin))));
                // Wheel text is the entry's "ft,in" label rather than its `toString`.
                picker.getWheelLayout().setFormatter(item -> {
                    FtInMm model = (FtInMm) item;
                    return model.ftIn;
                }, null, null);
                // Stores the entry's precomputed millimetres, so a round trip through this picker
                // snaps height to the nearest entry value.
                picker.setOnLinkagePickedListener((firstValue, secondValue, thirdValue) -> {
                    FtInMm model = (FtInMm) firstValue;
                    viewModel.height.set(model.mm);
                });
            }
            picker.show();
        }));

        binding.weightView.setOnClickListener(new ThrottledClickListener(v -> {
            DialogConfig.setDialogStyle(2);
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.scaffold_user_data_weight);

            if (UnitUtils.isMetric()) {
                // Grams to tenths of a kilogram, rounded, then split into whole kilograms and one
                // decimal. Example: 72340 g gives round(723.4) = 723, so 72 and ".3".
                int tenths = Math.round(viewModel.weight.get() / 100f);
                int firstValue = tenths / 10;
                int secondValue = tenths % 10;
                picker.setDefaultValue(firstValue, "." + secondValue, null);
                picker.setData(new MultiWheelDataProvider(WEIGHT_FIRST_DATA, WEIGHT_SECOND_DATA_STRING, Collections.singletonList(getString(R.string.base_unit_metric_kg))));
                picker.setOnLinkagePickedListener((firstV, secondV, thirdValue) -> {
                    String s = (String) secondV;
                    // Drops the leading dot of ".3" to get 3; 72 and ".3" are stored as 72 * 1000
                    // + 3 * 100 = 72300 g.
                    Integer tenthDigit = Integer.valueOf(s.substring(1));
                    viewModel.weight.set((Integer) firstV * 1000 + tenthDigit * 100);
                });
            } else {
                // Grams to tenths of a pound by truncation, not rounding. Example: 72300 g is 72.3
                // kg, 159.39 lb, 1593.9 tenths, cut to 1593, so 159 and ".3".
                double weightLb = viewModel.weight.get() / 1000.0;
                weightLb = weightLb * 2.2046;
                weightLb = weightLb * 10;
                int lbt = (int) weightLb;
                int firstV = lbt / 10;
                int secondV = lbt % 10;
                picker.setDefaultValue(firstV, "." + secondV, null);
                picker.setData(new MultiWheelDataProvider(WEIGHT_FIRST_IMPERIAL_DATA, WEIGHT_SECOND_IMPERIAL_DATA_STRING, Collections.singletonList(getString(R.string.base_unit_imperial_lb))));
                picker.setOnLinkagePickedListener((firstV_, secondV_, thirdValue_) -> {
                    String s = (String) secondV_;
                    Integer tenthDigit = Integer.valueOf(s.substring(1));
                    // Combines wheel values into pounds, e.g. 159 and ".3" give 159.3.
                    double lb = (Integer) firstV_ + tenthDigit / 10.0;
                    // Pounds to grams rounded up: 159.3 * 453.6 = 72258.48, ceil gives 72259, so
                    // the round trip from 72300 g lands on 72259 g.
                    lb = Math.ceil(lb * 453.6);
                    viewModel.weight.set((int) Math.round(lb));
                });
            }
            picker.show();
        }));

        binding.saveDataButton.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            // Without a bound device the profile is saved directly; with one, the save runs only
            // through the interceptor callback.
            if (DeviceBindManager.getBindDevice() == null) {
                // Unlike the avatar check, T2 agreement is required for every language except
                // Chinese before saving.
                if (!Locale.CHINA.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                    if (PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T2)) {
                        startActivity(PoliticheActivity.newIntent(this, PoliticheManager.PoliticheType.T2));
                        return;
                    }
                }
                viewModel.saveAccount();
            } else {
                // Repeats the policy check and save inside the callback, so both paths apply the
                // same rules before `saveAccount`.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    if (!Locale.CHINA.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                        if (PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T2)) {
                            startActivity(PoliticheActivity.newIntent(this, PoliticheManager.PoliticheType.T2));
                            return;
                        }
                    }
                    viewModel.saveAccount();
                });
            }
        }));

        binding.genderView.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            // Seeds the reused popup with the current gender so it opens on the stored choice;
            // confirming writes the chosen value back.
            genderPopup.setGender(viewModel.gender.get());
            genderPopup.setListener(new GenderPopup.OnGenderConfirmListener() {
                @Override
                public void onFinish(int gender) {
                    viewModel.gender.set(gender);
                }
            });
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .isDestroyOnDismiss(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .asCustom(genderPopup)
                    .show();
        }));

        // Each step maps to one UI reaction; after fail or success the value is set back to null,
        // so the same outcome is not delivered again to a later observer.
        viewModel.deleteState.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running:
                        defaultWaitDialog.show();
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        // Cleared before the tip is shown, so the error dialog is tied to this one
                        // delivery.
                        viewModel.deleteState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        viewModel.deleteState.setValue(null);
                        break;
                }

            }
        });

        // On success a tip is shown and navigation happens only when that tip is dismissed; on
        // fail only the error tip is shown and the page stays open.
        viewModel.saveState.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running:
                        defaultWaitDialog.show();
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        // Resetting to null happens before the dialog, but the lambda still holds
                        // `state`, so the dismiss listener can read `state.result`.
                        viewModel.saveState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(DialogSupport.defaultSuccessMessage())
                                .setOnDismissListener(d -> {
                                    // A null result means the save needs no further step and the
                                    // page stays open; otherwise the register page is asked to
                                    // close, the chosen next page is started, and this one
                                    // finishes.
                                    if (state.result != null) {
                                        EventBus.getDefault().post(new RegisterActivity.CloseRegisterEvent());
                                        switch (state.result) {
                                            case MAIN_ACTIVITY:
                                                GlobalTaskManager.startMainActivity(this);
                                                break;
                                            case BIND_ACTIVITY:
                                                BindDeviceActivity.startActivity(this, false);
                                                break;
                                            case PAIR_ACTIVITY:
                                                startActivity(new Intent(this, BindDevicePairActivity.class));
                                                break;
                                        }
                                        finish();
                                    }
                                    return Unit.INSTANCE;
                                })
                                .show();
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        viewModel.saveState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                        break;
                }
            }
        });

        // Runs after all observers are attached, so states emitted during loading reach them.
        viewModel.loadData(isForce);

        try {
            JSONArray json = RegionJsonUtils.localTimeZoneJsonArray();
            // The stored value is an index into the time zone JSON array; "no_value" is treated
            // the same as unset.
            String region = SM.spLoadString(this, "current_region");
            // A non-numeric or out-of-range index throws and is caught below, leaving the region
            // unchanged.
            if (region != null && !region.equals("no_value")) {
                viewModel.region.set((String) json.get(Integer.valueOf(region)));
            } else {
                boolean isChineseSimplified = LanguageUtils.isSimplifiedChinese();
                if (isChineseSimplified) {
                    // With no stored region, only simplified Chinese gets a fixed default entry;
                    // other languages keep whatever `loadData` set.
                    viewModel.region.set((String) json.get(45));
                }
            }
        } catch (IOException e) {
            DeviceLogger.info("236 IOException ");
        } catch (JSONException e) {
            DeviceLogger.info("238 JSONException ");
        } catch (Exception e) {
            DeviceLogger.info("240 Exception ");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume so the keyboard does not pop up for the nickname field when the
        // page is shown or returned to.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Labels for the decimal wheel, ".0" to ".9" in order, so list index equals the digit.
     */
    private List<String> getStringData() {
        List<String> list = new ArrayList<>();
        list.add(".0");
        list.add(".1");
        list.add(".2");
        list.add(".3");
        list.add(".4");
        list.add(".5");
        list.add(".6");
        list.add(".7");
        list.add(".8");
        list.add(".9");
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // ImagePicker learns camera and gallery results only through this forward; its
            // callbacks above fire from here, and any exception is logged rather than crashing the
            // page.
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Permission results are forwarded the same way so ImagePicker can continue or call
            // `onPermissionDenied`.
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    /**
     * 显示昵称软键盘
     *
     * @param view view
     */
    public void showNicknameSoftKeyboard(View view) {
        // Only when focus is granted is the cursor moved to the end of the text and the keyboard
        // requested.
        if (getAc().getBinding().nickNameEditText.requestFocus()) {
            getAc().getBinding().nickNameEditText.setSelection(getAc().getBinding().nickNameEditText.getText().length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getAc().getBinding().nickNameEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Called at the start of each click handler; hides the keyboard and drops focus only when the
     * field has it, otherwise does nothing.
     */
    private void hideNicknameSoftKeyboard(EditText editText) {
        if (editText.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    /**
     * Splits millimetres into whole feet and whole inches by truncation and formats them like the
     * list labels. Example: 1753 mm is 5.75 ft, so 5 ft; (1753 - 1524) / 25.4 = 9.02, so 9, giving
     * "5,9".
     */
    private static final String mmToFtIn(int mm) {
        double value = mm;
        int ft = (int) (value / 304.8);
        double in = (value - ft * 304.8) / 25.4;
        return ft + "," + (int) in;
    }

    /**
     * One imperial height choice: the "ft,in" label shown on the wheel and the millimetre value
     * stored when it is picked.
     */
    static class FtInMm {
        public final String ftIn;
        public final int mm;

        public FtInMm(String ftIn, int mm) {
            this.ftIn = ftIn;
            this.mm = mm;
        }

        /**
         * Equality and hash use only `mm`, so two entries with the same millimetres match whatever
         * their labels; in the generated list every `mm` is distinct because each step adds at
         * least 25.4 mm.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FtInMm ftInMm = (FtInMm) o;
            return mm == ftInMm.mm;
        }

        @Override
        public int hashCode() {
            return Objects.hash(mm);
        }

        @Override
        public String toString() {
            return "FtInMm{" +
                    "ftIn='" + ftIn + '\'' +
                    ", mm=" + mm +
                    '}';
        }
    }

    /**
     * Entries run from 2 ft 0 in upward in one-inch steps, each rounded up to whole millimetres.
     * Example: 5 ft 9 in is 1524 + 228.6 = 1752.6, stored as 1753.
     */
    private static final List<FtInMm> heightImperialData() {
        List<FtInMm> data = new ArrayList<>();
        for (int ft = 2; ft <= 8; ft++) {
            for (int in = 0; in <= 11; in++) {
                data.add(new FtInMm(ft + "," + in, (int) Math.round(Math.ceil(ft * 304.8 + in * 25.4))));
                // Stops after 8 ft 0 in, so the list holds 6 * 12 + 1 = 73 entries, 2,0 through
                // 8,0.
                if (ft == 8) {
                    break;
                }
            }
        }
        return data;
    }

    /**
     * Finds the entry whose label equals the stored height converted by `mmToFtIn`; the entry
     * values round trip, e.g. 1753 mm maps back to "5,9".
     */
    private FtInMm getDefalutItem() {
        int size = HEIGHT_IMPERIAL_DATA.size();
        String ft_in = mmToFtIn(viewModel.height.get());
        for (int i = 0; i < size; i++) {
            FtInMm ftInMm = HEIGHT_IMPERIAL_DATA.get(i);
            if (ft_in.equals(ftInMm.ftIn)) {
                return ftInMm;
            }
        }
        // Heights with no matching label, such as 0 mm ("0,0") or anything above 8 ft 0 in, fall
        // back to the first entry, 2 ft 0 in.
        return HEIGHT_IMPERIAL_DATA.get(0);
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }


}
