/*
 * Backs a device page: refresh() pulls bind and connect state, product configs, battery and
 * upgrade checks from the device managers and writes the results into observable fields for data
 * binding. The three upgrade flags are LiveData that map a manager's info LiveData to "info
 * present". When a device is connected, it reads the firmware version, with a timed retry when it
 * cannot be parsed. It then resolves the current watch face along one of two paths, chosen by
 * hasQJSFeature. One path maps a device index into the system face array. The other is a coroutine
 * that matches the device's reported face name against system, custom and online lists.
 * watchfaceId and watchfaceIdGif are shared state: they are seeded from preferences and written
 * back after the coroutine path succeeds.
 */
package com.prisavan.hawofit.ui.page.main.device

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.prisavan.hawofit.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel
import com.prisavan.module_interaction.ui.page.workouts.Transformations
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_service.app.Constants
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.bean.ProductConfigs
import com.prisavan.module_service.core.MyObservableArrayList
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.core.db.DatabaseManager
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager
import com.prisavan.module_service.device_manager.DeviceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.DeviceUpgradeManager
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.DimensionUtils
import com.prisavan.module_service.util.FirmwareVersionUtils
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.SM
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.logger.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.base.BaseApplication

class MainDeviceNewViewModel(application: Application) : MyBaseViewModel(application) {

    /**
     * True while DeviceUpgradeManager holds non-null upgrade info; assigned in init from the
     * manager's LiveData.
     */
    val firmwareUpgradeable: LiveData<Boolean>

    /**
     * True while DeviceGpsUpgradeManager's aGPS info LiveData holds a non-null value.
     */
    val agpsUpgradeable: LiveData<Boolean>

    /**
     * True while DeviceGpsUpgradeManager's GPS info LiveData holds a non-null value.
     */
    val gpsUpgradeable: LiveData<Boolean>

    /**
     * Wall-clock milliseconds taken at the start of each refresh(), before any check is started.
     */
    var lastCheckUpgradeInfoTime = 0L

    /**
     * Corner radius in dp used when DeviceDifferenceManager.is48Radius() is true; converted to px
     * into rectangularRadio.
     */
    private val bigRadioValue : Float = 17.0F
    /**
     * Corner radius in dp used otherwise; for example, 8.66 dp on a density of 3 gives about 26
     * px.
     */
    private val smallRadioValue : Float = 8.66F

    /**
     * Each flag stays false while its source LiveData holds null, so the page only shows an
     * upgrade hint once a check has stored info.
     */
    init {
        val deviceUpgradeInfoLiveData = DeviceUpgradeManager.getDeviceUpgradeInfoLiveData()
        firmwareUpgradeable = Transformations.map(deviceUpgradeInfoLiveData) { it != null }

        val aGpsInfoLiveData = DeviceGpsUpgradeManager.getInstance().aGpsInfoLiveData
        agpsUpgradeable = Transformations.map(aGpsInfoLiveData) { it != null }

        val gpsInfoLiveData = DeviceGpsUpgradeManager.getInstance().gpsInfoLiveData
        gpsUpgradeable = Transformations.map(gpsInfoLiveData) { it != null }
    }

    /* ************************************* Bind Device ************************************** */

    val bound: LiveData<Boolean> = Transformations.map(DeviceBindManager.getBindDeviceLiveData()) { it != null }

    /**
     * Bound device read at each refresh(); its deviceId scopes the watch face database queries in
     * loadQjsCurrentWatchfaceData and loadingMyWatchfaceLog, so those see null until refresh() has
     * run.
     */
    var bindDevice:BindDevice? = null

    /* *********************************** Device Info  ************************************** */

    private var productConfigs: ProductConfigs? = null

    /**
     * Starts true; refresh() overwrites it from the product configs, which can set it to null when
     * no configs are loaded.
     */
    var isRound: ObservableField<Boolean> = ObservableField(true)

    /**
     * Set true only in refresh()'s connected branch and false in its bound-but-disconnected
     * branch; left as is when nothing is bound.
     */
    var isConnect: ObservableField<Boolean> = ObservableField(false)

