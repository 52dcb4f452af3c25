package com.prisavan.module_interaction.ui.page.card

import com.prisavan.module_service.device_manager.DeviceManager
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard

/** The cards last read from the watch, as cached; blocking, so callers run it off the main thread. */
fun cachedElectronicCardList(): List<ElectronicCard> = DeviceManager.getCachedElectronicCard().blockingGet()

/** Reads the cards from the watch into the cache and returns them; blocking like the above. */
fun refreshElectronicCardList(): List<ElectronicCard> {
    DeviceManager.refreshElectronicCardCache().blockingAwait()
    return cachedElectronicCardList()
}
