/*
 * Backs the watch face center screen: it builds the list of face groups shown to the user, works
 * out which preview image stands for the face now on the watch, and drives installing a chosen
 * face. Construction first builds the "my watch faces" group from system faces, local custom faces
 * and the online install log, trimmed toward six entries. It then appends the online center groups
 * after it, so the local group sits at index 0 of the bound list. Clicks store the chosen item and
 * publish a ViewModelState; install reads selectItem, shows a dialog, checks or downloads the
 * package, verifies its MD5, pushes it to the device and logs the install in the local database.
 * Results reach the screen through ObservableFields for previews and LiveData for states and
 * progress.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.app.Application
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.widget.MyProgressBar
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_interaction.util.FormatUtils
import com.prisavan.module_service.app.Constants
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.bean.WatchfaceCenter
import com.prisavan.module_service.bean.WatchfaceCollects
import com.prisavan.module_service.core.MyObservableArrayList
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.core.db.DatabaseManager
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager
import com.prisavan.module_service.device_manager.SDKInvokeException
import com.prisavan.module_service.device_social.music.MusicCenter
import com.prisavan.module_service.util.CheckDoubleClick
import com.prisavan.module_service.util.CodeWrapper
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.DimensionUtils
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.SM
import com.prisavan.module_service.util.UploadFileUtils
import com.prisavan.qjs.utils.SFSDK
import com.lihang.ShadowLayout
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.helper.DigestHelper
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.goldze.mvvmhabit.http.NetworkUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.SocketException
import java.util.concurrent.TimeUnit

/**
 * Holds all list, preview and install state for one watch face center screen; the constructor
 * already starts device queries, database reads and a network request, so creating it has side
 * effects.
 */
class WatchfaceCenterViewModel(application: Application): MyBaseViewModel(application) {
    /**
    * 安装表盘Dialog
    */
    var dialog: CustomDialog? = null

    /**
    * 安装表盘进度条
    */
    var progressBar: MyProgressBar? = null

    /**
     * Install progress channel for the dialog: running values carry the raw progress times 100 (so
     * 0.42 becomes 42), followed by success or fail; only the download and install flow and
     * installSuccess write it.
     */
    val proLiveData = MutableLiveData<ProcessUiState<Any>>()

    /**
     * Event channel telling the screen which action to take next; each click or load result
     * overwrites the previous value, so the screen sees only the latest one.
     */
    var localState: MutableLiveData<ViewModelState> = MutableLiveData()

    /**
     * Screen events: EDIT_CLICK after editClick, CUSTOM_CLICK after customClick, EDIT_SY_CLICK
     * once onNetWatchface has published the online groups, NETWORK_ERROR when onNetWatchface finds
     * no network.
     */
    enum class ViewModelState {
        EDIT_CLICK, EDIT_SY_CLICK, CUSTOM_CLICK, NETWORK_ERROR
    }

    /**
     * Failure and busy channel for list loading and the installed-face query; fed from RxJava
     * error callbacks, from install and from the install button handler.
     */
    var state: MutableLiveData<ProcessUiState<Any>> = MutableLiveData()

    /**
     * The "my watch faces" group on its own, kept so onNetWatchface can place it ahead of the
     * online groups each time it rebuilds the bound list.
     */
    var myWatchfaceCenterLocalSys = ArrayList<LocalCenter>()

    /**
     * Full group list last built by onNetWatchface: the local group followed by one LocalCenter
     * per online center group; cleared before each fetch.
     */
    var myWatchfaceCenterLocal = ArrayList<LocalCenter>()

    /**
     * Group last chosen through customClick; starts as an empty placeholder with blank id and
     * name.
     */
    var item = LocalCenter("", "", MyObservableArrayList())

    /**
     * Binds each group row to its layout and passes this ViewModel as vm, so the row layout can
     * reach customClick and the nested item binding.
     */
    val myWatchfaceCenterBinding: ItemBinding<LocalCenter> = ItemBinding.of<LocalCenter>(BR.item, R.layout.rv_local_watchface_cente).bindExtra(BR.vm, this)

    /**
     * The bound group list. onLoadSystemWatchface and onNetWatchface replace its contents, while
     * onUpdateSystemWatchface and loadLog edit element 0's centerList in place, so those need the
     * list filled first or indexing 0 throws.
     */
    val myWatchfaceCenterViewModels: MyObservableArrayList<LocalCenter> = MyObservableArrayList<LocalCenter>()

    /**
     * Binds each face tile inside a group, again passing this ViewModel as vm so a tile can call
     * editClick.
     */
    val myWatchfaceCenterItemBinding: ItemBinding<LocalCenterItem> = ItemBinding.of<LocalCenterItem>(BR.item, R.layout.rv_local_watchface_cente_item).bindExtra(BR.vm, this)

    /**
     * Built-in face resource to show as the current face, or -1 when the current face is not one
     * of the built-in ones; written only on the non-QJS path of loadWatchface and by
     * loadingMyWatchfaceLog.
     */
    var systemWatchfaceId = ObservableInt(-1)

    /**
     * Animated preview for the current face; set only when the chosen entry has a non-empty gif,
     * and never cleared here.
     */
    var watchfaceIdGif: ObservableField<String> = ObservableField()

    /**
     * Preview image of the current face as a URL or path; an empty string means the built-in
     * resource in systemWatchfaceId is shown instead.
     */
    var watchfaceId: ObservableField<String> = ObservableField()

    /**
     * Read once at construction from DeviceDifferenceManager; the layouts use it to pick a
     * rectangular frame.
     */
    var isRectangularScreen: ObservableBoolean = ObservableBoolean(false)

    /**
     * Set from DeviceDifferenceManager.is48Radius, the same check that chooses the larger corner
     * radius below.
     */
    var is317 = ObservableBoolean(false)
    var isQJSFeatureRectangular = ObservableBoolean(false)
    /**
     * Corner radius in pixels for preview frames: 26 dp for devices where is48Radius is true,
     * otherwise 16 dp, converted once in init.
     */
    var rectangularRadio = 0

    /**
     * Query key for the online center groups; also the substring installSuccess swaps out of an
     * item id.
     */
    private var onWatchfaceCenter: String = WatchfaceRes.ON_WATCH_FACE_CENTER

    /**
     * Used both as the key for the user's own install log and as the separator packed between
     * values inside stored strings (decal, thumbnail, bin, name).
     */
    var onMyWatchface: String = WatchfaceRes.ON_MY_WATCH_FACE

    /**
     * Key for the single "last installed" record that installSuccess writes on non-QJS devices and
     * loadingMyWatchfaceLog reads back.
     */
    private var onMyWatchfaceLog: String = WatchfaceRes.ON_MY_WATCH_FACE_LOG

    /**
     * Captured once at construction; stays an empty string when no user is logged in, and every
     * database query and record here uses this value.
     */
    var userId = SecurityContextHolder.getUser()?.userInfoId ?: ""

    /**
     * Device bound at construction; its id scopes every local database query, and null means those
     * queries run with a null device id.
     */
    var bindDevice: BindDevice?

    var selectItem = LocalCenterItem(0, "", -1, "", "", "")

    /**
     * Built-in face table for non-QJS devices, indexed by the slot number the watch reports; on
     * QJS devices it is only resized to the system list length, leaving zeros.
     */
    var systemWatchfaceArr: IntArray

