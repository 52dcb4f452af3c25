/*
 * Edits the watch's emergency contact. onCreate loads the cached name and phone from
 * CK_SOS_TELEPHONE into the view model, draws the watch background, and wires three entry points:
 * a contacts picker behind the contacts permission, plus SingleInputActivity for the name and for
 * the phone. onActivityResult copies returned values into the view model and reveals the save
 * button. Save calls viewModel.saveData, whose installState drives a wait dialog and a success or
 * failure tip. edtNameValue and edtPhoneValue track the two inline fields and decide the save
 * button's initial visibility.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.contacts.ContactsBean;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsActivity;
import com.prisavan.module_interaction.ui.widget.DefaultEditText;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * 紧急联系人
 */
public class SosTelephoneActivity extends MyBaseActivity<BMAC<ActivitySosTelephoneBinding, SosTelephoneViewModel>> {
    //从主页面通过紧急联系人bean传到编辑联系人界面
    public static String BUNDLE_KEY_SOS_CONTACT = "BUNDLE_KEY_SOS_CONTACT";
    private SosTelephoneViewModel viewModel;
    /**
     * These hold the latest text from the inline fields. They start empty, so the initial
     * checkValueNull(false) hides save.
     */
    private String edtNameValue = "";
    private String edtPhoneValue = "";
    private ActivitySosTelephoneBinding binding;

    @NonNull
    @Override
    protected BMAC<ActivitySosTelephoneBinding, SosTelephoneViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_sos_telephone, null, this, () -> new SosTelephoneViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = getAc().getBinding();
            viewModel = getAc().getViewModel();

            //返回
            binding.appBar.setOnBackClickListener(v -> {
                finish();
            });

            //PRODUCT_COLOR
            ProductConfigs productConfigs = DeviceConfigManager.getProductConfigs();
            DeviceSportDrawableUtil.setWatchFaceBg_Big(binding.sosTelephoneWatch, productConfigs);