    /**
     * "--" stays until a connected or bound device supplies a name.
     */
    var deviceName: ObservableField<String> = ObservableField("--")
    /**
     * Starts as the disconnected label and is switched to the connected label together with
     * isConnect.
     */
    var connectStatus: ObservableField<String> = ObservableField(ResourceUtils.getString(R.string.device_ui_widget_connectionstatuswidget_disconnected))

    /**
     * Placeholder text "--%" shown until a value is set.
     */
    var battery: ObservableField<String> = ObservableField("--%")
    /**
     * Integer level read by getBatteryResource to choose an icon; 0 selects the empty icon.
     */
    var batteryInt = ObservableField(0)

    /**
     * Shows "--" until loadFirmwareVersion parses a version or build.
     */
    var firmwareVersion: ObservableField<String> = ObservableField("--")

    /**
     * Set from product configs only while connected; a later disconnected refresh keeps the last
     * value.
     */
    val hasGpsFeature = ObservableBoolean()

    /**
     * Set from product configs only while connected, the same way as hasGpsFeature.
     */
    val hasAiAgent = ObservableBoolean()

    /**
     * Set from product configs only while connected, the same way as hasGpsFeature.
     */
    val hasAiMeeting = ObservableBoolean()

    /**
     * Set by refresh() from the local AI health table: true when any row exists for the user and
     * bound device, false on an empty result or a query error.
     */
    val hasAiExcerise = ObservableBoolean()

    /**
     * Computed once at construction and again in refresh() when connected, so a device reached
     * after start gets its own radius.
     */
    var rectangularRadio : Float = if (DeviceDifferenceManager.is48Radius()) {
        DimensionUtils.dpToPx(bigRadioValue)
    } else {
        DimensionUtils.dpToPx(smallRadioValue)
    }

