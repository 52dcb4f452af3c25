/*
 * Backs the watch face center screen. It builds a "my watch faces" group of at most three system
 * faces and a list of online categories with up to twelve faces each, and works out which face the
 * bound device is showing so its preview can be displayed. Most loaders branch on
 * DeviceDifferenceManager.hasQJSFeature(): with it, faces come from getQJSWatchfaceDaoList;
 * without it, they come from DeviceWatchfaceUtil's index array. Rx work is subscribed on the IO
 * scheduler and observed on the main thread, while loadQjsCurrentWatchface awaits the same streams
 * inside viewModelScope. Results reach the UI through observable fields and list bindings, clicks
 * and load outcomes go to localState, and failures go to state.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.widget.MyProgressBar
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_service.app.Constants
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.core.MyObservableArrayList
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.core.db.DatabaseManager
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager
import com.prisavan.module_service.util.CheckDoubleClick
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.DimensionUtils
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.SM
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.goldze.mvvmhabit.http.NetworkUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The constructor fills the system group and starts the online request. Later refreshes of the
 * current face go through loadWatchface, and later refreshes of the system group go through
 * onUpdateSystemWatchface.
 */
@SuppressLint("CheckResult")
class WatchfaceCenter2ViewModel(application: Application) : MyBaseViewModel(application) {
    var dialog: CustomDialog? = null
    var progressBar: MyProgressBar? = null
    val proLiveData = MutableLiveData<ProcessUiState<Any>>()
    /**
     * Carries one-off UI events (edit, custom, network error, online list ready). setValue is only
     * legal on the main thread, so every write happens in a click handler or in a callback
     * observed on AndroidSchedulers.mainThread().
     */
    var localState = MutableLiveData<ViewModelState>()
    /**
     * Receives ProcessUiState.fail when the current-face query in loadWatchface fails, or when the
     * online list request or its mapping fails.
     */
    var state = MutableLiveData<ProcessUiState<Any>>()

    /**
     * Filled by onLoadSystemWatchface with the same single system group that is shown through
     * myWatchfaceCenterViewModels.
     */
    var myWatchfaceCenterLocalSys = arrayListOf<LocalCenter>()
    var myWatchfaceCenterLocal = arrayListOf<LocalCenter>()
    /**
     * Holds the group most recently passed to customClick; it starts as an empty placeholder
     * group.
     */
    var item: LocalCenter = LocalCenter("", "", MyObservableArrayList<LocalCenterItem>())
    /**
     * Holds the device index value of the current system face, taken from systemWatchfaceArr. A
     * value of -1 means the current face was resolved from the my-watchface log instead.
     */
    var systemWatchfaceId = ObservableInt(-1)
    /**
     * Holds the animated preview of the current face. It is restored from and saved to the
     * "watchfaceIdGif_cache" preference.
     */
    var watchfaceIdGif = ObservableField<String>()
    /**
     * Holds the preview URI of the current face. It is restored from and saved to the
     * "watchfaceId_cache" preference, so the last known face can be shown before the device
     * answers.
     */
    var watchfaceId = ObservableField<String>()
    var isRectangularScreen = ObservableBoolean(false)
    var is317 = ObservableBoolean(false)
    /**
     * Caps how many system faces go into the "my watch faces" group. With the value 3, a device
     * reporting five system faces shows only the first three.
     */
    var myWatchfaceMaxCount = 3
    private var onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER
    var onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE
    private var onMyWatchfaceLog = WatchfaceRes.ON_MY_WATCH_FACE_LOG
    /**
     * Falls back to an empty id when no user is logged in; database lookups are then filtered by
     * that empty id.
     */
    var userId = (SecurityContextHolder.getUser()?.userInfoId) ?:""

    /**
     * Starts as a placeholder item; editClick overwrites it before posting EDIT_CLICK.
     */
    var selectItem = LocalCenterItem(0,"", -1,"","","","")
    /**
     * In the non-QJS path each entry is the device's value for one system face index. In the QJS
     * path the array is only resized to the list length.
     */
    var systemWatchfaceArr = intArrayOf()
    /**
     * Binds each LocalCenter group to its row layout and passes this view model as the vm
     * variable, so row click handlers can call back here.
     */
    val myWatchfaceCenterBinding: ItemBinding<LocalCenter> =
        ItemBinding.of<LocalCenter>(
            BR.item,
            R.layout.rv_local_watchface_cente2
        )
            .bindExtra(BR.vm, this)