    /**
     * Order matters: the system group must be built before onNetWatchface, because onNetWatchface
     * copies myWatchfaceCenterLocalSys into the new list; the screen flags are set in between.
     */
    init {
        systemWatchfaceArr = intArrayOf()
        bindDevice = DeviceBindManager.getBindDevice()
        onLoadSystemWatchface()
        isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen())
        is317.set(DeviceDifferenceManager.is48Radius())
        // Picks the dp value that rectangularRadio converts, e.g. a device where is48Radius is
        // true gets 26 dp, any other gets 16 dp.
        val radio: Int = if (DeviceDifferenceManager.is48Radius()) {
            26
        } else {
            16
        }
        rectangularRadio =
            DimensionUtils.applyDimension(radio.toFloat(), DimensionUtils.Unit.DIP).toInt()
        // Also calls loadWatchface, so the current-face preview starts loading during
        // construction.
        onNetWatchface()
    }



    /**
     * Remembers the tapped face for the install flow and asks the screen to open it; a second tap
     * inside the double-click window is ignored and changes nothing.
     */
    fun editClick(item: LocalCenterItem) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        // install and onLine read selectItem later, so this must be set before install is called.
        this.selectItem = item
        localState.value = ViewModelState.EDIT_CLICK
    }

    /**
     * Remembers the tapped group and signals CUSTOM_CLICK; fast repeated taps are dropped the same
     * way as in editClick.
     */
    fun customClick(item: LocalCenter) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        this.item = item
        localState.value = ViewModelState.CUSTOM_CLICK
    }

    /**
     * Lets the coroutine wait for a Single by blocking an IO thread instead of the main thread; an
     * error from the Single is rethrown to the caller.
     */
    private suspend fun <T> Single<T>.await(): T = withContext(Dispatchers.IO) { this@await.blockingGet() }

    /**
     * Same bridge for an Observable, taking only its first item; an Observable that completes
     * without items makes blockingFirst throw.
     */
    private suspend fun <T> Observable<T>.await(): T = withContext(Dispatchers.IO) { this@await.blockingFirst() }

    /**
     * Works out the preview for the current face on QJS devices. It reads the face name from the
     * watch and tries, in order: a matching system face; for non-custom names a matching online
     * log entry, then the newest online entry, then the newest local custom face; for custom names
     * a matching local custom face, then online log entries. The last system face is the final
     * fallback. Any exception leaves the preview unchanged.
     */
    fun loadQjsCurrentWatchface(){
        viewModelScope.launch{
            try {
                // Runs on the main dispatcher; the await helpers move the blocking device call to
                // IO, so productcode arrives without freezing the UI.
                val productcode = DeviceSDKProxy.getSilfiCurrentWatchface().await()
                DeviceLogger.info("【WatchfaceCenter】 使用协程获取到表盘的名字 :$productcode")
                // 系统表盘中的最后一个
                var qjcustomWatchfaceItem: WatchFaceSystemOnLine.ProductFaceItem? = null
                // 名字匹配的系统表盘
                var systemWatchfaceItem: WatchFaceSystemOnLine.ProductFaceItem? = null
                try {
                    // The system face list is fetched in its own try, so a failure here only drops
                    // the system candidates and the search goes on with local and online data.
                    val qjcustomWatchfaceList = DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM).await()
                    DeviceLogger.info("【WatchfaceCenter】 使用协程获取到本地的系统表盘 :${qjcustomWatchfaceList.size}")
                    if (qjcustomWatchfaceList.isNotEmpty()) {
                        // Keeps the last system face as the final fallback, e.g. with three system
                        // faces the third one is used when nothing else matches.
                        qjcustomWatchfaceItem = qjcustomWatchfaceList[qjcustomWatchfaceList.size - 1]
                    }
                    try {
                        // Names containing either custom marker are never matched against system
                        // faces; the search for them goes straight to the custom branch below.
                        if (!productcode.contains("JW_diy") && !productcode.contains("JW_AIFace")) {
                            for (elem in qjcustomWatchfaceList) {
                                // Names are trimmed before comparing, so a stored name with
                                // trailing spaces still matches; the first match wins.
                                if (productcode == elem.name.trim()) {
                                    systemWatchfaceItem = elem
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        systemWatchfaceItem = null
                    }
                } catch (e: Exception) {
                    // On any failure both candidates are dropped, so neither the system match nor
                    // the final fallback can be used later.
                    qjcustomWatchfaceItem = null
                    systemWatchfaceItem = null
                }

                if (systemWatchfaceItem != null) {
                    // System previews are stored as relative paths, so the base file URL is
                    // prefixed here.
                    watchfaceId.set(Environment.server().BASE_FILE_URL() + systemWatchfaceItem.previewUrl)
                    DeviceLogger.info("【WatchfaceCenter】 == 系统表盘做头像 ===${Environment.server().BASE_FILE_URL() + systemWatchfaceItem.previewUrl}")
                    return@launch
                }

                // Local custom faces for this user and device, in database order; each decal packs
                // the preview path and, after the marker, a timestamp.
                val localWatchfaceList = DatabaseManager.database().watchfaceLocal().selectAll(userId,bindDevice?.deviceId).await()
                DeviceLogger.info("【WatchfaceCenter】 使用协程获取到本地的自定义表盘表盘 :${localWatchfaceList.size}")
                // The online install log; each entry's name must parse as a Long because it
                // becomes the sort time, otherwise the outer catch ends the whole lookup.
                val onWatchfaceList = DeviceWatchFaceManager.getOnLineLog(onMyWatchface).await()
                DeviceLogger.info("【WatchfaceCenter】 使用协程获取到在线表盘 :${onWatchfaceList.size}")
                // Non-custom branch: the watch reports a name that is not one of the custom
                // markers, so online faces are tried before local custom ones.
                if (!productcode.contains("JW_diy") && !productcode.contains("JW_AIFace")) {
                    DeviceLogger.info("【WatchfaceCenter】  == 名字属于在线 ===")
                    val onlineList = MyObservableArrayList<LocalCenterItem>()
                    var qjcustomWatchfaceItem1: WatchFaceSystemOnLine.ProductFaceItem? = null
                    // Entries are collected only up to and including a configId match, because the
                    // loop breaks there; without a match onlineList holds the whole log.
                    for (item in onWatchfaceList) {
                        val localCenterItem = LocalCenterItem(
                            time =  item.name.toLong(),
                            iconId = item.id,
                            iconUrl =  -1,
                            iconUri =  item.previewUrl,
                            bin =  item.packageUrl,
                            md5Name =  item.packageMd5,
                            iconGif = "",
                            byteSize =  item.byteSize.toLong(),
                            name = "",
                            aodUri = item.aodPreviewUrl
                        )
                        onlineList.add(localCenterItem)

                        // The online entry is matched by its trimmed configId, not by name.
                        if (item.configId.trim() == productcode) {
                            qjcustomWatchfaceItem1 = item
                            break
                        }
                    }
                    if (qjcustomWatchfaceItem1 != null) {
                        // The matched online preview is used as stored, without the base file URL
                        // that system previews get.
                        watchfaceId.set(qjcustomWatchfaceItem1.previewUrl)
                        DeviceLogger.info("【WatchfaceCenter】 =======查到匹配的在线===" + Environment.server().BASE_FILE_URL() + qjcustomWatchfaceItem1.previewUrl)
                        return@launch
                    }
                    if (onlineList.isNotEmpty()) {
                        DeviceLogger.info("【WatchfaceCenter】 ====查无匹配，用最后一个在线 ===")
                        if (onlineList.size > 1) {
                            // Sorts by time descending so index 0 is the newest install, e.g.
                            // times 100, 300, 200 become 300, 200, 100 and 300 is shown.
                            onlineList.sortByDescending { it.time }
                        }
                        val item = onlineList[0]
                        watchfaceId.set(item.iconUri)
                        if (item.iconGif != "") {
                            watchfaceIdGif.set(item.iconGif)
                        }
                        return@launch
                    }
                    //order log
                    val orderList = MyObservableArrayList<LocalCenterItem>()
                    // Fallback time when a decal carries no timestamp: the row's position, so
                    // later rows rank higher among untimed entries.
                    var index: Long = 0
                    for (item in localWatchfaceList) {
                        // Splits on the marker: a decal "a.png" + marker + "1700" gives preview
                        // "a.png" and time 1700; a decal without the marker yields one part and
                        // keeps the index time.
                        val strings: List<String> = item.decal.split(onMyWatchface)
                        var time = index
                        if (strings.size > 1) {
                            // The part after the marker must be numeric; otherwise toLong throws
                            // and the outer catch abandons the lookup.
                            time = strings[1].toLong()
                        }
                        val watchface = LocalCenterItem(
                            time,
                            onMyWatchface + item.id,
                            -1,
                            strings[0] ?: "",
                            "customizeData",
                            "",
                            item.gif
                        )
                        orderList.add(watchface)
                        index++
                    }
                    //无在线，用自定义首个
                    if (orderList.isNotEmpty()) {
                        // Newest custom face first by time, mirroring the online case above.
                        if (orderList.size > 1) {
                            orderList.sortByDescending { it.time }
                        }
                        val item = orderList[0]
                        watchfaceId.set(item.iconUri)
                        if (item.iconGif != "") {
                            watchfaceIdGif.set(item.iconGif)
                        }
                        DeviceLogger.info("【WatchfaceCenter】  == 无在线，用自定义首个 ===")
                        return@launch
                    }
                    //无在线，无自定义 系统最后一个
                    DeviceLogger.info("【WatchfaceCenter】  == 无在线，无自定义 ===默认系统最后一个")
                    // Reached only when the log and local lists are both empty; if the system list
                    // failed to load this leaves the preview untouched.
                    if (qjcustomWatchfaceItem?.previewUrl != null) {
                        watchfaceId.set(Environment.server().BASE_FILE_URL() + qjcustomWatchfaceItem?.previewUrl)
                    }
                    return@launch
                }

                // Custom branch: the name contains a custom marker, so local custom faces are
                // searched by name first and online entries only when there are none.
                DeviceLogger.info("【WatchfaceCenter】  == 名字属于自定义 ===")
                //order log
                val orderList = MyObservableArrayList<LocalCenterItem>()
                var index: Long = 0
                for (item in localWatchfaceList) {
                    val strings: List<String> = item.decal.split(onMyWatchface)
                    var time = index
                    if (strings.size > 1) {
                        time = strings[1].toLong()
                    }
                    DeviceLogger.info("【WatchfaceCenter】  = $productcode ===")
                    DeviceLogger.info("【WatchfaceCenter】  = " + item + ".id.toString() ===")

                    val watchface = LocalCenterItem(
                        time,
                        onMyWatchface + item.id,
                        -1,
                        strings[0] ?: "",
                        "customizeData",
                        "",
                        item.gif,
                        null,
                        name = item.name
                    )
                    orderList.add(watchface)
                    index++
                }
                if (orderList.isNotEmpty()) {
                    // Default when nothing matches by name: the first local row in database order.
                    var item:LocalCenterItem=orderList[0]
                    try {
                        // First pass: the last row whose name equals productcode wins, e.g. rows
                        // named A, B, A with productcode A select the third row.
                        for (localCenterItem in orderList) {
                            if (localCenterItem.name == productcode) {
                                item = localCenterItem
                            }
                        }
                        // Second pass refines AI face names: among rows with the same name, a row
                        // replaces the current choice only when its iconUri equals the string
                        // saved under productcode; for other names it picks the last match again.
                        for (localCenterItem in orderList) {
                            if (localCenterItem.name == productcode) {
                                item = if (productcode.contains(Constants.WATCHFACE_AIFACE)) {
                                    if (localCenterItem.iconUri == SM.spLoadStringno(Scaffold.getContext(), productcode)) {
                                        localCenterItem
                                    } else {
                                        item
                                    }
                                } else {
                                    localCenterItem
                                }
                            }
                        }
                    } catch (e: Exception) {
                        DeviceLogger.info("【WatchfaceCenter】  == 使用自定义解析index异常 ===")
                    }
                    // Whatever row was chosen, its preview and, when present, its gif are shown;
                    // the gif field is left alone when the row has none.
                    watchfaceId.set(item.iconUri)
                    if (item.iconGif != "") {
                        watchfaceIdGif.set(item.iconGif)
                    }
                    DeviceLogger.info("【WatchfaceCenter】$item")
                    DeviceLogger.info("【WatchfaceCenter】  == 使用自定义当头像 ===")
                    return@launch
                }
                val onlineList = MyObservableArrayList<LocalCenterItem>()
                var qjcustomWatchfaceItem1: WatchFaceSystemOnLine.ProductFaceItem? = null
                //无自定义，查在线
                for (item in onWatchfaceList) {
                    val localCenterItem = LocalCenterItem(
                        time =  item.name.toLong(),
                        iconId = item.id,
                        iconUrl =  -1,
                        iconUri =  item.previewUrl,
                        bin =  item.packageUrl,
                        md5Name =  item.packageMd5,
                        iconGif = "",
                        byteSize =  item.byteSize.toLong(),
                        name = "",
                        aodUri = item.aodPreviewUrl
                    )
                    onlineList.add(localCenterItem)


                    if (item.configId.trim() == productcode) {
                        qjcustomWatchfaceItem1 = item
                        break
                    }
                }
                // A configId match takes priority over recency; otherwise the newest entry in the
                // scanned list is shown.
                if (qjcustomWatchfaceItem1 != null) {
                    watchfaceId.set(
                        qjcustomWatchfaceItem1.previewUrl
                    )
                    DeviceLogger.info("【WatchfaceCenter】 ===无自定义，查到在线===" + Environment.server().BASE_FILE_URL() + qjcustomWatchfaceItem1.previewUrl
                    )

                } else {
                    if (onlineList.isNotEmpty()) {
                        DeviceLogger.info("【WatchfaceCenter】 ====无自定义，用最后一个在线 ===")
                        if (onlineList.size > 1) {
                            onlineList.sortByDescending { it.time }
                        }
                        val item = onlineList[0]
                        watchfaceId.set(item.iconUri)
                        if (item.iconGif != "") {
                            watchfaceIdGif.set(item.iconGif)
                        }
                    } else {
                        // Neither custom nor online data: show the last system face if the system
                        // list loaded.
                        DeviceLogger.info("【WatchfaceCenter】 ====无自定义  无在线  === 使用系统表盘最后一个")
                        if (qjcustomWatchfaceItem?.previewUrl != null) {
                            watchfaceId.set(Environment.server().BASE_FILE_URL() + qjcustomWatchfaceItem?.previewUrl)
                        }
                    }
                }


            } catch (e :Exception) {
                // Covers device, database and parsing failures alike; the preview fields keep
                // whatever they held before.
                DeviceLogger.info("【WatchfaceCenter】 头像获取异常")
            }



        }
    }

    /**
     * Sets the current-face preview. It first shows values cached in preferences, then asks the
     * device: QJS devices go through loadQjsCurrentWatchface, others report a slot number that is
     * mapped to a built-in face or falls back to the last install log record.
     */
    fun loadWatchface() {
        // The watchfaceId cache is preferred; the gif cache is used only when the image cache is
        // empty, and nothing is set when both are empty or no device is bound.
        if (bindDevice != null) {
            DeviceLogger.info("【loadWatchface】没连接使用缓存头像...")
            if (SM.spLoadString(Scaffold.getContext(), "watchfaceId_cache").isNotEmpty()) {
                watchfaceId.set(SM.spLoadString(Scaffold.getContext(), "watchfaceId_cache"))
            } else if (SM.spLoadString(Scaffold.getContext(), "watchfaceIdGif_cache").isNotEmpty()) {
                watchfaceIdGif.set(SM.spLoadString(Scaffold.getContext(), "watchfaceIdGif_cache"))
            }
        }
        // QJS devices report a face name rather than a slot number, so they need the name-matching
        // lookup instead of the index mapping below.
        if(DeviceDifferenceManager.hasQJSFeature()){
            loadQjsCurrentWatchface()
        }else{
            // The device answer is handled on the main thread, since it writes bound fields and
            // LiveData.
            DeviceSDKProxy.getCurrentWatchface()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ currIndex ->

                    if (currIndex != null) {
                        // Slot numbers below the table size are built-in faces, e.g. slot 2 with a
                        // five-entry table shows systemWatchfaceArr[2] and clears the URL preview.
                        if (currIndex < systemWatchfaceArr.size) {
                            systemWatchfaceId.set(systemWatchfaceArr[currIndex])
                            watchfaceId.set("")
                        } else {
                            // A slot past the table means an installed face, so the preview comes
                            // from the stored "last installed" record instead.
                            loadingMyWatchfaceLog()
                        }
                    }

                }, { ex ->
                    state.value = ProcessUiState.fail(ex)
                })
        }


    }


    /**
     * Reads the "last installed" record for this user and device and shows its thumbnail; on any
     * error, including no record, both preview fields are reset so nothing stale is shown.
     */
    private fun loadingMyWatchfaceLog() {
        DatabaseManager.database().watchfaceLocal()
            .selectCollects(onMyWatchfaceLog, userId,bindDevice?.deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // -1 tells the layout not to show a built-in face, so the thumbnail URL takes
                // over.
                systemWatchfaceId.set(-1)
                watchfaceId.set(it.thumbnail)
            }, {
                DeviceLogger.error("【WatchfaceCenter】 logLast dao" + it)
                systemWatchfaceId.set(-1)
                watchfaceId.set("")
            })
    }

    /**
     * Rebuilds the "my watch faces" group in place after an install. It reloads the current
     * preview, gathers system faces, then (while fewer than six are counted) local custom faces
     * and the online log, and writes the result into element 0 of the bound list, so
     * onLoadSystemWatchface must have run first.
     */
    fun onUpdateSystemWatchface() {
        DeviceLogger.info("【WatchfaceCenter】 onUpdateSystemWatchface ===========loadWatchface===")
        // Called first so the header preview refreshes independently of the list rebuild below.
        loadWatchface()
        try {
            val customizeCenterList = MyObservableArrayList<LocalCenterItem>()
            var customizeIndex = 0
            // QJS devices fetch their system faces asynchronously; other devices use the built-in
            // table right away.
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        try {
                            Log.e("wf_debug","onUpdateSystemWatchface---data.size="+data.size)
                            // Sized to the downloaded list only; entries stay zero, since QJS
                            // previews come from URLs rather than resource ids.
                            systemWatchfaceArr = IntArray(data.size)
                            for(elem:WatchFaceSystemOnLine.ProductFaceItem in data){
                                var size = 0L
                                // byteSize may arrive as the text "null"; both that and a real
                                // null leave the size at 0.
                                if (elem?.byteSize != null && elem?.byteSize != "null") {
                                    size = elem.byteSize?.toLong()!!
                                }
                                // time is Long.MAX_VALUE minus the position, so system faces sort
                                // above any timestamp and keep their order, e.g. positions 0 and 1
                                // get MAX and MAX-1.
                                val centerItem = LocalCenterItem(
                                    time =  Long.MAX_VALUE - customizeIndex,
                                    iconId =  customizeIndex.toString(),
                                    iconUrl =  -1,
                                    iconUri =  Environment.server()
                                        .BASE_FILE_URL() + elem.previewUrl,
                                    bin =  elem.packageUrl,
                                    md5Name =  elem.packageMd5,
                                    byteSize = size,
                                    name =  elem.name,
                                    aodUri =  Environment.server().BASE_FILE_URL() + elem.aodPreviewUrl
                                )
                                customizeCenterList.add(centerItem)
                                customizeIndex++
                            }

                            if (customizeCenterList.size > 1) {
                                customizeCenterList.sortByDescending { it.time }
                            }

                            // distinct uses LocalCenterItem.equals, which compares only iconId, so
                            // later duplicates are dropped and the first after sorting survives.
                            val distinctNetWatchfaceList: List<LocalCenterItem> = customizeCenterList.distinct()
                            // At most six entries are kept, e.g. ten system faces shrink to the
                            // first six in their original order.
                            customizeCenterList.clearAndAddAll(distinctNetWatchfaceList.take(6))
                            // Writes straight into the group already bound at index 0; an empty
                            // bound list makes this throw and the catch below only logs it.
                            myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(customizeCenterList)
                            Logger.info("DeviceWatchFaceManager getQJSWatchfaceList  : success " + data.size)
                            Log.e("wf_debug","getQJSWatchfaceList---onUpdateSystemWatchface---data.size="+data.size)

                        } catch (e: java.lang.Exception) {
                            DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch", e)
                        }

                    }, {
                        DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace", it)
                        // Offline failure: fall back to the built-in table, adding at most six
                        // entries; online failure leaves the list empty.
                        if(!NetworkUtil.isNetworkAvailable(Scaffold.getContext())){
                            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                            for (i in systemWatchfaceArr.indices) {
                                if (customizeIndex < 6) {
                                    val centerItem = LocalCenterItem(
                                        time =  Long.MAX_VALUE - customizeIndex,
                                        iconId =  i.toString(),
                                        iconUrl =  systemWatchfaceArr[i],
                                        iconUri =  "",
                                        bin =  "",
                                        md5Name =  ""
                                    )
                                    customizeCenterList.add(centerItem)
                                    customizeIndex++
                                }
                            }
                        }
                    })
            } else {
                // Non-QJS devices: take up to six built-in faces, using the table index as iconId
                // and the resource id as iconUrl.
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                for (i in systemWatchfaceArr.indices) {
                    if (customizeIndex < 6) {
                        val centerItem = LocalCenterItem(
                            time =  Long.MAX_VALUE - customizeIndex,
                            iconId =  i.toString(),
                            iconUrl =  systemWatchfaceArr[i],
                            iconUri =  "",
                            bin =  "",
                            md5Name =  ""
                        )
                        customizeCenterList.add(centerItem)
                        customizeIndex++

                    }
                }
            }


            // Local and online entries are added only while fewer than six have been counted; the
            // QJS branch updates the count from its callback, so this reads whatever count exists
            // when the check runs.
            if (customizeIndex < 6) {
                //order customize
                DatabaseManager.database().watchfaceLocal()
                    .selectAll(userId,bindDevice?.deviceId) // 显示最后6个，最后的那个是最新的
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        for (item in list) {
                            // Same decal format as in the QJS lookup: preview path, marker,
                            // timestamp.
                            val strings: List<String> = item.decal.split(onMyWatchface)
                            // Default time for a decal without a timestamp is the running count,
                            // so such entries rank below timestamped and system entries.
                            var time = customizeIndex.toLong()
                            if (strings.size > 1) {
                                time = strings[1].toLong()
                            }
                            val watchface = LocalCenterItem(
                                time =  time,
                                iconId =  onMyWatchface + item.id,
                                iconUrl =  -1,
                                iconUri =  strings[0] ?: "",
                                bin =  "customizeData",
                                md5Name =  "",
                                iconGif =  item.gif
                            )
                            customizeCenterList.add(watchface)
                            customizeIndex++
                        }

                        // Both success and failure continue into loadLog with isUpData true, so
                        // the online log is merged and the bound group is refreshed either way.
                        loadLog(customizeIndex, customizeCenterList, true)
                    }, {
                        Logger.error(null, it)
                        loadLog(customizeIndex, customizeCenterList, true)
                    })
            }
        } catch (e: Exception) {
            Logger.error(null, e)
        }
    }

    /**
     * Builds the "my watch faces" group and publishes it as the only group. The group wraps
     * customizeCenterList, and the async callbacks below keep filling that same list, so rows
     * appear in the bound group as each source answers. The result is also saved in
     * myWatchfaceCenterLocalSys for onNetWatchface.
     */
    fun onLoadSystemWatchface() {
        // Cleared first so repeated calls do not stack several copies of the local group.
        myWatchfaceCenterLocalSys.clear()
        var viewModels: MutableList<LocalCenter> = ArrayList<LocalCenter>()
        try {
            // This list object is shared with the LocalCenter published below; callbacks change
            // its contents rather than replacing it, which is how later data reaches the screen.
            var customizeCenterList = MyObservableArrayList<LocalCenterItem>()
            var customizeIndex = 0
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        try {

                            Log.e("wf_debug","onLoadSystemWatchface---data.size="+data.size)
                            // As in onUpdateSystemWatchface, only sized; QJS previews come from
                            // URLs.
                            systemWatchfaceArr = IntArray(data.size)
                            for(elem:WatchFaceSystemOnLine.ProductFaceItem in data){
                                var size = 0L
                                if (elem.byteSize != null && elem.byteSize != "null") {
                                    size = elem.byteSize?.toLong()!!
                                }
                                val centerItem = LocalCenterItem(
                                    time =  Long.MAX_VALUE - customizeIndex,
                                    iconId =  customizeIndex.toString(),
                                    iconUrl =  -1,
                                    iconUri =  Environment.server()
                                        .BASE_FILE_URL() + elem.previewUrl,
                                    bin =  elem.packageUrl,
                                    md5Name =  elem.packageMd5,
                                    byteSize = size,
                                    name =  elem.name,
                                    aodUri =  Environment.server().BASE_FILE_URL() + elem.aodPreviewUrl
                                )
                                customizeCenterList.add(centerItem)
                                customizeIndex++
                            }
                            if (customizeCenterList.size > 1) {
                                customizeCenterList.sortByDescending { it.time }
                            }
                            val distinctNetWatchfaceList: List<LocalCenterItem> = customizeCenterList.distinct()
                            // Trims to six distinct entries in place, which updates the already
                            // published group.
                            customizeCenterList.clearAndAddAll(distinctNetWatchfaceList.take(6))
                            Logger.info("WatchfaceCenter getQJSWatchfaceList  : success " + data.size)
                            Log.e("wf_debug","getQJSWatchfaceList---onLoadSystemWatchface---data.size="+data.size)

                        } catch (e: java.lang.Exception) {
                            DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace catch", e)
                        }
                    }, {
                        DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace", it)
                        })




            } else {
                // Non-QJS devices fill the list synchronously, up to six built-in faces.
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                for (i in systemWatchfaceArr.indices) {
                    if (customizeIndex < 6) {
                        val centerItem = LocalCenterItem(
                            time =  Long.MAX_VALUE - customizeIndex,
                            iconId =  i.toString(),
                            iconUrl =  systemWatchfaceArr[i],
                            iconUri =  "",
                            bin =  "",
                            md5Name =  ""
                        )
                        customizeCenterList.add(centerItem)
                        customizeIndex++

                    }

                }
            }

            // Skipped once six entries are counted, so a device with six or more built-in faces
            // never shows local custom faces here.
            if (customizeIndex < 6) {
                //order customize
                DatabaseManager.database().watchfaceLocal()
                    .selectAll(userId,bindDevice?.deviceId) // 显示最后6个，最后的那个是最新的
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        for (item in list) {
                            val strings: List<String> = item.decal.split(onMyWatchface)
                            var time = customizeIndex.toLong()
                            if (strings.size > 1) {
                                time = strings[1].toLong()
                            }
                            val watchface = LocalCenterItem(
                                time =  time,
                                iconId =  onMyWatchface + item.id,
                                iconUrl =  -1,
                                iconUri =  strings[0] ?: "",
                                bin =  "customizeData",
                                md5Name =  "",
                                iconGif =  item.gif
                            )
                            customizeCenterList.add(watchface)

                            customizeIndex++
                        }
                        // Local entries sort by their timestamps below system entries, whose times
                        // are near Long.MAX_VALUE.
                        if (customizeCenterList.size > 1) {
                            customizeCenterList.sortByDescending { it.time }
                        }

                        // Keeps the first six after sorting, before loadLog merges online entries
                        // and trims again.
                        customizeCenterList.clearAndAddAll(customizeCenterList.take(6))
                        // isUpData false: the list is already the one inside the published group,
                        // so loadLog only needs to edit it.
                        loadLog(customizeIndex, customizeCenterList, false)
                    }, {
                        Logger.error(null, it)
                        loadLog(customizeIndex, customizeCenterList, false)

                    })
            }
            // The group title comes from resources; the group id is left empty.
            var string = ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)

            viewModels.add(LocalCenter("", string, customizeCenterList))
            myWatchfaceCenterLocalSys.addAll(viewModels)
            // Replaces whatever groups were bound, so any online groups vanish until
            // onNetWatchface runs again.
            myWatchfaceCenterViewModels.clearAndAddAll(viewModels)
        } catch (e: Exception) {
            Logger.error(null, e)
        }
    }

    /**
     * Merges the online install log into centerList, sorts by time descending, drops duplicate
     * iconIds and keeps six. When isUpData is true the result is also copied into the bound group
     * at index 0; otherwise centerList is expected to be that group's own list.
     */
    private fun loadLog(
        index: Int,
        centerList: MyObservableArrayList<LocalCenterItem>,
        isUpData: Boolean = false
    ) {
        // Local copy of the running count; it is incremented per log entry but not returned, so
        // the caller's count does not change.
        var customizeIndex: Int = index
        DeviceWatchFaceManager.getOnLineLog(onMyWatchface)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
                try {
                    DeviceLogger.info("【WatchfaceCenter】 onLine onCreate local size:" + list.size)
                    for (item in list) {
                        // An entry becomes a row only when previewUrl, id, packageUrl and
                        // packageMd5 are all present; otherwise it is skipped.
                        val centerItem: LocalCenterItem? =
                            item?.previewUrl?.let { pre ->
                                item.id?.let { id ->
                                    item.packageUrl?.let { urls ->
                                        item.packageMd5?.let { md5 ->
                                            LocalCenterItem(
                                                item.name.toLong(), id, -1, pre, urls, md5, "",
                                                item.byteSize?.toLong(),
                                                "",
                                                item.aodPreviewUrl
                                            )
                                        }
                                    }
                                }
                            }
                        // The entry name must parse as a Long for the row's time; a non-numeric
                        // name throws and jumps to the catch below.
                        centerItem?.let { centerList.add(it) }
                        customizeIndex++
                    }

                    if (centerList.size > 1) {
                        centerList.sortByDescending { it.time }
                    }
                    // Online entries share iconId with earlier rows only when ids coincide; in
                    // that case the entry sorted first wins.
                    val distinctNetWatchfaceList: List<LocalCenterItem> = centerList.distinct()
                    centerList.clearAndAddAll(distinctNetWatchfaceList.take(6))
                    if (isUpData) {
                        myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(centerList)
                    }

                } catch (e: java.lang.Exception) {
                    DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace catch", e)
                    // A parsing failure still publishes whatever rows were gathered, but only when
                    // some exist and an update was requested.
                    if (isUpData) {
                        if (centerList.size > 0) {
                            myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(centerList)
                        }
                    }


                }
            }, {
                DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace", it)
                // On a failed log query the existing rows are still sorted and trimmed, so a
                // failure does not leave more than six rows.
                if (centerList.size > 0) {
                    if (centerList.size > 1) {
                        centerList.sortByDescending { it.time }
                    }
                    val distinctNetWatchfaceList: List<LocalCenterItem> = centerList.distinct()
                    centerList.clearAndAddAll(distinctNetWatchfaceList.take(6))
                    if (isUpData) {
                        myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(centerList)
                    }
                }

            })
    }

    /**
     * Loads the online center groups and publishes them after the local group. It reloads the
     * current preview, stops with NETWORK_ERROR when offline, otherwise builds one LocalCenter per
     * returned group with up to six faces and signals EDIT_SY_CLICK.
     */
    fun onNetWatchface() {
        DeviceLogger.info("【WatchfaceCenter】 onNetWatchface() ===========loadWatchface===")
        // The preview reload happens even when offline, since it can fall back to cached values.
        loadWatchface()
        // Offline: the bound list keeps its previous contents and no request is made.
        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
            localState.value = ViewModelState.NETWORK_ERROR
            return
        }
        // Cleared before the request so a failed request leaves it empty rather than holding stale
        // groups.
        myWatchfaceCenterLocal.clear()
        DeviceWatchFaceManager.getOnlineWatchfaceListCenter(onWatchfaceCenter)
            .subscribeOn(Schedulers.io()) // io
            .observeOn(AndroidSchedulers.mainThread()) // 主线程
            .subscribe({ net: List<WatchfaceCenter?> ->
                try {
                    val viewModels: MutableList<LocalCenter> = ArrayList<LocalCenter>()
                    // Starts with the local group so it stays at index 0, which the in-place
                    // updates of element 0 rely on.
                    viewModels.addAll(myWatchfaceCenterLocalSys)
                    if (net.isNotEmpty()) {
                        for (centers in net) {
                            val centerList = MyObservableArrayList<LocalCenterItem>()
                            var index: Long = 0
                            // A null group or a null face list still adds the group, with no
                            // faces.
                            if (centers?.watchfaceOnlineCenterList != null) {
                                for (watchface in centers.watchfaceOnlineCenterList) {
                                    // Only the first six faces of a group become rows, e.g. a
                                    // group of nine faces shows positions 0 to 5, which also serve
                                    // as their times.
                                    if (index < 6) {
                                        // Server paths are prefixed with the base file URL; a null
                                        // face turns these into the base URL followed by the text
                                        // "null", and its id and MD5 become empty.
                                        val item = LocalCenterItem(
                                            index,
                                            watchface?.id ?: "",
                                            -1,
                                            Environment.server()
                                                .BASE_FILE_URL() + watchface?.thumbnail,
                                            Environment.server()
                                                .BASE_FILE_URL() + watchface?.bin,
                                            watchface?.binMd5 ?: "",
                                            byteSize = watchface?.byteSize ?: 0L,
                                            aodUri = Environment.server()
                                                .BASE_FILE_URL() + watchface?.aodThumbnail
                                        )
                                        centerList.add(item)
                                    }
                                    index++

                                }
                            }
                            // Newlines are removed from group names so titles stay on one line; a
                            // null id or name becomes an empty string.
                            viewModels.add(LocalCenter(centers?.id ?: "",centers?.name?.replace("\n",
                                "") ?: "", centerList))
                        }
                    }
                    myWatchfaceCenterLocal.addAll(viewModels)
                    myWatchfaceCenterViewModels.clearAndAddAll(myWatchfaceCenterLocal)
                    // Signals the screen that groups are ready; the event is sent even when the
                    // server returned no groups.
                    localState.value = ViewModelState.EDIT_SY_CLICK
                } catch (e: Exception) {
                    Logger.error(null, e)
                    // A failure while building groups is reported as a load failure; the bound
                    // list is not changed.
                    state.value = ProcessUiState.fail(e)
                    DeviceLogger.info("【WatchfaceCenter】 728 == ProcessUiState.fail<Any> == ")
                }
            }) {
                // Network or server errors from the request reach this handler and are reported
                // the same way.
                state.value = ProcessUiState.fail(it)
                DeviceLogger.info("【WatchfaceCenter】 732 == ProcessUiState.fail<Any> == ")
            }
    }

    /**
     * 安装
     */
    fun install(activity: FragmentActivity) {
        // Any exception thrown while checking the connection or starting the dialog is reported
        // through state instead of propagating.
        try {
            // Hands onLine to DeviceInterceptor.interceptIfNotConnect as the action to run for
            // this activity.
            DeviceInterceptor.interceptIfNotConnect(activity) {
                onLine(activity)
            }
        } catch (e: Exception) {
            state.value = ProcessUiState.fail(e)
            DeviceLogger.error("【WatchfaceCenter】collects install", e)
        }
    }


    /**
     * Shows the install dialog for selectItem and runs the install when the user confirms. The
     * dialog previews the face (a carousel with the AOD image when one exists), shows the package
     * size, and on confirm either switches to an already installed face on QJS devices or
     * downloads, verifies and installs the package.
     */
    private fun onLine(activity: FragmentActivity) {
        /**
         * 当前设备支持圆形和方形
         */
        // 在线
        val loadUrl: String = selectItem.bin
        // loadUrl is read from selectItem before the dialog opens, so a later selectItem change
        // does not alter which package this dialog installs.
        DeviceLogger.info("【WatchfaceCenter】 install data $loadUrl")
        // The dialog is not cancelable, so it closes only through the buttons or the install
        // callbacks.
        DialogSupport.customDialog(activity)
            .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
            .setViewBinder { dialog, view ->
                this.dialog = dialog
                // The size label stays hidden for a null or zero size, e.g. 0 bytes shows nothing.
                selectItem.byteSize?.let {
                    if (it > 0 ) {
                        val textView = view.findViewById<TextView>(R.id.tv_bytesize)
                        textView.visibility = View.VISIBLE
                        val byteSize = FormatUtils.formatFileSize(it)
                        textView.text = byteSize

                    }
                }


                // The collect control is always hidden in this dialog.
                view.findViewById<View>(R.id.device_ui_module_dialog_collect).visibility = View.GONE
                var isNullAoDAODUri: String? = null
                // Strips the base URL so a face without an AOD image, stored as base URL plus
                // "null" or plus nothing, can be recognized below.
                selectItem.aodUri?.apply {
                    isNullAoDAODUri = this.replace(Environment.server().BASE_FILE_URL(), "")
                }
                // No AOD image: show a single static preview instead of the carousel.
                if (isNullAoDAODUri == null || isNullAoDAODUri == "null" || isNullAoDAODUri?.isEmpty() == true) {
                    val radius = DeviceConfigManager.getProductConfigs().radius
                    val width = DeviceConfigManager.getProductConfigs().width
                    // Corner ratio of the device screen, e.g. radius 40 with width 400 gives 0.1.
                    val radio = radius.toFloat() / width.toFloat()
                    val ivIcon: ImageView
                    val rectangularView = view.findViewById<ShadowLayout>(R.id.dialog_watchface_install_rectangle)
                    // Non-round screens get a rectangular frame whose corner matches the device,
                    // e.g. ratio 0.1 on the 154 dp frame gives 15.4 dp, converted to pixels and
                    // truncated.
                    if (!DeviceConfigManager.getProductConfigs().isRound) {

                        ivIcon = view.findViewById<ImageView>(R.id.dialog_watchface_install_rectangle_img)
                        view.findViewById<View>(R.id.dialog_watchface_install_rectangle)
                            .visibility = View.VISIBLE
                        view.findViewById<View>(R.id.dialog_watchface_install_round)
                            .visibility = View.GONE
                        rectangularView.cornerRadius = (DimensionUtils.applyDimension(
                            154f,
                            DimensionUtils.Unit.DIP
                        ) * radio).toInt()
                    } else {

                        ivIcon = view.findViewById<ImageView>(R.id.dialog_watchface_install_round_img)
                        view.findViewById<View>(R.id.dialog_watchface_install_rectangle)
                            .visibility = View.GONE
                        view.findViewById<View>(R.id.dialog_watchface_install_round).visibility = View.VISIBLE
                    }
                    // Shows the face preview in whichever frame was chosen above.
                    Glide.with(activity)
                        .load(selectItem.iconUri) // uri
                        .centerCrop() // 裁剪方式
                        .into(ivIcon)
                } else {
                    // With an AOD image the carousel replaces both static frames and shows two
                    // pages: the face and its AOD version.
                    view.findViewById<View>(R.id.riv_watchface_icon).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.dialog_watchface_install_rectangle)
                        .visibility = View.GONE
                    view.findViewById<View>(R.id.dialog_watchface_install_round).visibility = View.GONE
                    val imgList: MutableList<View> =
                        ArrayList<View>()
                    // 表盘
                    val iconView =
                        View.inflate(
                            activity,
                            R.layout.layout_watchface_install_dialog_img,
                            null
                        )
                    var ivIcon: ImageView
                    var ivIconHr: ImageView
                    var ivIconKw: ImageView
                    // Chooses the image view matching the screen type; views for the other shapes
                    // are hidden, and the chosen one receives the preview.
                    if(DeviceDifferenceManager.is48Radius()){
                        iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon).visibility = View.GONE
                        iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility = View.GONE
                        ivIconKw = iconView.findViewById(R.id.dialog_watchface_install_img_iv_kw311_icon)
                        ivIcon = ivIconKw
                    }else if (DeviceDifferenceManager.isRectangularScreen()) {
                        ivIcon =
                            iconView.findViewById(R.id.dialog_watchface_install_img_iv_icon)
                        ivIconHr =
                            iconView.findViewById(R.id.dialog_watchface_install_img_iv_hr_icon)
                        ivIconHr.visibility = View.GONE
                        iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg).visibility = View.GONE
                    } else {
                        ivIconHr =
                            iconView.findViewById(R.id.dialog_watchface_install_img_iv_hr_icon)
                        ivIcon = ivIconHr
                        iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility = View.GONE
                        iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg).visibility = View.GONE
                    }
                    // Caching is disabled so a face reinstalled under the same URL does not show
                    // an outdated preview.
                    Glide.with(activity)
                        .load(selectItem.iconUri)
                        .skipMemoryCache(true) //禁用内存对图片缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE) //禁用磁盘对图片缓存
                        .into(ivIcon)
                    imgList.add(iconView)

                    // AOD
                    val aodIconView =
                        View.inflate(
                            activity,
                            R.layout.layout_watchface_install_dialog_img_aod,
                            null
                        )
                    var ivAODIconHr: ImageView
                    var ivAODIcon: ImageView
                    var ivAODIconKw: ImageView
                    // Same shape selection as for the face page, applied to the AOD layout.
                    if(DeviceDifferenceManager.is48Radius()){
                        aodIconView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon).visibility = View.GONE
                        aodIconView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility = View.GONE

                        ivAODIconKw = aodIconView.findViewById(R.id.dialog_watchface_install_aod_iv_kw311_icon)
                        ivAODIcon = ivAODIconKw
                    }else if (DeviceDifferenceManager.isRectangularScreen()) {
                        ivAODIcon =
                            aodIconView.findViewById(R.id.dialog_watchface_install_aod_iv_icon)
                        ivAODIconHr =
                            aodIconView.findViewById(R.id.dialog_watchface_install_aod_iv_hr_icon)
                        ivAODIconHr.visibility = View.GONE
                        aodIconView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg).visibility = View.GONE

                    } else {
                        ivAODIconHr =
                            aodIconView.findViewById(R.id.dialog_watchface_install_aod_iv_hr_icon)
                        ivAODIcon = ivAODIconHr
                        aodIconView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility = View.GONE
                        aodIconView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg).visibility = View.GONE


                    }
                    Glide.with(activity)
                        .load(selectItem.aodUri)
                        .skipMemoryCache(true) //禁用内存对图片缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE) //禁用磁盘对图片缓存
                        .into(ivAODIcon)
                    imgList.add(aodIconView)

                    //设置轮播图片
                    val riv_watchface_icon = view.findViewById<BGABanner>(R.id.riv_watchface_icon)
                    // Pages appear in insertion order: face first, AOD second.
                    riv_watchface_icon.setData(imgList)

                }

                val settingPopup = PopupWindow()
                settingPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                settingPopup.width = ViewGroup.LayoutParams.WRAP_CONTENT
                settingPopup.isFocusable = false
                // Stored on the ViewModel so downloadInstall can show it.
                progressBar =
                    view.findViewById<MyProgressBar>(R.id.dialog_watchface_install_progress)
                val tvSync =
                    view.findViewById<TextView>(R.id.dialog_watchface_install_tv_sync)
                val ll =
                    view.findViewById<LinearLayout>(R.id.dialog_watchface_install_ll)
                // Shared by both buttons: once set, cancel does nothing and further confirm taps
                // do not start another install.
                var isInstalling = false
                view.findViewById<View>(R.id.dialog_watchface_install_mv_cancel)
                    .setOnClickListener {
                        if (!isInstalling) {
                            dialog.dismiss()
                        }
                    }
                view.findViewById<View>(R.id.dialog_watchface_install_mv_confirm).setOnClickListener{
                    // An update already running on the device blocks installing; the tap is
                    // ignored.
                    if (DialogSupport.checkOTWorking(activity)) {
                        return@setOnClickListener
                    }
                    // Devices with telephone features get a pause request for media playback
                    // before the transfer starts.
                    if (DeviceDifferenceManager.hasTelephoneFeature()) {
                        EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE)
                        DeviceLogger.info("【WatchfaceCenter】 install collects music PAUSE")
                    }
                    if (!isInstalling) {
                        isInstalling = true
                        // QJS devices check which faces are already on the watch before
                        // downloading.
                        if(DeviceDifferenceManager.hasQJSFeature()){
                            // A busy SDK ends the flow at once: the dialog closes and a fail with
                            // the shown code is reported.
                            if (!SFSDK.getInstance().isBusy()) {
                                // running with withMayFast(false) shows progress in the main state
                                // channel while the device is queried.
                                state.value = ProcessUiState.running<Any>().withMayFast(false)
                                CodeWrapper.speedLimit(false, DeviceSDKProxy.getLordanixCurrentWatchface())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ m ->
                                        DeviceLogger.info("【WatchfaceCenter】 install download getLordanixCurrentWatchface 查询当前设备已经安装的表盘 size:$m")

                                        var isInstall = true
                                        // Derives the package name from the URL's last segment
                                        // with ".zip" removed, e.g. "dir/face01.zip" gives
                                        // "face01".
                                        val loadUrlNme =  loadUrl.split("/").last().replace(".zip","")
                                        // A face whose trimmed name equals the package name is
                                        // already on the watch, so the download is skipped.
                                        for(elem:String in m){
                                            if(elem.trim()==loadUrlNme){
                                                isInstall = false
                                                break
                                            }
                                        }
                                        // The query finished, so the running state is cleared
                                        // before either path continues.
                                        state.value = ProcessUiState.success()
                                        if(isInstall){
                                            // Packages above 1024 bytes ask for a second
                                            // confirmation first, e.g. 2048 bytes shows the prompt
                                            // while 512 goes straight to download.
                                            if( selectItem.byteSize!! > 1024L ){
                                                // 大小大于1k的弹窗提示
                                                view.findViewById<View>(R.id.qjs_confirm).visibility = View.VISIBLE
                                                view.findViewById<View>(R.id.content_ll).visibility = View.GONE
                                                // Declining the size prompt closes the whole dialog.
                                                view.findViewById<TextView>( R.id.confirm_install_mv_cancel).setOnClickListener{  dialog.dismiss() }
                                                view.findViewById<TextView>( R.id.confirm_install_mv_confirm).setOnClickListener {
                                                    view.findViewById<View>(R.id.qjs_confirm).visibility = View.GONE
                                                    view.findViewById<View>(R.id.content_ll).visibility = View.VISIBLE
                                                    downloadInstall(ll, tvSync, activity, dialog, loadUrl)
                                                }

                                            }else{
                                                downloadInstall(ll, tvSync, activity, dialog, loadUrl)
                                            }
                                        }else {
                                            DeviceLogger.info("【WatchfaceCenter】 install download switchSilfiWatchfaceBy 已经下载了，直接切换表盘:$loadUrlNme")
                                            // The face is already installed, so it only switches
                                            // to it; a switch error falls back to a fresh
                                            // download.
                                            DeviceSDKProxy.switchSilfiWatchfaceBy(loadUrlNme)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe( {
                                                    installSuccess(dialog)
                                                },{
                                                    Logger.error(
                                                        "【WatchfaceCenter】 install download switchSilfiWatchfaceBy 直接切换表盘错误error:", it
                                                    )
                                                    // 切换表盘都失败，直接重下吧
                                                    downloadInstall(
                                                        ll,
                                                        tvSync,
                                                        activity,
                                                        dialog,
                                                        loadUrl
                                                    )
                                                })
                                        }

                                    }) {
                                        // When the installed-face query fails, the failure is
                                        // reported and a full download starts anyway.
                                        state.value = ProcessUiState.fail(it)
                                        DeviceLogger.error("【WatchfaceCenter】 install download getLordanixCurrentWatchface 查询当前设备已经安装的表盘错误 error:",it)

                                        // 查询失败，直接重下吧
                                        downloadInstall(
                                            ll,
                                            tvSync,
                                            activity,
                                            dialog,
                                            loadUrl
                                        )
                                    }
                            } else {
                                DeviceLogger.info("是否处于OTA状态==canOtaNow===false")
                                dialog.dismiss()
                                state.value = ProcessUiState.fail<Any>(
                                    SDKInvokeException(190)
                                )
                            }
                        }else{
                            // Non-QJS devices always download and install without checking for an
                            // existing copy.
                            downloadInstall(ll, tvSync, activity, dialog, loadUrl)
                        }

                    }
                }
            }
            .setCancelable_2(false)
            .show()
    }

    /**
     * Downloads the package at loadUrl to a cache file, checks its MD5 against selectItem.md5Name
     * and sends the bytes to the watch. Progress and outcome go to proLiveData; a download error,
     * MD5 mismatch or transfer error each end the flow, and success hands over to installSuccess.
     */
    private fun downloadInstall(
        ll: LinearLayout,
        tvSync: TextView?,
        activity: FragmentActivity,
        dialog: CustomDialog,
        loadUrl: String
    ){
        // Swaps the buttons for the progress bar and status text before any work starts.
        ll.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        tvSync?.visibility = View.VISIBLE
        // 网络监测
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            // Offline: reported as a socket failure and the dialog closes; nothing is downloaded.
            proLiveData.value = ProcessUiState.fail(SocketException())
            dialog.dismiss()
            return
        }
        val startTime = System.currentTimeMillis()
        // name is the last URL segment and is also the name passed to the watch.
        val name = loadUrl.split("/").last()
        // The cache file adds "temp.zip" to that name, e.g. "face01.zip" becomes
        // "face01.ziptemp.zip"; it is removed only after a successful install.
        val zipPath = File(Scaffold.getContext().cacheDir, "$name" + "temp.zip")
        tvSync?.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading)
        // The download gets 60 seconds overall; a timeout arrives through the error callback like
        // any other failure.
        UploadFileUtils.downloadFile(loadUrl, zipPath.path)
            .timeout(60, TimeUnit.SECONDS) //60s超时
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                // 进度
                proLiveData.value = ProcessUiState.running(progress * 100)
            }, {
                // 错误
                DeviceLogger.error("【WatchfaceCenter】 install download error", it)
                // Every download failure, including a timeout, is reported as DownloaderException;
                // the dialog stays open.
                proLiveData.value = ProcessUiState.fail(DownloaderException())
            }) {
                // 完成
                DeviceLogger.info(
                    "【WatchfaceCenter】 install download time:" + (System.currentTimeMillis() - startTime)
                )
                // Runs on completion, so the whole file is on disk before it is read and hashed.
                val bytes = UploadFileUtils.readFile(zipPath)
                if (bytes != null) {
                    DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface bytes" + bytes.size)
                }
                // The MD5 of the downloaded bytes as a hex string, compared with the value that
                // came with the face.
                val localMd5: String =
                    DigestHelper.md5().digestAsHexString(
                        bytes
                    )
                val netMd5 = selectItem.md5Name
                // The comparison is an exact string match, so a difference in letter case also
                // counts as a mismatch.
                if (localMd5 != netMd5) { // 校验md5失败
                    DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface md5 error localMd5:$localMd5")
                    DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface md5 error netMd5: $netMd5")
                    proLiveData.value = ProcessUiState.fail(DownloaderException())
                    dialog.dismiss()
                    return@subscribe
                } else { // 开始安装
                    // Resets the bar to 0 so the transfer to the watch starts from an empty bar
                    // after the download filled it.
                    proLiveData.value = ProcessUiState.running(0f)
                }
                tvSync?.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_sync)
                // The status text switches to syncing while the bytes go to the device.
                DeviceSDKProxy.setOnlineWatchface(bytes, name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ progress ->
                        // 进度
                        proLiveData.value = ProcessUiState.running(progress * 100)
                    }, {
                        // 错误
                        DeviceLogger.error("【WatchfaceCenter】 setOnlineWatchface", it)
                        // Resets the bar before reporting failure so it does not keep showing the
                        // last transfer value.
                        proLiveData.value = ProcessUiState.running(0f)
                        proLiveData.value = ProcessUiState.fail(it)
                        dialog.dismiss()
                    }) {
                        //安装成功
                        installSuccess(dialog)
                        // Deleting the temp file is best effort; a failure is logged and does not
                        // affect the successful result.
                        try {
                            if (zipPath.exists()) {
                                zipPath.delete()
                            }
                        } catch (e: Exception) {
                            Logger.error("zipPath.delete() error", e)
                        }
                    }
            }
    }

    /**
     * Records a completed install and refreshes the screen. It writes a log row for this user and
     * device and, on non-QJS devices, the "last installed" record; it then updates the preview,
     * posts UPDATE_WATCH_FACE_DATA, rebuilds the local group and closes the dialog with success.
     * The inserts run asynchronously, so the rebuild may run before they finish.
     */
    private fun installSuccess(dialog: CustomDialog){
        val shotCollects = WatchfaceCollects().apply {
            // Rewrites an online center id into the own-log form by swapping the center key for
            // the my-watch-face key.
            id = selectItem.iconId.replace(onWatchfaceCenter, onMyWatchface)
            // Packs several values into single fields with the marker between them, e.g. thumbnail
            // becomes preview + marker + byte size.
            thumbnail = selectItem.iconUri + onMyWatchface + selectItem.byteSize
            bin = selectItem.bin + onMyWatchface + selectItem.aodUri
            // name ends with the install time in milliseconds after the marker.
            name = selectItem.md5Name + onMyWatchface + System.currentTimeMillis()
            // userId is prefixed with the marker; the device id is stored in both deviceType and
            // aodThumbnail.
            userId = onMyWatchface + this@WatchfaceCenterViewModel.userId
            deviceType = bindDevice?.deviceId
            aodThumbnail = bindDevice?.deviceId
        }
        // A failed insert is reported as an install failure even though the watch already has the
        // face.
        DatabaseManager.database().watchfaceLocal().insertCollects(shotCollects)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DeviceLogger.info("【WatchfaceCenter】 log dao success")
            }, {
                proLiveData.value = ProcessUiState.fail(it)
                DeviceLogger.error("【WatchfaceCenter】 log dao" + it)
            })

        // Only non-QJS devices keep this single record, which loadingMyWatchfaceLog reads back
        // when the reported slot is past the built-in table.
        if(!DeviceDifferenceManager.hasQJSFeature()) {
            val collects = WatchfaceCollects().apply {
                // A fixed id, so each install writes the same key for this user and device.
                id = onMyWatchfaceLog
                thumbnail = selectItem.iconUri
                aodThumbnail = selectItem.aodUri
                userId = this@WatchfaceCenterViewModel.userId
                deviceType = bindDevice?.deviceId
            }
            DatabaseManager.database().watchfaceLocal().insertCollects(collects)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    DeviceLogger.info("【WatchfaceCenter】 lastLog dao success")
                }, {
                    proLiveData.value = ProcessUiState.fail(it)
                    DeviceLogger.error("【WatchfaceCenter】 lastLog dao" + it)
                })
        }

        // Shows the new face right away without waiting for the watch to be queried again.
        watchfaceId.set(selectItem.iconUri)
        DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface success")
        // Other screens listening on EventBus for this string can refresh their watch face data.
        EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA")
        // Reloads the preview and rebuilds group 0, so the new install appears among "my watch
        // faces".
        onUpdateSystemWatchface()
        proLiveData.value = ProcessUiState.success()
        // Dismissed last, after success is published, so observers see success before the dialog
        // goes away.
        dialog.dismiss()
    }


    /**
     * Marks a failed or unverified download, so observers can tell it apart from device errors.
     */
    class DownloaderException : Exception()

    /**
     * One group row: id and name come from the server or are empty for the local group, and
     * centerList holds its face tiles.
     */
    class LocalCenter(
        var id: String,
        var name: String,
        val centerList: MyObservableArrayList<LocalCenterItem> = MyObservableArrayList(),
    ) {

    }

    /**
     * One face tile. time orders tiles (newest first), iconId identifies the tile, iconUrl holds a
     * built-in resource id or -1, and iconUri, md5Name, byteSize and aodUri feed the install
     * dialog and the MD5 check.
     */
    class LocalCenterItem(
        var time: Long,
        var iconId: String,
        var iconUrl: Int,
        var iconUri: String,
        /** 自定义数据则显示自定义数据bin */
        var bin: String,
        var md5Name: String,
        var iconGif: String? = "",
        var byteSize: Long? = null,
        var name: String? = "",
        var aodUri: String? = ""
    ) {
        /**
         * Two tiles are equal when their iconId matches, whatever their other fields; this is what
         * distinct relies on when trimming lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as LocalCenterItem

            if (iconId != other.iconId) return false

            return true
        }

        /**
         * Derived from iconId alone to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return iconId.hashCode()
        }

        /**
         * aodUri is not included in the text.
         */
        override fun toString(): String {
            return "LocalCenterItem(time=$time, iconId='$iconId', iconUrl=$iconUrl, iconUri='$iconUri', bin='$bin', md5Name='$md5Name', byteSize=$byteSize, name=$name, gif=$iconGif)"
        }


    }
}
