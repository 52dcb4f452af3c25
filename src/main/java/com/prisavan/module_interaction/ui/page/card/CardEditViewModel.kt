/*
 * Loads, edits and deletes one electronic card on the connected device, and turns a card value
 * into a QR drawable. Each operation launches in viewModelScope, runs its blocking device calls on
 * Dispatchers.IO and moves processUiState from running to success or fail. The id field sets the
 * save mode: once loadData has set it, saveData sends an update, and while it is null saveData
 * creates a card under the next available id. deleteData relies on id having been set by loadData
 * first.
 */
package com.prisavan.module_interaction.ui.page.card

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_service.device_manager.DeviceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.util.ProcessSpeedUtil
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetElectronicCard
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

class CardEditViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * Observed for progress; any exception in an operation ends as fail(e) rather than escaping
     * the coroutine.
     */
    val processUiState = MutableLiveData<ProcessUiState<Boolean>>()
    val id = ObservableField<Int?>()
    /**
     * Starts with a default string resource so a new card has a name, but loadData replaces it and
     * can set it to null.
     */
    val name = ObservableField<String?>(application.getString(R.string.interaction_card_edit_name_def))
    val value = ObservableField<String?>()

    fun loadData(cardId: Int): Job = viewModelScope.launch {
        try {
            processUiState.value = ProcessUiState.running<Boolean>().withMayFast(ProcessSpeedUtil.mayFast())
            this@CardEditViewModel.id.set(cardId)
            // The cached card list is read once per field, and if no card matches cardId both
            // fields become null while the state still reaches success.
            this@CardEditViewModel.name.set(withContext(Dispatchers.IO) {
                DeviceManager.getCachedElectronicCard().blockingGet().find { it.id == cardId }?.name
            })
            this@CardEditViewModel.value.set(withContext(Dispatchers.IO) {
                DeviceManager.getCachedElectronicCard().blockingGet().find { it.id == cardId }?.value
            })
            // Unlike save and delete, success here carries no result value.
            processUiState.value = ProcessUiState.success()
        } catch (e: Exception) {
            Logger.error("【CardEditViewModel】 加载数据出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    fun saveData(): Job = viewModelScope.launch {
        try {
            val mayFast = ProcessSpeedUtil.mayFast()
            // Saving always shows the progress state, regardless of mayFast
            processUiState.value = ProcessUiState.running<Boolean>().withMayFast(false)
            withContext(Dispatchers.IO) {
                DeviceSDKProxy.setElectronicCard(
                    id.get()?.let {
                        SetElectronicCard.SetElectronicCardParam.update(ElectronicCard().apply {
                            this.id = it
                            name = this@CardEditViewModel.name.get()
                            value = this@CardEditViewModel.value.get()
                        })
                    } ?: let {
                        SetElectronicCard.SetElectronicCardParam.create(ElectronicCard().apply {
                            // The !! throws when no id is available, and that exception ends up as
                            // fail.
                            id = DeviceManager.getNextAvailableId().blockingGet()!!
                            name = this@CardEditViewModel.name.get()
                            value = this@CardEditViewModel.value.get()
                        })
                    }
                ).blockingAwait()
            }
            // The true result lets observers tell a finished save from the plain success of
            // loadData.
            processUiState.value = ProcessUiState.success(true)
        } catch (e: Exception) {
            Logger.error("【CardEditViewModel】 保存数据失败", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    fun deleteData(): Job = viewModelScope.launch {
        try {
            processUiState.value = ProcessUiState.running<Boolean>().withMayFast(ProcessSpeedUtil.mayFast())
            withContext(Dispatchers.IO) {
                DeviceSDKProxy.setElectronicCard(
                    SetElectronicCard.SetElectronicCardParam.delete(id.get()!!)
                ).blockingAwait()
            }
            processUiState.value = ProcessUiState.success(true)
        } catch (e: Exception) {
            Logger.error("【CardEditViewModel】 删除数据失败", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    companion object {
        @JvmStatic
        fun formatValue(value: String?): Drawable? = if (value != null) {
            try {
                val bitmap: Bitmap? = ScanUtil.buildBitmap(value, HmsScan.QRCODE_SCAN_TYPE, 320, 320, null)
                BitmapDrawable(Scaffold.getContext().resources, bitmap)
            } catch (e: Exception) {
                Logger.error("【CardEditViewModel】 码生成失败", e)
                null
            }
        } else {
            null
        }
    }
}
