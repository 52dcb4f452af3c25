/*
 * Loads the electronic card list in two stages, cached and then refreshed, and publishes each
 * result to electronicCardList. Both fetches run on the IO dispatcher. processUiState goes to
 * running before the load and to success only after both stages finish; an exception in either
 * stage sets it to fail instead.
 */
package com.prisavan.module_interaction.ui.page.card

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardListViewModel(application: Application) : MyBaseViewModel(application) {

    val processUiState = MutableLiveData<ProcessUiState<Any>>()
    val electronicCardList = MutableLiveData<List<ElectronicCard>>()

    fun loadData() = viewModelScope.launch {
        try {
            processUiState.value = ProcessUiState.running()

            // The cached list is published first so rows can appear before the refresh completes.
            // If the refresh then throws, the cached list stays on screen while the state becomes
            // fail.
            electronicCardList.value = withContext(Dispatchers.IO) {
                cachedElectronicCardList()
            }

            electronicCardList.value = withContext(Dispatchers.IO) {
                refreshElectronicCardList()
            }

            processUiState.value = ProcessUiState.success()
        } catch (e: Exception) {
            // The exception is logged and also passed into the fail state, which the activity
            // turns into an error message.
            DeviceLogger.error("【CardListViewModel】 加载数据出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

}