    /**
     * Holds exactly one group, the system "my watch faces" group, which the update methods address
     * as index 0.
     */
    val myWatchfaceCenterViewModels: MyObservableArrayList<LocalCenter> = MyObservableArrayList()
    /**
     * Holds one LocalCenter per online category. It is rebuilt on every successful onNetWatchface
     * call.
     */
    val myWatchfaceCenterViewModels2: MyObservableArrayList<LocalCenter> = MyObservableArrayList()


    /**
     * Binds single face items to the item layout, again with this view model as vm.
     */
    val myWatchfaceCenterItemBinding: ItemBinding<LocalCenterItem> =
        ItemBinding.of<LocalCenterItem>(BR.item, R.layout.rv_local_watchface_cente_item2)
            .bindExtra(BR.vm, this)

    /**
     * Category titles kept in the same order as myWatchfaceCenterViewModels2, one per category.
     */
    val mTitles = arrayListOf<String>()
    var bindDevice: BindDevice? = null
    /**
     * Holds a corner radius in pixels, taken from 26 dp on devices where is48Radius() is true and
     * 16 dp otherwise.
     */
    var rectangularRadio = 0

    /**
     * The system group is built before the online request, so myWatchfaceCenterViewModels already
     * holds its single group when other methods index it at 0.
     */
    init {
        bindDevice = DeviceBindManager.getBindDevice()
        onLoadSystemWatchface()
        isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen())
        is317.set(DeviceDifferenceManager.is48Radius())
        rectangularRadio =
            DimensionUtils.applyDimension(
                if (DeviceDifferenceManager.is48Radius()) 26f else 16f,
                DimensionUtils.Unit.DIP
            ).toInt()
        // Starts the online request at once. Without a network this posts NETWORK_ERROR during
        // construction.
        onNetWatchface()
    }

    /**
     * The fast-double-click guard drops repeated taps, so selectItem and the EDIT_CLICK event are
     * only updated once per tap burst.
     */
    fun editClick(item: LocalCenterItem) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        selectItem = item
        localState.setValue(ViewModelState.EDIT_CLICK)
    }

    /**
     * Stores the tapped group in item before posting CUSTOM_CLICK, so an observer of localState
     * can read it.
     */
    fun customClick(item: LocalCenter) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        this.item = item
        localState.setValue(ViewModelState.CUSTOM_CLICK)
    }

    // 在 IO 线程阻塞等待结果
    private suspend fun <T> Single<T>.await(): T = withContext(Dispatchers.IO) {
        // blockingGet rethrows the Single's error, so failures surface as exceptions in the
        // caller's coroutine try/catch.
        blockingGet()
    }

    private suspend fun <T> Observable<T>.await(): T = withContext(Dispatchers.IO) {
        // Only the first emission is taken. An Observable that completes without emitting makes
        // blockingFirst throw NoSuchElementException.
        blockingFirst()
    }

    /**
     * Resolves the face shown on the device. Cached previews are applied first when a device is
     * bound; then QJS devices delegate to loadQjsCurrentWatchface, and other devices ask the SDK
     * for the current index.
     */
    @SuppressLint("CheckResult")
    fun loadWatchface() {

        if (bindDevice != null)
        {
            DeviceLogger.info("【loadWatchface】没连接使用缓存头像...")
            // A cached static preview wins over a cached gif; the gif cache is only read when the
            // static cache is empty.
            if((SM.spLoadString(Scaffold.getContext(), "watchfaceId_cache").length) > 0)
                watchfaceId.set(SM.spLoadString(Scaffold.getContext(), "watchfaceId_cache"))
            else if((SM.spLoadString(Scaffold.getContext(), "watchfaceIdGif_cache").length) > 0)
                watchfaceIdGif.set(SM.spLoadString(Scaffold.getContext(), "watchfaceIdGif_cache"))

        }

        if (DeviceDifferenceManager.hasQJSFeature()) {
            loadQjsCurrentWatchface()
            return
        }

        DeviceSDKProxy.getCurrentWatchface()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    // An index inside systemWatchfaceArr means a built-in face. For example, with
                    // three entries an index of 2 maps to systemWatchfaceArr[2], and an index of 3
                    // falls through to the my-watchface log.
                    if (it < systemWatchfaceArr.size) {
                        systemWatchfaceId.set(systemWatchfaceArr[it])
                        watchfaceId.set("")
                    } else {
                        loadingMyWatchfaceLog()
                    }
                }
            }, {
                state.setValue(ProcessUiState.fail(it))
            })
    }

    /**
     * Reads the latest log record of installed custom or online faces for this user and device,
     * and shows its thumbnail. On a database error both the system id and the preview are reset.
     */
    private fun loadingMyWatchfaceLog() {
        DatabaseManager.database().watchfaceLocal().selectCollects(
            onMyWatchfaceLog,
            userId,
            bindDevice?.deviceId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ watchface ->
                systemWatchfaceId.set(-1)
                watchfaceId.set(watchface.thumbnail)
            }, { error ->
                DeviceLogger.error("【WatchfaceCenter】 logLast dao$error")
                systemWatchfaceId.set(-1)
                watchfaceId.set("")

            })
    }

    /**
     * Rebuilds the contents of the existing system group in place, unlike onLoadSystemWatchface,
     * which replaces the whole group list.
     */
    @SuppressLint("WrongConstant")
    fun onUpdateSystemWatchface(){
        DeviceLogger.info("【WatchfaceCenter】 onUpdateSystemWatchface ===========loadWatchface===")
        // count is captured by the Rx callbacks, so it is shared between building times and ids in
        // the success callback and capping entries in the error callback.
        var count = 0
        try {
            val listWatchFace =
                MyObservableArrayList<LocalCenterItem>()
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        try{
                            Log.e("wf_debug","onUpdateSystemWatchface---data.size="+data.size)
                            // Only the size of systemWatchfaceArr changes here; its entries are
                            // not filled from the QJS list.
                            systemWatchfaceArr = IntArray(data.size)
                            data.forEach { item ->
                                val size = if (item.byteSize != null && item.byteSize != "null") item.byteSize.toLong() else 0L
                                // A byteSize that is null or the text "null" becomes 0; any other
                                // text is parsed, and a parse failure is caught below, which
                                // leaves the group unchanged.
                                listWatchFace.add(
                                    LocalCenterItem(
                                        Long.MAX_VALUE - count,
                                        count.toString(),
                                        -1,
                                        Environment.server().BASE_FILE_URL() + item.previewUrl,
                                        item.packageUrl,
                                        item.packageMd5,
                                        byteSize = size,
                                        name = item.name,
                                        aodUri = Environment.server().BASE_FILE_URL() + item.aodPreviewUrl
                                    )
                                )
                                count += 1
                            }
                            // Because times fall as count rises, sorting by descending time keeps
                            // the device order. distinct() compares iconId and the ids are unique,
                            // so nothing is dropped; with five faces, take(3) keeps ids "0", "1"
                            // and "2".
                            listWatchFace.sortByDescending { it.time }
                            val collect: Collection<LocalCenterItem> =
                                listWatchFace.distinct()
                            listWatchFace.clearAndAddAll(collect.take(myWatchfaceMaxCount))
                            // Writes into the existing group's observable list, so the bound row
                            // updates without a new group.
                            myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(listWatchFace)
                            Logger.info("DeviceWatchFaceManager getQJSWatchfaceList  : success ${data.size}")
                            Log.e("wf_debug","getQJSWatchfaceList---onUpdateSystemWatchface---data.size="+data.size)
                        }catch (e:Exception){
                            DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch", e)
                        }

                    }, {
                        DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace", it)
                        // The index-array fallback is used only when the query fails while
                        // offline. Online failures are just logged and leave the group as it was.
                        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                            for (i in systemWatchfaceArr.indices) {
                                if (count < myWatchfaceMaxCount) {
                                    listWatchFace.add(
                                        LocalCenterItem(
                                            Long.MAX_VALUE - count, i.toString(),
                                            systemWatchfaceArr[i],
                                            "", "", "", ""
                                        )
                                    )
                                    count += 1
                                } else {
                                    break
                                }
                            }
                            // getOrNull avoids an exception if the group list is still empty at
                            // this point.
                            myWatchfaceCenterViewModels.getOrNull(0)?.centerList?.clearAndAddAll(listWatchFace)
                        }
                    })
                return
            }

            // Without QJS the first myWatchfaceMaxCount indices of the device array become items
            // whose icon is given by iconUrl rather than by a URI.
            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
            for (i in systemWatchfaceArr.indices) {
                if (count < myWatchfaceMaxCount) {
                    listWatchFace.add(
                        LocalCenterItem(
                            Long.MAX_VALUE - count, i.toString(),
                            systemWatchfaceArr[i],
                            "", "", ""
                        )
                    )
                    count += 1
                } else {
                    break
                }
            }
            // Indexing [0] throws when no group exists yet; the outer catch then only logs the
            // error.
            myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(listWatchFace)
        } catch (e: Exception) {
            Logger.error(null, e)
        }

    }
    /**
     * Builds the single system group and replaces myWatchfaceCenterViewModels with it. It clears
     * myWatchfaceCenterLocalSys first so repeated calls do not stack groups.
     */
    fun onLoadSystemWatchface() {

        myWatchfaceCenterLocalSys.clear()
        val tList = arrayListOf<LocalCenter>()
        try {
            var count = 0
            val listWatchFace =
                MyObservableArrayList<LocalCenterItem>()
            // On QJS devices listWatchFace is filled later in the callback. The group below is
            // created now around this same list object, so the callback's additions appear in the
            // already-bound group.
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        try{

                            // 仅展示前三个
                            Log.e("wf_debug","onLoadSystemWatchface---data.size="+data.size)
                            systemWatchfaceArr = IntArray(data.size)
                            data.forEach { item ->
                                val size = if (item.byteSize != null && item.byteSize != "null") item.byteSize.toLong() else 0L
                                listWatchFace.add(
                                    LocalCenterItem(
                                        Long.MAX_VALUE - count,
                                        count.toString(),
                                        -1,
                                        Environment.server().BASE_FILE_URL() + item.previewUrl,
                                        item.packageUrl,
                                        item.packageMd5,
                                        byteSize = size,
                                        name = item.name,
                                        aodUri = Environment.server().BASE_FILE_URL() + item.aodPreviewUrl
                                    )
                                )
                                count += 1
                            }
                            listWatchFace.sortByDescending { it.time }
                            val collect: Collection<LocalCenterItem> =
                                listWatchFace.distinct()
                            listWatchFace.clearAndAddAll(collect.take(myWatchfaceMaxCount))
                            Logger.info("WatchfaceCenter getQJSWatchfaceList  : success ${data.size}")
                            Log.e("wf_debug","getQJSWatchfaceList---onLoadSystemWatchface---data.size="+data.size)
                        }catch (e:Exception){
                            DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace catch", e)
                        }

                    }, {
                        DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace", it)
                    })
            } else {
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                for (i in systemWatchfaceArr.indices) {
                    if (count < myWatchfaceMaxCount) {
                        listWatchFace.add(
                            LocalCenterItem(
                                Long.MAX_VALUE - count, i.toString(),
                                systemWatchfaceArr[i],
                                "", "", ""
                            )
                        )
                        count += 1
                    } else {
                        break
                    }
                }
            }

            val name = ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)
            // The group has an empty id and takes its title from the "my watch faces" string
            // resource.
            tList.add(
                LocalCenter("", name, listWatchFace)
            )
            myWatchfaceCenterLocalSys.addAll(tList)
            myWatchfaceCenterViewModels.clearAndAddAll(tList)
        } catch (e: Exception) {
            Logger.error(null, e)
        }
    }

    /**
     * Rebuilt on each successful online load, with one LocalCenter per category returned by the
     * server.
     */
    var myWatchfaceList=ArrayList<LocalCenter>()
    /**
     * Fetches the online catalogue. Each category becomes a group of at most twelve faces; the
     * groups replace myWatchfaceCenterViewModels2, the titles are rebuilt, and EDIT_SY_CLICK tells
     * the UI the data is ready.
     */
    fun onNetWatchface() {
        DeviceLogger.info("【WatchfaceCenter】 onNetWatchface() ===========loadWatchface===")
        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
            localState.setValue(ViewModelState.NETWORK_ERROR)
            return
        }

        DeviceWatchFaceManager.getOnlineWatchfaceListCenter(onWatchfaceCenter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                try {
                    myWatchfaceList = ArrayList()
                    var count = 0
                    if (it.isNotEmpty()) {
                        it.forEach { item->
                            val listWatchFace =
                                MyObservableArrayList<LocalCenterItem>()
                            // count restarts for every category, so the twelve-item cap and the
                            // 0-based times apply per category.
                            count = 0
                            item?.watchfaceOnlineCenterList?.forEach { it ->
                                if (count < 12) {
                                    listWatchFace.add(
                                        LocalCenterItem(
                                            count.toLong(), it?.id ?: "",
                                            -1,
                                            Environment.server().BASE_FILE_URL() + it?.thumbnail,
                                            Environment.server().BASE_FILE_URL() + it?.bin, it?.binMd5 ?: "",
                                            "",
                                            it?.byteSize ?: 0L,
                                            "",aodUri = Environment.server().BASE_FILE_URL() + it?.aodThumbnail,
                                            like = it?.like
                                        )

                                    )
                                } else {
                                    // return@forEach only leaves the lambda for the current face,
                                    // so iteration goes on but adds nothing after twelve. With
                                    // fifteen faces, items 0 to 11 are kept.
                                    return@forEach
                                }
                                count += 1
                            }

                            // Missing ids and names become empty strings, and line breaks are
                            // removed from the category name.
                            val localCenter = LocalCenter(item?.id ?:"",item?.name?.replace("\n","") ?:"", listWatchFace)
                            myWatchfaceList.add(
                                localCenter
                            )
                        }
                    }
                    // The list is replaced as a whole, so categories from an earlier load do not
                    // survive a reload.
                    myWatchfaceCenterViewModels2.clearAndAddAll(myWatchfaceList)
                    // Clearing first keeps exactly one title per category, in the same order as
                    // the groups.
                    mTitles.clear()
                    if(mTitles.size==0){
                        myWatchfaceList.forEach {
                            mTitles.add(it.name.replace("\n",""))
                        }
                    }
                    // Posted only after the lists and titles are complete, so an observer sees
                    // consistent data.
                    localState.setValue(ViewModelState.EDIT_SY_CLICK)
                } catch (e: Exception) {
                    Logger.error(null, e)
                    // A failure while mapping the response is reported through state, the same way
                    // as a request failure.
                    state.setValue(ProcessUiState.fail(e))
                    DeviceLogger.info("【WatchfaceCenter】 728 == ProcessUiState.fail<Any> == ")
                }
            }, {
                state.setValue(ProcessUiState.fail(it))
                DeviceLogger.info("【WatchfaceCenter】 732 == ProcessUiState.fail<Any> == ")
            })

    }

    /**
     * Runs on viewModelScope, so the work is cancelled with the view model. Each Rx call blocks
     * only an IO thread through await. It picks a preview in this order: a system face with the
     * same name, a matching custom face, a matching online face, then the newest online, custom or
     * system entry, and caches the result.
     */
    fun loadQjsCurrentWatchface() {
        viewModelScope.launch {
            try {
                // This is the name the device reports for its current face. It is matched against
                // system names, custom item names and online configIds below.
                val currentWatchFaceName = DeviceSDKProxy.getSilfiCurrentWatchface().await()
                DeviceLogger.info("【WatchfaceCenter】 使用协程获取到表盘的名字 :$currentWatchFaceName")
                //System watchface
                var currentSystemWatchface: WatchFaceSystemOnLine.ProductFaceItem? = null
                var sysLocalTemp : WatchFaceSystemOnLine.ProductFaceItem?=null
                try {
                    val localSystemWatchfaceList =
                        DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM).await()
                    DeviceLogger.info("【WatchfaceCenter】 使用协程获取到本地的系统表盘 :${localSystemWatchfaceList.size}")
                    // The last system entry is kept as the final fallback preview when nothing
                    // else matches.
                    currentSystemWatchface =
                        localSystemWatchfaceList.lastOrNull()
                    try {
                        // Names containing JW_diy or JW_AIFace are custom faces, so they are never
                        // matched against system names.
                        if(!currentWatchFaceName.contains("JW_diy") && !currentWatchFaceName.contains("JW_AIFace")) {
                            for (i in localSystemWatchfaceList) {
                                if (i.name.trim() == currentWatchFaceName) {
                                    sysLocalTemp = i
                                    break
                                }
                            }
                        }
                    }catch (e: Exception){
                        // 匹配失败时视为未找到同名系统表盘
                    }
                } catch (e: Exception) {
                    // 系统表盘列表获取失败时按无系统表盘处理
                }
                // Stays null when the system list failed to load or no system face has the
                // device's name.
                val currentWatchfaceByName = sysLocalTemp

                // A system match ends the search: its preview, with the file server prefix, is
                // shown and cached before any database or online query runs.
                if (currentWatchfaceByName != null) {
                    watchfaceId.set(
                        Environment.server()
                            .BASE_FILE_URL() + currentWatchfaceByName.previewUrl
                    )
                    SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache",watchfaceId.get())
                    DeviceLogger.info("【WatchfaceCenter】 == 系统表盘做头像 ===" + Environment.server()
                        .BASE_FILE_URL() + currentWatchfaceByName.previewUrl)
                    return@launch
                }
                //custom watchface
                val local = DatabaseManager.database().watchfaceLocal()
                val localCustomizeWatchfaceList =
                    local.selectAll(
                        userId,
                        bindDevice?.deviceId
                    ).await()
                DeviceLogger.info("【WatchfaceCenter】 使用协程获取到本地的自定义表盘表盘 :${localCustomizeWatchfaceList.size}")

                //online watchface
                val onlineWatchfaceList =
                    DeviceWatchFaceManager.getOnLineLog(onMyWatchface).await()

                DeviceLogger.info("【WatchfaceCenter】 使用协程获取到在线表盘 :${onlineWatchfaceList.size}")

                // This branch handles custom faces: it prefers a custom face, then an online one,
                // then the last system face.
                if (currentWatchFaceName.contains("JW_diy") || currentWatchFaceName.contains("JW_AIFace")) //自定义表盘
                {
                    DeviceLogger.info("【WatchfaceCenter】  == 名字属于自定义 ===")
                    val customList = MyObservableArrayList<LocalCenterItem>()
                    localCustomizeWatchfaceList.forEachIndexed { index, it ->
                        val parseLong: Long = it.decal.split(onMyWatchface).let {
                            if (it.size == 1)
                                index.toLong()
                            else it[1].toLong()
                        }
                        DeviceLogger.info("【WatchfaceCenter】  = $currentWatchFaceName ===")
                        DeviceLogger.info("【WatchfaceCenter】  = $it.id.toString() ===")
                        val compareTo = onMyWatchface + "${it.id}"
                        customList.add(
                            LocalCenterItem(
                                parseLong,
                                iconId = compareTo,
                                iconUrl = -1,
                                iconUri = it.decal.split(onMyWatchface)[0],
                                bin = "customizeData",
                                iconGif = it.gif,
                                name = it.name,
                                md5Name = ""
                            )

                        )
                    }
                    if (customList.isNotEmpty()) {

                        // The first custom face is the default. Each pass below moves the choice
                        // to the last item whose name equals the device's face name.
                        var item = customList[0]
                        try {
                            customList?.forEach {
                                if (it.name == currentWatchFaceName) {
                                    item = it
                                }
                            }
                            // For AI face names, the second pass only takes a match whose iconUri
                            // equals the URI saved in preferences under that face name. If no
                            // match qualifies, the first pass's choice stays.
                            customList?.forEach { it1 ->
                                if (it1.name == currentWatchFaceName) {
                                    if(currentWatchFaceName.contains(Constants.WATCHFACE_AIFACE) && it1.iconUri != SM.spLoadStringno(Scaffold.getContext(),
                                            currentWatchFaceName))
                                    {

                                    }
                                    else
                                    {
                                        item = it1

                                    }

                                }

                            }


                        } catch (e: Exception)
                        {
                            DeviceLogger.info("【WatchfaceCenter】  == 使用自定义解析index异常 ===")

                        }
                        // The gif preview is only replaced when the chosen item has one, so an
                        // earlier gif stays otherwise.
                        watchfaceId.set(item.iconUri)
                        if (item.iconGif != "") {
                            watchfaceIdGif.set(item.iconGif)
                        }
                        // Both previews are saved to the caches that loadWatchface reads back
                        // before the device answers.
                        SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache",watchfaceId.get())
                        SM.spSaveString(Scaffold.getContext(), "watchfaceIdGif_cache",watchfaceIdGif.get())
                        DeviceLogger.info("【WatchfaceCenter】$item")
                        DeviceLogger.info("【WatchfaceCenter】  == 使用自定义当头像 ===")
                        return@launch
                    }
                    //没有自定义表盘，使用在线表盘
                    val onlineList = MyObservableArrayList<LocalCenterItem>()
                    // The predicate also appends every visited face to onlineList, so with no
                    // match onlineList ends up holding the whole online list. Each face's name is
                    // parsed as a number for its time; a non-numeric name throws and ends in the
                    // outer catch.
                    val item = onlineWatchfaceList.firstOrNull {
                        onlineList.add(
                            LocalCenterItem(
                                it.name.toLong(),
                                it.id,
                                -1,
                                it.previewUrl,
                                it.packageUrl,
                                it.packageMd5,
                                "",
                                it.byteSize.toLong(),
                                "",
                                it.aodPreviewUrl
                            )
                        )
                        it.configId.trim() == currentWatchFaceName
                    }
                    // An online previewUrl is used as given, without the file server prefix that
                    // system previews get.
                    if (item != null) {
                        watchfaceId.set(item.previewUrl)
                        DeviceLogger.info("【WatchfaceCenter】 ===无自定义，查到在线===" + Environment.server()
                            .BASE_FILE_URL() + item.previewUrl)
                    } else if (onlineList.isNotEmpty()) {
                        DeviceLogger.info("【WatchfaceCenter】 ====无自定义，用最后一个在线 ===")
                        // Sorting by descending time puts the face with the largest numeric name
                        // first. For example, names "5" and "9" pick "9".
                        onlineList.sortByDescending { it.time }
                        watchfaceId.set(onlineList[0].iconUri)
                        if (onlineList[0].iconGif != "") {
                            watchfaceIdGif.set(onlineList[0].iconGif)
                        }

                    } else {
                        DeviceLogger.info("【WatchfaceCenter】 ====无自定义  无在线  === 使用系统表盘最后一个")
                        // When the system list failed to load there is no fallback, and the
                        // previous preview stays.
                        if (currentSystemWatchface?.previewUrl != null) {
                            watchfaceId.set(Environment.server()
                                .BASE_FILE_URL() + currentSystemWatchface?.previewUrl)
                        }
                    }
                    // The caches are written in every outcome of the custom branch, including when
                    // the preview did not change.
                    SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache",watchfaceId.get())
                    SM.spSaveString(Scaffold.getContext(), "watchfaceIdGif_cache",watchfaceIdGif.get())
                } else {
                    // 名字不属于自定义的按在线表盘处理
                    DeviceLogger.info("【WatchfaceCenter】  == 名字属于在线 ===")
                    val onlineList = MyObservableArrayList<LocalCenterItem>()
                    // Same scan as above for names that are not custom. A match stops the scan
                    // early, so onlineList is only complete when nothing matches.
                    val item = onlineWatchfaceList.firstOrNull {
                        onlineList.add(
                            LocalCenterItem(
                                it.name.toLong(),
                                it.id,
                                -1,
                                it.previewUrl,
                                it.packageUrl,
                                it.packageMd5,
                                "",
                                it.byteSize.toLong(),
                                "",
                                it.aodPreviewUrl
                            )
                        )
                        it.configId.trim() == currentWatchFaceName
                    }
                    // A configId match is shown and cached directly; only the static preview cache
                    // is written here.
                    if (item != null) {
                        watchfaceId.set(item.previewUrl)
                        SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache",watchfaceId.get())
                        DeviceLogger.info("【WatchfaceCenter】 =======查到匹配的在线===" + Environment.server()
                            .BASE_FILE_URL() + item.previewUrl)
                    } else if (onlineList.isNotEmpty()) {
                        DeviceLogger.info("【WatchfaceCenter】 ====查无匹配，用最后一个在线 ===")
                        onlineList.sortByDescending { it.time }
                        watchfaceId.set(onlineList[0].iconUri)
                        if (onlineList[0].iconGif != "") {
                            watchfaceIdGif.set(onlineList[0].iconGif)
                        }
                        SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache",watchfaceId.get())
                        SM.spSaveString(Scaffold.getContext(), "watchfaceIdGif_cache",watchfaceIdGif.get())

                    } else {
                        // With no online faces at all, the custom faces are tried, using the same
                        // decal parsing as the custom branch.
                        val localList = MyObservableArrayList<LocalCenterItem>()
                        localCustomizeWatchfaceList.forEachIndexed { index, it ->
                            val parseLong: Long = it.decal.split(onMyWatchface).let {
                                if (it.size == 1)
                                    index.toLong()
                                else it[1].toLong()
                            }

                            localList.add(
                                LocalCenterItem(
                                    parseLong,
                                    iconId = onMyWatchface + "${it.id}",
                                    iconUrl = -1,
                                    iconUri = it.decal.split(onMyWatchface)[0],
                                    bin = "customizeData",
                                    md5Name = "",
                                    iconGif = it.gif
                                )

                            )
                        }


                        if (localList.isNotEmpty()) {


                            // The custom face with the largest decal time is chosen.
                            localList.sortByDescending { it.time }
                            val localItem = localList[0]
                            watchfaceId.set(localItem.iconUri)
                            if (localItem.iconGif != "") {
                                watchfaceIdGif.set(localItem.iconGif)
                            }

                            DeviceLogger.info("【WatchfaceCenter】  == 无在线，用自定义首个 ===")
                            SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache",watchfaceId.get())
                            SM.spSaveString(Scaffold.getContext(), "watchfaceIdGif_cache",watchfaceIdGif.get())
                        } else {
                            DeviceLogger.info("【WatchfaceCenter】  == 无在线，无自定义 ===默认系统最后一个")
                            // The last resort is the last system face's preview with the server
                            // prefix, if that list loaded.
                            if (currentSystemWatchface?.previewUrl != null) {
                                watchfaceId.set(Environment.server()
                                    .BASE_FILE_URL() + currentSystemWatchface?.previewUrl)
                            }
                            SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache",watchfaceId.get())

                        }

                    }
                }
            } catch (t: Exception) {
                // Any failure in the chain, such as a device query error, a database error or a
                // number parse error, stops the lookup and leaves the last set preview in place.
                DeviceLogger.info("【WatchfaceCenter】 头像获取异常")
            }
        }
    }

    /**
     * One row of faces: the system group or one online category. centerList is observable, so
     * changes to it refresh the nested list.
     */
    class LocalCenter(
        var id: String,
        var name: String,
        val centerList: MyObservableArrayList<LocalCenterItem> = MyObservableArrayList()
    ) {
        /**
         * This binding passes the group itself, not the view model, as vm to the online detail
         * item layout.
         */
        val myWatchfaceCenterOnlineBinding: ItemBinding<LocalCenterItem> =
            ItemBinding.of<LocalCenterItem>(
                BR.item,
                R.layout.rv_local_watchface_center_online_detail_item
            )
                .bindExtra(BR.vm, this)
    }
    /**
     * Declared as an inner class so each item can reach the view model's selectItem and localState
     * from its own click handler. time is only a sort key; its meaning depends on which loader
     * built the item.
     */
    inner class LocalCenterItem(
                           var time: Long,
                           var iconId: String,
                           var iconUrl: Int,
                           var iconUri: String,
                           var bin: String,
                           var md5Name: String,
                           var iconGif: String? = "",
                           var byteSize: Long? = null,
                           var name: String? = "",
                            var aodUri : String? = "",
                            var like: Boolean? = false,
    ) {
        /**
         * This has the same effect as the view model's editClick, but it can be bound directly on
         * an item.
         */
        fun editClick(item: LocalCenterItem) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            selectItem = item
            localState.setValue(ViewModelState.EDIT_CLICK)
        }

        /**
         * Equality and hashCode use only iconId, so distinct() and list lookups treat items with
         * the same id as duplicates even when their URLs differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LocalCenterItem

            if (iconId != other.iconId) return false

            return true
        }

        override fun hashCode(): Int {
            return iconId.hashCode()
        }

        /**
         * The text omits iconGif and aodUri, so log lines of items do not show those fields.
         */
        override fun toString(): String {
            return "LocalCenterItem(" +
                    "time=$time, " +
                    "iconId='$iconId', " +
                    "iconUrl=$iconUrl, " +
                    "iconUri='$iconUri', " +
                    "bin='$bin', " +
                    "md5Name='$md5Name', " +
                    "byteSize=$byteSize, " +
                    "name=$name, " +
                    "like=$like)"
        }
    }

    class DownloaderException : Exception()
    /**
     * These are the event kinds posted to localState: EDIT_CLICK and CUSTOM_CLICK from taps,
     * EDIT_SY_CLICK when the online list is ready, and NETWORK_ERROR when onNetWatchface finds no
     * connection.
     */
    enum class ViewModelState {
        EDIT_CLICK,
        EDIT_SY_CLICK,
        CUSTOM_CLICK,
        NETWORK_ERROR
    }
}
