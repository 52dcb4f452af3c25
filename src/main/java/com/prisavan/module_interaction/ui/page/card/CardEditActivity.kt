/*
 * Screen for creating or editing a card. The user sets a name through a separate text-input screen
 * and a value by scanning a QR code, then saves or deletes through CardEditViewModel. onCreate
 * wires the buttons and observes the view model's processUiState: a wait dialog shows while work
 * runs and a tip dialog shows on success or failure. It then loads the card when a positive id was
 * passed. onActivityResult copies the returned name or scanned raw value into the view model's
 * observable fields.
 */
package com.prisavan.module_interaction.ui.page.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.huawei.hms.ml.scan.HmsScan
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.databinding.ActivityCardEditBinding
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.ui.base.AlertDialogSingle
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.page.telephone.SingleInputActivity
import com.prisavan.module_interaction.util.PermissionUtils
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.util.ResourceUtils
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener
import io.reactivex.android.schedulers.AndroidSchedulers

class CardEditActivity : MyBaseActivity<BMAC<ActivityCardEditBinding, CardEditViewModel>>() {

    companion object {
        private const val BUNDLE_KEY_ID = "id"
        private const val REQUEST_CODE_SCAN_ONE = 1212

        /**
         * When id is null the extra is left out, so onCreate reads the default -1 and treats the
         * screen as a new card.
         */
        fun newIntent(context: Context, id: Int? = null): Intent = Intent(
            context, CardEditActivity::class.java
        ).apply {
            if (id != null) {
                putExtra(BUNDLE_KEY_ID, id)
            }
        }
    }

    override fun newAC(): BMAC<ActivityCardEditBinding, CardEditViewModel> = BMAC(
        this, R.layout.activity_card_edit, viewModelFactoryProducer = {
            ViewModelProvider(this)[CardEditViewModel::class.java]
        }, viewModelId = com.prisavan.module_interaction.BR.vm
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ac.binding.appBar.setOnBackClickListener {
            finish()
        }

        ac.binding.appBar.setOnAction1ClickListener {
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.DELETE)
                .setContentResource(com.prisavan.module_interaction.R.string.device_ui_module_list_container_dialog_delete_title)
                .setPositiveButtonTextResource(com.prisavan.module_interaction.R.string.device_ui_module_music_delete, AlertDialogSingle.OnConfirmListener {
                    // Deletion starts only from the positive button; the negative button is given
                    // no listener.
                    ac.viewModel.deleteData()
                })
                .setNegativeButtonTextResource(com.prisavan.module_interaction.R.string.device_ui_module_list_container_dialog_delete_no, null)
        }

        ac.binding.llEditName.setOnClickListener {

            val intent = Intent(this@CardEditActivity, SingleInputActivity::class.java)
            // An empty current name makes the input screen start with the default text resource;
            // otherwise it starts with the current name.
            if(TextUtils.isEmpty(ac.viewModel.name.get())){
                intent.putExtra(
                    "name",
                    ResourceUtils.getString(R.string.interaction_card_list_add_text)
                )
            }else{
                intent.putExtra(
                    "name",
                    ac.viewModel.name.get()
                )
            }
            // Request code 1388 must match the first branch in onActivityResult, or the returned
            // name is never applied.
            this.startActivityForResult(intent, 1388)

        }
        ac.binding.qrcodeContainer.setOnClickListener(ThrottledClickListener {
            // The scanner opens only after the permission request emits, observed on the main
            // thread; a failed request is only logged and no scan starts.
            PermissionUtils.requestForScanQRCode(this, permissionRequester).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({
                startActivityForResult(Intent(this, CardScanActivity::class.java), REQUEST_CODE_SCAN_ONE)
            }, {
                Logger.error("【CardEditActivity】 请求权限失败", it)
            })
        })

        ac.binding.save.setOnClickListener(ThrottledClickListener {
            ac.viewModel.saveData()
        })

        ac.viewModel.processUiState.observe(this) {
            it ?: return@observe
            when (it.step) {
                // These steps change no UI on this screen.
                ProcessUiState.Step.dismiss, ProcessUiState.Step.qsjconfirm, ProcessUiState.Step.connecting -> {
                    // Nothing to do
                }

                ProcessUiState.Step.running -> {
                    // When isMayFast returns true the wait dialog is skipped for this run.
                    if (!it.isMayFast()) {
                        defaultWaitDialog.show()
                    }
                }

                ProcessUiState.Step.success -> {
                    // Resetting to null re-notifies this observer, which the early return on null
                    // ignores, so each success or failure is handled once.
                    ac.viewModel.processUiState.value = null
                    if (TextUtils.isEmpty(ac.viewModel.name.get())) {
                        // An empty name after the operation is shown as the default card label
                        // rather than as blank text.
                        ac.binding.nameText.setText(ResourceUtils.getString(R.string.interaction_card_edit_name_def))
                    }else{
                        ac.binding.nameText.setText(ac.viewModel.name.get())
                    }
                    defaultWaitDialog.dismiss()
                    // Only a true result shows the success tip and closes the screen when it is
                    // dismissed; any other result just removes the wait dialog and leaves the
                    // screen open.
                    if (it.result == true) {
                        defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener {
                                finish()
                            }.show()
                    }


                }

                ProcessUiState.Step.fail -> {
                    ac.viewModel.processUiState.value = null
                    defaultWaitDialog.dismiss()
                    defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(
                            GlobalTaskManager.getErrorMessage(
                                it.error
                            )
                        )
                        .show()
                }
            }
        }
        // Ids from 1 to Int.MAX_VALUE load an existing card. The default -1, zero or any negative
        // id is treated as a new card. For example, newIntent(context) yields -1 and takes the
        // else branch.
        when (val id = intent.getIntExtra(BUNDLE_KEY_ID, -1)) {
            in 1..Int.MAX_VALUE -> {
                ac.viewModel.loadData(id)
                // The name is read right after loadData, so the label shows whatever name holds at
                // that moment.
                ac.binding.nameText.setText(ac.viewModel.name.get())
            }

            else -> {
                ac.binding.nameText.setText(ResourceUtils.getString(R.string.interaction_card_edit_name_def))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without data, are ignored for both requests.
        if(resultCode == RESULT_OK && data != null){
            when(requestCode){
                1388 ->{
                    val value = data.getStringExtra(SingleInputActivity.BUNDLE_KEY_SOS_VALUE)

                    // A null or empty returned string leaves the current name untouched.
                    if (!TextUtils.isEmpty(value)) {
                        ac.viewModel.name.set(value)
                        ac.binding.nameText.setText(value)
                    }
                }
                REQUEST_CODE_SCAN_ONE ->{
                    val scanResult = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                    if(scanResult != null){
                        val scanRawValue = scanResult.originalValue // 原始值

                        val rawValueLength = scanRawValue?.toByteArray()
                        // The limit counts encoded bytes, not characters, and accepts 1 to 159
                        // bytes. A 160-byte value is rejected. So is a 60-character value made of
                        // 3-byte characters, which encodes to 180 bytes. On rejection a warning
                        // shows and the value field is left unchanged.
                        if(rawValueLength == null || rawValueLength.size == 0 || rawValueLength.size > 159){
                            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                                .setContentResource(com.prisavan.module_interaction.R.string.interaction_card_code_not_support)
                                .setSingleConfirm()
                        }else{
                            // The accepted raw value is only stored in the view model; it is
                            // persisted when the save button calls saveData.
                            ac.viewModel.value.set(scanRawValue)
                        }
                    }
                }
            }
        }

    }
}