    /**
     * Steps run in this order: the upgrade and battery requests start, configs and bind/connect
     * state are read, face and firmware data load, then the AI table is queried and the GPS check
     * runs. The upgrade and battery requests are started here, but their errors are dropped by
     * onErrorComplete, so refresh never fails on them.
     */
    fun refresh() {
        lastCheckUpgradeInfoTime = System.currentTimeMillis()

        // 检查设备固件升级信息
        DeviceUpgradeManager.checkUpgradeInfo(false)
            .onErrorComplete()
            .subscribe()

        // 请求实时电量数据
        DeviceManager.getBattery(false)
            .ignoreElement()
            .onErrorComplete()
            .subscribe()

        // 设备配置相关内容
        productConfigs = DeviceConfigManager.getProductConfigs()
        // A missing configs object gives null here rather than keeping the previous shape.
        isRound.set(productConfigs?.isRound)

        bindDevice = DeviceBindManager.getBindDevice()

        val connectDevice = DeviceConnectManager.getConnectDevice()

        // A bound device seeds the face fields from preferences before any device query, so the
        // page shows the last known face at once. A stored static id wins; the gif id is used only
        // when no static id is stored.
        if (bindDevice != null) {
            val watchfaceIdCache = SM.spLoadString(Scaffold.getContext(), "watchfaceId_cache")
            val watchfaceIdGifCache = SM.spLoadString(Scaffold.getContext(), "watchfaceIdGif_cache")
            DeviceLogger.info("MDFNVM refresh faceId $watchfaceIdCache  gifId: $watchfaceIdGifCache")
            if (watchfaceIdCache!!.isNotEmpty()) {
                watchfaceId.set(watchfaceIdCache)
            } else {
                if (watchfaceIdGifCache!!.isNotEmpty()) watchfaceIdGif.set(watchfaceIdGifCache)
            }
            // onLoadSystemWatchface must run before loadWatchface, because the index path in
            // loadWatchface reads systemWatchfaceArr, which that call fills.
            if (connectDevice != null) {
                onLoadSystemWatchface()
                hasGpsFeature.set(DeviceConfigManager.getProductConfigs().isSupportGPS)
                hasAiAgent.set(DeviceConfigManager.getProductConfigs().hasAiAgent)
                hasAiMeeting.set(DeviceConfigManager.getProductConfigs().hasAiMeeting)
                deviceName.set(connectDevice.deviceName)
                isConnect.set(true)
                connectStatus.set(ResourceUtils.getString(R.string.device_ui_widget_connectionstatuswidget_connected))
                loadFirmwareVersion()
                loadWatchface()
                rectangularRadio = if (DeviceDifferenceManager.is48Radius()) {
                    DimensionUtils.dpToPx(bigRadioValue)
                } else {
                    DimensionUtils.dpToPx(smallRadioValue)
                }
            } else {
                // Bound but not connected: the name falls back to the bound device record and the
                // status flips to disconnected. Firmware and face are not reloaded.
                DeviceLogger.info("MDFNVM connectDevice is null")
                val bindDevice = DeviceBindManager.getBindDevice()
                if (bindDevice != null) {
                    deviceName.set(bindDevice.deviceName)
                }
                isConnect.set(false)
                connectStatus.set(ResourceUtils.getString(R.string.device_ui_widget_connectionstatuswidget_disconnected))
            }
        } else {
            // With nothing bound, both face fields are cleared so a previous device's face is not
            // shown.
            DeviceLogger.info("MDFNVM bindDevice is null")
            watchfaceId.set("")
            watchfaceIdGif.set("")
        }
        // Runs whether or not a device is bound; with no bound device the device id argument is
        // null. The result is observed on the main thread before the flag is set.
        DatabaseManager.database().aiHealthLocal().select(SecurityContextHolder.getUser().id, SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice()?.getDeviceId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.size > 0) {
                    hasAiExcerise.set(true)
                } else {
                    hasAiExcerise.set(false)
                }
            },{
                hasAiExcerise.set(false)
            })
        // 检查 gps 升级
        checkGps()
    }

    /**
     * Runs the GPS upgrade check only for products whose configs report GPS support; the other
     * arguments are passed as literals.
     */
    fun checkGps() {
        if (DeviceConfigManager.getProductConfigs().isSupportGPS) {
            val silent = false
            DeviceGpsUpgradeManager.getInstance().checkGpsUpdate(false, 7, false, silent, null)
        }
    }

    /**
     * Holds the delayed firmware retries started by loadFirmwareVersion so onCleared can stop
     * them.
     */
    private val firmwareDisposables = CompositeDisposable()

    /**
     * Disposing first stops any pending retry from writing to fields after the ViewModel is gone.
     */
    override fun onCleared() {
        firmwareDisposables.dispose()
        super.onCleared()
    }

    /**
     * Reads the version string from fetchDeviceFirmwareVersion and does nothing when it is null.
     * When neither part can be extracted, it waits 2 s, refetches the connected device with a 30 s
     * timeout, stores it and calls itself again. This repeats until a part parses, a fetch fails
     * or the ViewModel is cleared. Exceptions are logged rather than thrown.
     */
    fun loadFirmwareVersion() {
        try {
            val firmwareVersionData = fetchDeviceFirmwareVersion()
            firmwareVersionData?.let {
                var version = FirmwareVersionUtils.extractV(firmwareVersionData)
                var build = FirmwareVersionUtils.extractB(firmwareVersionData)
                if (version == null && build == null) {
                    DeviceLogger.info("MDFNVM loadFirmwareVersion")
                    firmwareDisposables.add(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()) // 切到新线程，避免阻塞主线程
                        .flatMapSingle { // 超时30s
                            DeviceManager.getConnectDevice().timeout(30L, TimeUnit.SECONDS, Schedulers.io())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ value ->
                            DeviceLogger.info("MDFNVM loadFirmwareVersion connectDevice $value")
                            // The fresh device is stored first so the recursive call's
                            // fetchDeviceFirmwareVersion reads it through the connected-device
                            // branch.
                            DeviceConnectManager.setConnectDevice(value)
                            loadFirmwareVersion()
                        },{
                            DeviceLogger.info("MDFNVM loadFirmwareVersion reset ConnectDevice error")
                        }))
                } else {
                    // For V "1.2" and B "3" this shows "1.2(3)". A build that could not be
                    // extracted is left out, so "1.2" alone shows as "1.2".
                    firmwareVersion.set(if (build == null) version else "$version($build)") // 显示加载到的固件版本
                }
            }
        } catch (e: Exception) {
            // Any exception from fetching or parsing ends the attempt with only a log;
            // firmwareVersion keeps its previous text.
            Logger.error(null, e)
        }
    }

    @Throws(Exception::class)
    private fun fetchDeviceFirmwareVersion() : String? {
        return when {
            DeviceConnectManager.getConnectDevice() != null -> DeviceConnectManager.getConnectDevice().firmwareVersion          // 使用已连接的设备固件版本
            DeviceBindManager.getBindDevice() != null && DeviceBindManager.getBindDevice().firmwareVersion != null -> DeviceBindManager.getBindDevice().firmwareVersion         // 使用绑定的设备固件版本
            DeviceManager.getCacheConnectDevice() != null -> DeviceManager.getCacheConnectDevice().firmwareVersion        // 使用缓存的设备固件版本
            else -> null
        }
    }
    /* ************************************* Watchface set ************************************** */

    var item = WatchfaceCenterViewModel.LocalCenter("", "", MyObservableArrayList())

    /**
     * Holds the device's system face value taken from systemWatchfaceArr; -1 means the current
     * face is not a system face or is resolved by the QJS path.
     */
    var systemWatchfaceId = ObservableInt(-1) //换表盘

    /**
     * Animated preview of the current face; cleared at the start of each QJS resolution and set
     * only when a chosen item has a non-empty gif.
     */
    var watchfaceIdGif = ObservableField<String>()

    /**
     * Static preview of the current face: a full URL, an icon URI or a thumbnail depending on
     * which branch resolved it; an empty string clears it.
     */
    var watchfaceId = ObservableField<String>()//缓存

    /**
     * Used as the id prefix for custom faces, as the separator when splitting a custom face's
     * decal, and as the key for the online log query.
     */
    var onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE //自定义表盘
    /**
     * Key passed to selectCollects when the device index falls outside the system face array.
     */
    private var onMyWatchfaceLog = WatchfaceRes.ON_MY_WATCH_FACE_LOG //分享表盘log
    /**
     * Read once at construction; an empty string is used when no user is signed in.
     */
    var userId = SecurityContextHolder.getUser()?.userInfoId ?: ""

    /**
     * Filled by onLoadSystemWatchface; loadWatchface maps a device face index to the value at that
     * position.
     */
    var systemWatchfaceArr : IntArray = intArrayOf()

    /**
     * Only on devices without the QJS feature, it loads the system face array and builds at most
     * six items, counting down from Long.MAX_VALUE. Failures are logged and leave the previous
     * array.
     */
    fun onLoadSystemWatchface() {
        try {
            val oList: MyObservableArrayList<WatchfaceCenterViewModel.LocalCenterItem> = MyObservableArrayList()
            if (!DeviceDifferenceManager.hasQJSFeature()) {
                // 预加载相应的系统表盘
                var count = 0
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                for ((index, i) in systemWatchfaceArr.withIndex()) {
                    /*除了第一个之外最多只取五个，需要优化*/
                    if (count >= 6) {
                        break
                    }
                    oList.add(
                        WatchfaceCenterViewModel.LocalCenterItem(
                            Long.MAX_VALUE - count,  /*放在最前面*/
                            index.toString(),
                            i,
                            "", "", ""
                        )
                    )
                    count++
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.error(null, e)
        }
    }

    /**
     * With the QJS feature, it clears systemWatchfaceId and resolves the face by name in a
     * coroutine. Otherwise the device reports an index. For an array of length 3, index 1 selects
     * the value at position 1 and clears watchfaceId, while index 3 falls through to the
     * collected-face log. A null index or an error changes nothing.
     */
    fun loadWatchface() {
        //两个路径
        if (DeviceDifferenceManager.hasQJSFeature()) {
            systemWatchfaceId.set(-1)
            loadQjsCurrentWatchface()
        } else
        DeviceSDKProxy.getCurrentWatchface()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    if (it < systemWatchfaceArr.size) {
                        systemWatchfaceId.set(systemWatchfaceArr[it])
                        watchfaceId.set("")
                    } else {
                        loadingMyWatchfaceLog()
                    }
                }
            }, {

            })
    }


    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Both face fields
     * are saved to preferences only after resolution finishes without an exception, which keeps
     * the cache at its last good value. That cache is what refresh() reads back.
     */
    private fun loadQjsCurrentWatchface() {
        viewModelScope.launch {
            try {
                loadQjsCurrentWatchfaceData()
                SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache", watchfaceId.get())
                SM.spSaveString(Scaffold.getContext(), "watchfaceIdGif_cache", watchfaceIdGif.get())
            } catch (e: java.lang.Exception) {
                DeviceLogger.info("MDFNVM  loadQjsCurrent watch exception")
            }
        }
    }

    // 先匹配本地系统表盘；否则按是否为自定义表盘(JW_diy / JW_AIFace)在自定义、在线和最后一个系统表盘之间依次回退
    private suspend fun loadQjsCurrentWatchfaceData() {
        // The name reported by the device drives every match below.
        val watchName = await(DeviceSDKProxy.getSilfiCurrentWatchface())
        DeviceLogger.info("MDFNVM loadQjsCurrent watchName :$watchName")
        // Cleared first so a gif from an earlier face cannot stay next to a new static preview.
        watchfaceIdGif.set("")
        // 系统表盘加载失败时按没有系统表盘处理
        var watchfaceService: WatchFaceSystemOnLine.ProductFaceItem? = null
        var localSystem: WatchFaceSystemOnLine.ProductFaceItem? = null
        try {
            // Prefers the locally stored system list and asks the uncached source only when that
            // list is empty.
            var localSystemList = await(DeviceWatchFaceManager.getQJSWatchfaceDaoListNew(WatchfaceRes.ON_WATCH_FACE_SYSTEM))
            if (localSystemList.isEmpty()) {
                val list = await(DeviceWatchFaceManager.getQJSWatchfaceListNoCache(WatchfaceRes.ON_WATCH_FACE_SYSTEM))
                DeviceLogger.info("MDFNVM loadQjsCurrent systemSize :${list.size}")
                localSystemList.addAll(list)
            }
            DeviceLogger.info("MDFNVM loadQjsCurrent local SystemSize :${localSystemList.size}")
            // The last system item is kept as the final fallback when no custom or online face
            // resolves.
            watchfaceService = localSystemList.lastOrNull()
            // A name containing "JW_diy" or "JW_AIFace" never matches a system face; any other
            // name must equal an item's trimmed name exactly.
            localSystem = try {
                if (!watchName.contains("JW_diy") && !watchName.contains("JW_AIFace")) {
                    localSystemList.firstOrNull { watchName == it.name.trim() }
                } else {
                    null
                }
            } catch (e: java.lang.Exception) {
                null
            }
        } catch (e: java.lang.Exception) {
            watchfaceService = null
            localSystem = null
        }
        if (localSystem != null) {
            // System preview URLs are stored relative and are prefixed with the file server base
            // here.
            watchfaceId.set(Environment.server().BASE_FILE_URL() + localSystem.previewUrl)
            DeviceLogger.info("MDFNVM loadQjsCurrent use system watchFace ===${Environment.server().BASE_FILE_URL()+localSystem.previewUrl}")
            return
        }
        // Custom faces saved locally for this user and bound device, and the online face log under
        // onMyWatchface, are both loaded before branching, whichever branch runs.
        val other = await(
            DatabaseManager.database().watchfaceLocal()
                .selectAll(userId, bindDevice?.deviceId)
        )
        DeviceLogger.info("MDFNVM loadQjsCurrent local customSize :${other.size}")
        val newest = await(DeviceWatchFaceManager.getOnLineLog(onMyWatchface))
        DeviceLogger.info("MDFNVM loadQjsCurrent onlineSize :${newest.size}")
        // A custom-looking name resolves among the local custom faces first; only when there are
        // none does it fall back to online, then to the last system face.
        if (watchName.contains("JW_diy") || watchName.contains("JW_AIFace")) {
            DeviceLogger.info("MDFNVM  loadQjsCurrent  enter custom")
            val oList: MyObservableArrayList<WatchfaceCenterViewModel.LocalCenterItem> = MyObservableArrayList()
            if (other.isNotEmpty()) {
                for ((i, j) in other.withIndex()) {
                    // A decal such as "icon" + onMyWatchface + "42" yields the icon URI "icon" and
                    // time 42. Without a separator, the list index is used as the time. A
                    // non-numeric time throws, which ends resolution in loadQjsCurrentWatchface's
                    // catch.
                    val timeStr = j.decal.split(onMyWatchface)
                    DeviceLogger.info("MDFNVM loadQjsCurrent watchName "+watchName)
                    oList.add(
                        WatchfaceCenterViewModel.LocalCenterItem(
                            if (timeStr.size > 1) timeStr[1].toLong() else i.toLong(),
                            onMyWatchface + j.id,
                            -1,
                            timeStr[0],
                            "customizeData",/*自定义表盘用，*/
                            "",
                            j.gif, null, j.name
                        )
                    )
                }
                // Defaults to the first custom face. The first loop takes the last item whose name
                // equals the device name. The second loop repeats this, but for names containing
                // the AI face constant it only accepts items whose iconUri equals the preference
                // stored under that name.
                var currentFace = oList[0]
                try {
                    for (j in oList) {
                        if (j.name.equals(watchName)) {
                            currentFace = j
                        }
                    }
                    for (j in oList) {
                        if (j.name.equals(watchName)) {
                            if (watchName.contains(Constants.WATCHFACE_AIFACE) && !j.iconUri.equals(
                                    SM.spLoadStringno(Scaffold.getContext(), watchName)
                                )
                            ) {
                                continue
                            }
                            currentFace = j
                        }
                    }
                } catch (e: java.lang.Exception) {
                    DeviceLogger.info("MDFNVM loadQjsCurrent use custom exception")
                }
                watchfaceId.set(currentFace.iconUri)
                // The gif is set only when the chosen custom face has one.
                if (currentFace.iconGif != "") {
                    watchfaceIdGif.set(currentFace.iconGif)
                }
                DeviceLogger.info("MDFNVM  loadQjsCurrent use custom watchFace ===$currentFace")
            } else {
                // Online items are collected until the first one whose trimmed configId contains
                // the device name, so oList holds every item only when none matched.
                var onLine: WatchFaceSystemOnLine.ProductFaceItem? = null
                for (i in newest) {
                    oList.add(
                        WatchfaceCenterViewModel.LocalCenterItem(
                            i.name.toLong(),
                            i.id, -1,
                            i.previewUrl,
                            i.packageUrl, i.packageMd5, "", i.byteSize.toLong(), "",
                            i.aodPreviewUrl
                        )
                    )
                    if (i.configId.trim().contains(watchName)) {
                        onLine = i
                        break
                    }
                }
                // A matching online face is used directly. With no match, the item with the
                // largest time wins, where each item's time is its name parsed as a number. With
                // no online items either, the last system face is used.
                onLine?.let {
                    watchfaceId.set(it.previewUrl)
                    DeviceLogger.info("MDFNVM  loadQjsCurrent no custom select online ${Environment.server().BASE_FILE_URL()+it.previewUrl}")
                } ?: run {
                    if (oList.isNotEmpty()) {
                        DeviceLogger.info("MDFNVM  loadQjsCurrent no custom use last online")
                        oList.sortByDescending { it.time }
                        val first = oList[0]
                        watchfaceId.set(first.iconUri)
                        if (first.iconGif != "") {
                            watchfaceIdGif.set(first.iconGif)
                        }
                    } else {
                        DeviceLogger.info("MDFNVM  loadQjsCurrent no custom no online")
                        if (watchfaceService?.previewUrl != null) {
                            watchfaceId.set(Environment.server().BASE_FILE_URL()+watchfaceService?.previewUrl)
                        }
                    }
                }
            }
            return
        }
        // A name that matched no system face and is not custom-looking tries online first, then
        // the newest local custom face, then the last system face.
        DeviceLogger.info("MDFNVM  loadQjsCurrent enter online")
        val oList: MyObservableArrayList<WatchfaceCenterViewModel.LocalCenterItem> = MyObservableArrayList()
        var onLine: WatchFaceSystemOnLine.ProductFaceItem? = null
        for (i in newest) {
            oList.add(
                WatchfaceCenterViewModel.LocalCenterItem(
                    i.name.toLong(),
                    i.id, -1,
                    i.previewUrl,
                    i.packageUrl, i.packageMd5, "", i.byteSize.toLong(), "",
                    i.aodPreviewUrl
                )
            )
            // The first item whose trimmed configId contains the device name wins and stops the
            // scan.
            if (i.configId.trim().contains(watchName)) {
                onLine = i
                break
            }
        }
        if (onLine != null) {
            watchfaceId.set(onLine.previewUrl)
            DeviceLogger.info("MDFNVM  loadQjsCurrent match online ==${Environment.server().BASE_FILE_URL()+onLine.previewUrl}")
            return
        }
        // Reached only when no online item matched, so every online item is in oList; sorting by
        // time descending puts the highest parsed name first.
        if (oList.isNotEmpty()) {
            DeviceLogger.info("MDFNVM  loadQjsCurrent list empty use last online ===")
            oList.sortByDescending { it.time }
            val first = oList[0]
            watchfaceId.set(first.iconUri)
            if (first.iconGif != "") {
                watchfaceIdGif.set(first.iconGif)
            }
            return
        }
        // Custom items take their time from the decal after onMyWatchface, or the list index when
        // it is missing, so the newest saved custom face is picked.
        val customList: MyObservableArrayList<WatchfaceCenterViewModel.LocalCenterItem> = MyObservableArrayList()
        for ((i, j) in other.withIndex()) {
            val timeStr = j.decal.split(onMyWatchface)
            customList.add(
                WatchfaceCenterViewModel.LocalCenterItem(
                    if (timeStr.size > 1) timeStr[1].toLong() else i.toLong(),
                    onMyWatchface + j.id,
                    -1,
                    timeStr[0],
                    "customizeData",/*自定义表盘用，*/
                    "",
                    j.gif
                )
            )
        }
        if (customList.isNotEmpty()) {
            customList.sortByDescending { it.time }
            val first = customList[0]
            watchfaceId.set(first.iconUri)
            if (first.iconGif != "") {
                watchfaceIdGif.set(first.iconGif)
            }
            DeviceLogger.info("MDFNVM  loadQjsCurrent no online use first custom ===")
            return
        }
        DeviceLogger.info("MDFNVM  loadQjsCurrent no online no custom use last system watch")
        // Last resort: the last system face's preview with the base URL, when one was loaded.
        if (watchfaceService?.previewUrl != null) {
            watchfaceId.set(Environment.server().BASE_FILE_URL()+watchfaceService?.previewUrl)
        }
    }

    /**
     * Shows the collected face logged under onMyWatchfaceLog for this user and device. A success
     * uses its thumbnail, while an error clears the preview. systemWatchfaceId is set to -1 in
     * both cases, so the page stops showing a system face.
     */
    private fun loadingMyWatchfaceLog() {
        DatabaseManager.database().watchfaceLocal().selectCollects(onMyWatchfaceLog, userId, bindDevice?.deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                systemWatchfaceId.set(-1)
                watchfaceId.set(it.thumbnail)
            }, {
                DeviceLogger.error("MDFNVM logLast dao$it")
                systemWatchfaceId.set(-1)
                watchfaceId.set("")
            })
    }
    /**
     * Suspends on the IO dispatcher until the Single emits; an error is rethrown in the calling
     * coroutine and handled by loadQjsCurrentWatchface's catch.
     */
    private suspend fun <T : Any> await(single: Single<T>): T {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                single.subscribe({
                    if (it != null) {
                        continuation.resume(it, null)
                    }
                }, {
                    continuation.resumeWithException(it)
                })
            }
        }
    }
    /**
     * Resumes with the first value the Observable emits and rethrows its error. Cancelling the
     * coroutine disposes the subscription so the source stops.
     */
    private suspend fun <T : Any> await(observable: Observable<T>): T {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val subscribe = observable.subscribe(
                    { data -> continuation.resume(data, null) },
                    { throwable -> continuation.resumeWithException(throwable) }
                )
                continuation.invokeOnCancellation {
                    subscribe.dispose()
                }
            }
        }
    }

    /**
     * Maps the level into six icons: null, 0 or any value outside 0..100 gives the empty icon, and
     * 1..100 is split into 20-point bands. For example, 35 gives battery_2, 100 gives battery_5
     * and 101 gives battery_0.
     */
    fun getBatteryResource(battery: ObservableField<Int>): Drawable {
        return when (battery.get()) {
            null -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_0)!!
            0 -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_0)!!
            in 1..20 -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_1)!!
            in 21..40 -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_2)!!
            in 41..60 -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_3)!!
            in 61..80 -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_4)!!
            in 81..100 -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_5)!!
            else -> BaseApplication.getInstance().getDrawable(R.drawable.main_device_battery_0)!!
        }

    }

}