            //从缓存中获取
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_SOS_TELEPHONE)) {
                // The lambda returns null because only the side effect, copying the stored fields
                // into the view model, is needed.
                DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_SOS_TELEPHONE, jsonObject -> {
                    viewModel.name.set(jsonObject.getString("name"));
                    viewModel.phone.set(jsonObject.getString("phone"));
                    return null;
                });
            }
            //保存在缓存中
            DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_SOS_TELEPHONE, jsonObject -> {
                ContactsBean item = new ContactsBean();
                item.setName(viewModel.name.get());
                item.setPhone(viewModel.phone.get());
                return viewModel.gson.toJson(item);
            });

            //进入通讯录
            final int REQUEST_CODE = 1681;
            binding.sosTelephoneEdit.setOnClickListener(new ThrottledClickListener(v -> {
                // The picker opens only after the permission request completes, and a refusal is
                // only logged.
                NewPermissionUtils.requestForContacts(this).subscribe(() -> {
                    Intent intent = new Intent(this, EditContactsActivity.class);
                    ContactsBean bean = new ContactsBean();
                    // An empty ContactsBean is sent, and the chosen contact is read back under the
                    // same key.
                    intent.putExtra(BUNDLE_KEY_SOS_CONTACT, bean);
                    startActivityForResult(intent, REQUEST_CODE);
                }, error -> {
                    Logger.Companion.error(null, error);
                });
            }));

            //进入编辑界面
            binding.sosTelephoneName.setOnClickListener(new ThrottledClickListener(v -> {
                Intent intent = new Intent(this, SingleInputActivity.class);
                intent.putExtra(SingleInputActivity.BUNDLE_KEY_SOS_TYPE, SingleInputActivity.BUNDLE_KEY_SOS_NAME);
                startActivityForResult(intent, SingleInputActivity.REQUEST_CODE_NAME);
            }));
            //进入编辑界面
            binding.sosTelephonePhone.setOnClickListener(new ThrottledClickListener(v -> {
                Intent intent = new Intent(this, SingleInputActivity.class);
                intent.putExtra(SingleInputActivity.BUNDLE_KEY_SOS_TYPE, SingleInputActivity.BUNDLE_KEY_SOS_PHONE);
                startActivityForResult(intent, SingleInputActivity.REQUEST_CODE_PHONE);
                // Clears focus from the inline phone field so its keyboard does not stay tied to
                // it while the editor opens.
                binding.edtPhone.clearFocus();
            }));
            //是否有内容变化
            // 加edittext的变化
            binding.edtName.setValueChangedListener(new DefaultEditText.ValueChangedListener() {
                @Override
                public void onTextChanged(String content) {
                    // Any edit in either inline field shows save, even one that leaves both fields
                    // empty.
                    edtNameValue = content;
                    checkValueNull(true);
                }
            });
            binding.edtPhone.setValueChangedListener(new DefaultEditText.ValueChangedListener() {
                @Override
                public void onTextChanged(String content) {
                    edtPhoneValue = content;
                    checkValueNull(true);
                }
            });

            //同步进状态
            viewModel.installState.observe(this, processUiState -> {
                // Null is the idle value that each branch resets to, so a redelivered state does
                // not reopen a dialog.
                if (processUiState == null) return;
                switch (processUiState.step) {
                    case running: {//同步中
                        defaultWaitDialog.show();
                        break;
                    }
                    case success:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_contacts_sync_success).show();
                        getAc().getViewModel().installState.setValue(null);
                        break;
                    case fail: {
                        defaultWaitDialog.dismiss();
                        // The failure message depends on which fields are empty: both empty gives
                        // the select-contact hint, only the phone empty gives the enter-phone
                        // hint, and otherwise the save-failed text. Each resource is passed with
                        // the error to GlobalTaskManager.getErrorMessage.
                        if (TextUtils.isEmpty(viewModel.name.get()) && TextUtils.isEmpty(viewModel.phone.get())) {
                            defaultTipDialog.setIconResource(XConstants.TIPS_RESOURCE_FAIL).
                                    setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error, R.string.device_ui_module_sos_telephone_select_hint)).show();
                        } else if (TextUtils.isEmpty(viewModel.phone.get())) {
                            //请输入联系人号码
                            defaultTipDialog.setIconResource(XConstants.TIPS_RESOURCE_FAIL).
                                    setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error, R.string.device_ui_module_sos_telephone_edit_phone_hint)).show();
                        } else {
                            defaultTipDialog.setIconResource(XConstants.TIPS_RESOURCE_FAIL).
                                    setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error, R.string.device_ui_module_notification_app_edit_save_fail)).show();
                        }
                        getAc().getViewModel().installState.setValue(null);
                        break;
                    }
                    default:
                        break;
                }
            });

            //save
            binding.save.setOnClickListener(new ThrottledClickListener(v -> {
                // The keyboards are hidden after saveData is called. Progress is reported only
                // through installState.
                viewModel.saveData();
                hideEdtAndInput(binding.edtName);
                hideEdtAndInput(binding.edtPhone);
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These three calls run outside the try block, so they run even if setup threw.
        loadWatchface();
        // Restricts the inline phone field to the number keyboard class.
        binding.edtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        checkValueNull(false);
    }

    //控制保存按钮的显示
    private void checkValueNull(boolean isEmpty) {
        if (isEmpty) {
            binding.save.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(edtNameValue) && TextUtils.isEmpty(edtPhoneValue)) {
                binding.save.setVisibility(View.INVISIBLE);
            } else {
                binding.save.setVisibility(View.VISIBLE);
            }
        }
    }

    //加载背景
    private void loadWatchface() {
        // Sets the watch image and then reveals exactly one overlay: round products get sosYuan,
        // square products with is48Radius get sosFang, and all others get sosFangSmall. The other
        // overlays keep their layout visibility.
        ProductConfigs productConfigs = DeviceConfigManager.getProductConfigs();
        binding.sosTelephoneWatch.setImageDrawable(DeviceSportDrawableUtil.getBigWatchBgDrawable(productConfigs));
        if (productConfigs.isRound()) {
            binding.sosYuan.setVisibility(View.VISIBLE);
        } else if (DeviceDifferenceManager.is48Radius()) {
            binding.sosFang.setVisibility(View.VISIBLE);
        } else {
            binding.sosFangSmall.setVisibility(View.VISIBLE);
        }
    }

    //1.通讯录  2.名字  3.电话  的结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored. Any accepted result first hides both inline
        // keyboards.
        if (RESULT_OK == resultCode && data != null) {
            hideEdtAndInput(binding.edtName);
            hideEdtAndInput(binding.edtPhone);
            if (1681 == requestCode) {
                ContactsBean item = data.getParcelableExtra(BUNDLE_KEY_SOS_CONTACT);
                if (item != null) {
                    // Null fields from the picker leave the current values in place, so a contact
                    // without a phone keeps the old number.
                    if (item.getName() != null) {
                        getAc().getViewModel().name.set(item.getName());
                    }
                    if (item.getPhone() != null) {
                        getAc().getViewModel().phone.set(item.getPhone());
                    }
                    getAc().getBinding().save.setVisibility(View.VISIBLE);
                }
            } else if (SingleInputActivity.REQUEST_CODE_NAME == requestCode) {
                String item = data.getStringExtra(SingleInputActivity.BUNDLE_KEY_SOS_VALUE);
                // An empty string is ignored here as well, although SingleInputActivity only
                // returns non-empty text.
                if (!TextUtils.isEmpty(item)) {
                    binding.save.setVisibility(View.VISIBLE);
                    viewModel.name.set(item);
                    binding.edtName.clearFocus();
                }
            } else if (SingleInputActivity.REQUEST_CODE_PHONE == requestCode) {
                String item = data.getStringExtra(SingleInputActivity.BUNDLE_KEY_SOS_VALUE);
                if (!TextUtils.isEmpty(item)) {
                    binding.save.setVisibility(View.VISIBLE);
                    viewModel.phone.set(item);
                }
            }
        }
    }

    /**
     * Clears focus and then hides the soft keyboard using the field's window token with no flags.
     */
    private void hideEdtAndInput(DefaultEditText edt) {
        //隐藏输入
        edt.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
        }
    }
}
