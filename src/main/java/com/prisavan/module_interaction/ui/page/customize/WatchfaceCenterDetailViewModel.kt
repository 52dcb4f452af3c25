/*
 * Backs a watch face list screen that shows either network catalogue sections or a single "my
 * watch faces" section, and installs the selected face onto the bound watch. updateWatchface picks
 * the mode by comparing title with the my-watch-faces string. That mode merges built-in or online
 * system faces, locally stored custom faces and logged installs into one list ending with an add
 * tile, while the other mode turns each catalogue group into a section. Item taps go through
 * LocalCenterItem, which writes selectItem or delItem and posts a CenterState on localState for
 * the view to act on. install opens a dialog whose confirm either switches to a face already on
 * the watch or downloads the package, checks its MD5 and pushes it, with progress on proLiveData.
 * installSuccess then stores a record and reloads the list, and all Rx results are observed on the
 * main thread where the shared lists are changed.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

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
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.bean.Watchface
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
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.DimensionUtils
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.UploadFileUtils
import com.prisavan.qjs.utils.SFSDK
import com.lihang.ShadowLayout
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.helper.DigestHelper
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.SocketException
import java.util.concurrent.TimeUnit

import me.goldze.mvvmhabit.http.NetworkUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

import org.greenrobot.eventbus.EventBus

/**
 * Holds per-screen list state plus the install and delete flows, and keeps the current user and
 * bound device read at construction.
 */
class WatchfaceCenterDetailViewModel(application: Application) : MyBaseViewModel(application) {

    /**
     * Install dialog currently shown; set when install's view binder runs so later code can reach
     * it.
     */
    var dialog: CustomDialog? = null
    /**
     * Progress bar found inside the install dialog layout; downloadInstall makes it visible, and
     * it stays null until install has bound a dialog.
     */
    var progressBar: MyProgressBar? = null

    /**
     * Set true after a successful install and when an item is chosen for deletion; this class only
     * writes it.
     */
    var updateTag = false
    /**
     * Section title; updateWatchface and installSuccess compare it with the my-watch-faces string
     * to choose between the local merged list and the network catalogue.
     */
    var title = ObservableField<String>()
    /**
     * Load and delete status: running when a reload starts, success or fail from the loaders, and
     * fail when install throws or the watch SDK reports busy.
     */
    var state = MutableLiveData<ProcessUiState<Any>>()
    /**
     * Download and sync status for the install dialog; running carries a percentage from 0 to 100
     * and fail carries the cause.
     */
    val proLiveData = MutableLiveData<ProcessUiState<Any>>()
    /**
     * One-shot UI events raised by item clicks and by the loaders; see CenterState.
     */
    var localState = MutableLiveData<CenterState>()

    /**
     * Sections the screen binds to; in my-watch-faces mode it holds one section, which
     * onUpdateSystemWatchface and loadLog address as index 0.
     */
    var myWatchfaceCenter = MyObservableArrayList<LocalCenter>()
    /**
     * Shared edit-mode flag passed into every LocalCenterItem, so toggling it switches all items
     * at once; while true, editClick is ignored.
     */
    var showEdit = ObservableBoolean(false)
    /**
     * Set false in my-watch-faces mode and true for the catalogue by updateWatchface.
     */
    var showStl = ObservableBoolean(true)
    var intentName = ""

    /**
     * Marker passed to the catalogue request and swapped out of a catalogue iconId by
     * installSuccess.
     */
    private val onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER
    /**
     * Marker joined into ids, stored fields and user keys to tag the user's own faces; code splits
     * on it to recover the packed values.
     */
    var  onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE

    /**
     * Resource ids of the watch's built-in faces; replaced by a zero-filled array of the online
     * list's size when online system faces arrive.
     */
    var systemWatchfaceArr: IntArray = intArrayOf()
    /**
     * Item chosen by editClick; install, downloadInstall and installSuccess read its URLs, size
     * and MD5. Starts as a placeholder with empty ids.
     */
    var selectItem = LocalCenterItem(
        0L,
        "",
        -1,
        "",
        "",
        "",
        "",
        showEdit
    )

    /**
     * Item chosen by delClick and consumed by delWatchface.
     */
    var delItem = LocalCenterItem(
        0L,
        "",
        -1,
        "",
        "",
        "",
        "",
        showEdit
    )

    var item =  LocalCenter(
        "",
        MyObservableArrayList<LocalCenterItem>()
    )

    /**
     * Current user's id, or empty when no user is signed in or the id is null; local queries and
     * stored records are keyed by it.
     */
    var userId = ""
    var bindDevice: BindDevice? = null

    /**
     * Reads the built-in faces, the bound device and the user once at construction; later calls
     * reuse these values rather than reading them again.
     */
    init {
        systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
        bindDevice = DeviceBindManager.getBindDevice()
        SecurityContextHolder.getUser()?.let {
            userId = it.userInfoId ?: ""
        }
    }

    /**
     * Starts a reload: marks state running, then picks the loader by title. The my-watch-faces
     * branch also sets showStl false.
     */
    fun updateWatchface(){ 
        state.value = ProcessUiState.running()
        if(title.get() == ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)){
            onLoadSystemWatchface()
            showStl.set(false)
        }else{
            onInitNetWatchface()
            showStl.set(true)
        }
    }

    /**
     * Rebuilds the my-watch-faces list after an install or delete, writing results into the
     * existing first section instead of recreating sections. On QJS devices system faces come from
     * the online list, with the built-in array as fallback only when the request fails while
     * offline; other devices use the built-in array. Custom faces from the local database are
     * appended, then loadLog adds logged installs and the add tile and, with update true, copies
     * the result into section 0.
     */
    fun onUpdateSystemWatchface(){
        try {
            val arrItem= MyObservableArrayList<LocalCenterItem>()
            if(DeviceDifferenceManager.hasQJSFeature()){
                // Running index for online system faces; it becomes both the item name and the
                // offset from Long.MAX_VALUE.
                var ref = 0;
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: List<WatchFaceSystemOnLine.ProductFaceItem?> ->
                        try {
                            // Sized to the online list but not filled; online entries carry URLs
                            // rather than resource ids, so their iconUrl is -1.
                            systemWatchfaceArr = IntArray(daoList.size)
                            for (i in daoList.indices) {
                                val item = daoList[i]
                                // Time is Long.MAX_VALUE minus the index, so the descending sort
                                // keeps server order and puts system faces before any face with a
                                // smaller time: index 0 gets Long.MAX_VALUE, index 1 gets
                                // Long.MAX_VALUE - 1.
                                val id: Long = Long.MAX_VALUE - ref;
                                val itemName = ref.toString();
                                val itemUrl = Environment.server().BASE_FILE_URL() +  item!!.previewUrl
                                val itemUri = item.packageUrl
                                val itemMd5 = item.packageMd5
                                // The size may arrive as null or as the text null; both become 0,
                                // so the install dialog does not show a size line and skips the
                                // large-package confirm.
                                val byteSize =  if (item.byteSize == null || item.byteSize == "null" ) 0L else item.byteSize.toLong()
                                val itemArg = item.name
                                val itemGif =  Environment.server().BASE_FILE_URL() + item.aodPreviewUrl
                                ref += 1;
                                arrItem.add(LocalCenterItem(id, itemName, -1,itemUrl,itemUri,itemMd5,"",showEdit,byteSize,itemArg,itemGif))
                            }
                            if (arrItem.size > 1) {
                                arrItem.sortWith(compareByDescending<LocalCenterItem> { it.time })
                            }
                            // distinct uses LocalCenterItem.equals, which compares iconId only, so
                            // a repeated index name keeps its first copy.
                            val lastWatchface = arrItem.distinct()
                            arrItem.clearAndAddAll(lastWatchface)

                            // Copies arrItem as it stands into section 0; whatever the database
                            // and log callbacks have already appended to arrItem goes with it.
                            myWatchfaceCenter[0].centerList.clearAndAddAll(arrItem);
                            Logger.info("DeviceWatchFaceManager getQJSWatchfaceList  : success ${daoList.size}")
                        } catch (e: Exception) {
                            DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch", e)
                        }
                    }
                        ) { error: Throwable? ->
                        DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace", error)
                        // Falls back to built-in faces only when offline; a server error while
                        // online leaves the system part empty.
                        if(!NetworkUtil.isNetworkAvailable(Scaffold.getContext())){
                            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                            for (i in systemWatchfaceArr.indices) {
                                arrItem.add(LocalCenterItem(Long.MAX_VALUE - i, i.toString(), systemWatchfaceArr[i],"","","","",showEdit))
                            }
                            arrItem.sortWith(compareByDescending<LocalCenterItem> { it.time })
                            myWatchfaceCenter.getOrNull(0)?.centerList?.clearAndAddAll(arrItem)
                        }
                    }
            }else{
                // This path is synchronous, so the built-in faces are in arrItem before the
                // database query starts.
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                for (i in systemWatchfaceArr.indices) {
                    arrItem.add(LocalCenterItem(Long.MAX_VALUE - i, i.toString(), systemWatchfaceArr[i],"","","","",showEdit))
                }
            }
            // Local custom faces for this user and device. This callback and the online one both
            // run on the main thread and append to the same arrItem in whichever order they
            // arrive.
            DatabaseManager.database().watchfaceLocal().selectAll(userId,bindDevice?.deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: List<Watchface?> ->
                    for (item in daoList) {
                        // decal packs the preview path and a number joined by onMyWatchface: for
                        // path + marker + 5000, time is 5000 and the preview is path; without the
                        // marker time is 0.
                        val timeList = item!!.decal.split(onMyWatchface)
                        val time = if (timeList.size > 1) timeList[1].toLong() else 0L
                        val decal = if (timeList !=null) timeList[0] ?: "" else ""
                        // Custom faces get iconId marker plus row id and bin customizeData;
                        // delWatchface uses that bin to tell them apart and strips the marker to
                        // get the row id back.
                        arrItem.add(LocalCenterItem(time,onMyWatchface + item.id.toString(),-1,
                            decal,"customizeData","",item.gif,showEdit,0L,item.name,item.bg))
                    }
                    // Runs on both success and failure, so the list still gets logged installs and
                    // the add tile when the database read fails.
                    loadLog(arrItem,true)
                }
                ) { error: Throwable? -> Logger.error(null, error)
                    loadLog(arrItem,true)
                }

        }catch (e:Exception){
            Logger.error(null, e)
        }
    }

    /**
     * Builds the my-watch-faces section from scratch. arrItem is wrapped in a LocalCenter and
     * published at the end of this method, before the async callbacks fire; the section keeps that
     * same list instance, so later appends and loadLog's in-place rebuild reach the view without
     * reassigning section 0, which is why loadLog runs with update false here.
     */
    private fun onLoadSystemWatchface() {
        // Clears old sections first so a reload starts from no sections.
        myWatchfaceCenter.clear()
        val nLst: MutableList<LocalCenter> = ArrayList()
        try{
            val arrItem= MyObservableArrayList<LocalCenterItem>()
            if(DeviceDifferenceManager.hasQJSFeature()){
                var ref = 0;
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: List<WatchFaceSystemOnLine.ProductFaceItem?> ->
                        try {
                            systemWatchfaceArr = IntArray(daoList.size)
                            for (i in daoList.indices) {
                                val item = daoList[i]
                                val id: Long = Long.MAX_VALUE - ref;
                                val itemName = ref.toString();
                                val itemUrl = Environment.server().BASE_FILE_URL() +  item!!.previewUrl
                                val itemUri = item.packageUrl
                                val itemMd5 = item.packageMd5
                                val byteSize =  if (item.byteSize == null || item.byteSize == "null" ) 0L else item.byteSize.toLong()
                                val itemArg = item.name
                                val itemGif =  Environment.server().BASE_FILE_URL() + item.aodPreviewUrl
                                ref += 1;
                                arrItem.add(LocalCenterItem(id, itemName, -1,itemUrl,itemUri,itemMd5,"",showEdit,byteSize,itemArg,itemGif))
                            }
                            if (arrItem.size > 1) {
                                arrItem.sortWith(compareByDescending<LocalCenterItem> { it.time })
                            }
                            // Unlike onUpdateSystemWatchface, nothing is copied to section 0 here;
                            // arrItem already is that section's list.
                            val lastWatchface = arrItem.distinct()
                            arrItem.clearAndAddAll(lastWatchface)
                            Logger.info("DeviceWatchFaceManager getQJSWatchfaceList  : success ${daoList.size}")
                        } catch (e: Exception) {
                            DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch", e)
                        }
                    }
                    ) { error: Throwable? ->
                        DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace", error)
                        // Offline fallback appends to the list the view already holds; no sort
                        // runs here, so these entries stay where they land until loadLog reorders
                        // the list.
                        if(!NetworkUtil.isNetworkAvailable(Scaffold.getContext())){
                            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                            for (i in systemWatchfaceArr.indices) {
                                arrItem.add(LocalCenterItem(Long.MAX_VALUE - i, i.toString(), systemWatchfaceArr[i],"","","","",showEdit))
                            }
                        }
                    }
            }else{
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                for (i in systemWatchfaceArr.indices) {
                    arrItem.add(LocalCenterItem(Long.MAX_VALUE - i, i.toString(), systemWatchfaceArr[i],"","","","",showEdit))
                }
            }
            DatabaseManager.database().watchfaceLocal().selectAll(userId,bindDevice?.deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: List<Watchface?> ->
                    for (item in daoList) {
                        val timeList = item!!.decal.split(onMyWatchface)
                        val time = if (timeList.size > 1) timeList[1].toLong() else 0L
                        val decal = if (timeList !=null) timeList[0] ?: "" else ""
                        arrItem.add(LocalCenterItem(time,onMyWatchface + item.id.toString(),-1,
                            decal,"customizeData","",item.gif,showEdit,0L,item.name,item.bg))
                    }
                    if (arrItem.size > 1) {
                        arrItem.sortWith(compareByDescending<LocalCenterItem> { it.time })
                    }
                    // update false: arrItem is already section 0's list.
                    loadLog(arrItem)
                }
                ) { error: Throwable? -> loadLog(arrItem)
                    Logger.error(null, error)
                }
            // This sort runs before any callback, so it only orders entries added synchronously,
            // that is, built-in faces on non-QJS devices.
            if (arrItem.size > 1) {
                arrItem.sortWith(compareByDescending<LocalCenterItem> { it.time })
            }
            nLst.add(LocalCenter(
                ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces),
                arrItem
            ))
            myWatchfaceCenter.addAll(nLst)
            // Success is reported as soon as the section is published; online system faces, custom
            // faces and logged installs keep arriving afterwards.
            localState.value = CenterState.loadSuccess
            state.value = ProcessUiState.success()
        }catch (e:Exception){
            Logger.error(null, e)
        }
    }


    /**
     * Appends faces recorded as installed, then adds the add tile, removes duplicates and sorts,
     * rebuilding arrItem in place. With update true the result is also copied into section 0, for
     * callers whose arrItem is not that section's list. The failure branch still adds the add
     * tile, so both outcomes end with it in the list.
     */
    private fun loadLog(arrItem: MyObservableArrayList<LocalCenterItem>,update: Boolean = false) {
        DeviceWatchFaceManager.getOnLineLog(onMyWatchface).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: List<WatchFaceSystemOnLine.ProductFaceItem?> ->
                try {
                    DeviceLogger.info("【WatchfaceCenterDetail】 onCreate local size:${daoList.size}")
                    for (i in daoList.indices) {
                        val item = daoList[i]
                        // A logged entry's name holds its time as a number and its id becomes
                        // iconId; previewUrl is used as given, while the AOD path gets the file
                        // base URL.
                        val id = item!!.name.toLong()
                        val itemName = item.id
                        val itemUrl = item.previewUrl
                        val itemUri = item.packageUrl
                        val itemMd5 = item.packageMd5
                        val byteSize = item.byteSize.toLong()
                        val itemGif = Environment.server().BASE_FILE_URL() + item.aodPreviewUrl
                        arrItem.add(LocalCenterItem(id,itemName,-1,itemUrl,itemUri,itemMd5,"",showEdit,byteSize,"",itemGif))
                    }
                    if (arrItem.size > 1) {
                        arrItem.sortWith(compareByDescending<LocalCenterItem> { it.time })
                    }
                    // Picks the add-tile drawable by screen shape: rectangular screens choose
                    // between two rectangle images by is48Radius, other screens use the round
                    // image.
                    val wHeight = if(DeviceDifferenceManager.isRectangularScreen()){
                        if(DeviceDifferenceManager.is48Radius()){
                            R.drawable.bg_watch_add_logo_reactangle
                        }else{
                            R.drawable.bg_watch_add_logo_reactangle_2
                        }
                    }else{
                        R.drawable.bg_watch_add_logo_round
                    }
                    // Add tile: time -1 sorts it after every entry with a non-negative time,
                    // iconId -1 makes showDel and showSysDel return false, and iconUrl holds a
                    // drawable id instead of -1.
                    arrItem.add(LocalCenterItem(-1,"-1",wHeight,"","customizeData","","",showEdit))
                    // Removes repeats by iconId, keeping the first copy, which after the
                    // descending sort is the newer one: two entries with the same iconId and times
                    // 9 and 4 leave only the time 9 entry.
                    val lastWatchface = arrItem.distinct().toMutableList()
                    if (lastWatchface.size > 1) {
                        lastWatchface.sortWith(compareByDescending<LocalCenterItem> { it.time })
                    }
                    // take(size) keeps every element; clearAndAddAll refills the same list object
                    // rather than replacing it.
                    arrItem.clearAndAddAll(lastWatchface.take(lastWatchface.size))
                    if(update){
                        myWatchfaceCenter[0].centerList.clearAndAddAll(arrItem);
                    }
                }catch (e:Exception){
                    DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace catch", e)
                }
            }
            ) { error: Throwable? ->
                DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace", error)
                // Same tail as the success path, but with no sort before distinct, so the first
                // copy in current order survives.
                val wHeight = if(DeviceDifferenceManager.isRectangularScreen()){
                    if(DeviceDifferenceManager.is48Radius()){
                        R.drawable.bg_watch_add_logo_reactangle
                    }else{
                        R.drawable.bg_watch_add_logo_reactangle_2
                    }
                }else{
                    R.drawable.bg_watch_add_logo_round
                }
                arrItem.add(LocalCenterItem(-1,"-1",wHeight,"","customizeData","","",showEdit))
                val lastWatchface = arrItem.distinct().toMutableList()
                if (lastWatchface.size > 1) {
                    lastWatchface.sortWith(compareByDescending<LocalCenterItem> { it.time })
                }
                arrItem.clearAndAddAll(lastWatchface.take(lastWatchface.size))
                if(update){
                    myWatchfaceCenter[0].centerList.clearAndAddAll(arrItem);
                }
            }
    }

    /**
     * Loads the network catalogue: each WatchfaceCenter becomes a section and each of its collects
     * an item. Sections are published in one addAll after the loop; an empty response still
     * reports success with no sections.
     */
    private fun onInitNetWatchface() {
        myWatchfaceCenter.clear()
        val nLst: MutableList<LocalCenter> = ArrayList()
        DeviceWatchFaceManager.getMyWatchfaceList(onWatchfaceCenter).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: List<WatchfaceCenter?> ->
                try {
                    if (daoList.isNotEmpty()) {
                        for (i in daoList.indices) {
                            val item = daoList[i]
                            val itemList= MyObservableArrayList<LocalCenterItem>()
                            item?.watchfaceCollectsList?.forEachIndexed { index ,list ->
                                val id = index.toLong()
                                val itemName = list?.id ?: ""
                                // The base URL is joined even when the path is null, which yields
                                // text ending in null; install checks aodUri for that text after
                                // stripping the base.
                                val itemUrl = Environment.server().BASE_FILE_URL() + list?.thumbnail
                                val itemUri = Environment.server().BASE_FILE_URL() + list?.bin
                                val itemMd5 = list?.binMd5 ?: ""
                                // list!! makes a null collect entry throw, so the whole load fails
                                // through the catch below.
                                val byteSize = list!!.byteSize ?: 0L
                                val itemGif = Environment.server().BASE_FILE_URL() + list.aodThumbnail

                                itemList.add(LocalCenterItem(id,itemName,-1,itemUrl,itemUri,itemMd5,"",showEdit,byteSize,"",itemGif))
                            }
                            nLst.add(LocalCenter(
                                item?.name ?: "",
                                itemList
                            ))
                        }
                    }
                    myWatchfaceCenter.addAll(nLst)
                    localState.value = CenterState.loadSuccess
                    state.value = ProcessUiState.success()
                }catch (e:Exception){
                    Logger.error(null, e)
                    state.value = ProcessUiState.fail(e)
                }
            }
            ) { error: Throwable? ->
                state.value = ProcessUiState.fail(error)
            }
    }

    /**
     * Shows the install dialog for selectItem inside the callback given to
     * DeviceInterceptor.interceptIfNotConnect. The dialog shows the size, a single preview or a
     * banner of normal and AOD previews, and a confirm button that either switches to a package
     * already on the watch or calls downloadInstall.
     */
    fun install(activity: FragmentActivity) {
        try {
            DeviceInterceptor.interceptIfNotConnect(activity, {
                // bin is the package download URL; its last path segment gives both the on-watch
                // key and the cache file name.
                val data = selectItem.bin
                DeviceLogger.info("【WatchfaceCenterDetail】 install data $data")
                DialogSupport.customDialog(activity).setViewLayoutResId(R.layout.layout_watchface_install_dialog).setViewBinder { dialog,v ->
                    this@WatchfaceCenterDetailViewModel.dialog = dialog
                    // The size line is made visible only for a known size above 0.
                    selectItem.byteSize?.let {
                        if(it > 0){
                            v.findViewById<TextView>(R.id.tv_bytesize).run {
                                visibility = View.VISIBLE
                                text = FormatUtils.formatFileSize(it)
                            }
                        }
                    }
                    v.findViewById<View>(R.id.device_ui_module_dialog_collect).visibility = View.GONE

                    // Strips the base URL to detect an unset AOD path: base plus a null path gives
                    // the text null, base plus an empty path gives an empty string. Either case
                    // shows one static preview; otherwise a two-page banner.
                    val aodStr = selectItem.aodUri?.replace(Environment.server().BASE_FILE_URL(),"")
                    if(aodStr == "null" || aodStr!!.isEmpty()){
                        // Corner ratio of the device screen; multiplying the 154dp preview by it
                        // keeps the same rounding. Example: radius 40 and width 240 give 1/6, so a
                        // 154dp frame gets about 25.7dp of corner.
                        val radius = DeviceConfigManager.getProductConfigs().radius.toFloat() / DeviceConfigManager.getProductConfigs().width
                        val imageView: ImageView = if (!DeviceConfigManager.getProductConfigs().isRound) {
                            v.findViewById<View>(R.id.dialog_watchface_install_rectangle).visibility = View.VISIBLE
                            v.findViewById<View>(R.id.dialog_watchface_install_round).visibility = View.GONE
                            (v.findViewById<View>(R.id.dialog_watchface_install_rectangle) as ShadowLayout).setCornerRadius(
                                (DimensionUtils.applyDimension(154f, DimensionUtils.Unit.DIP) * radius).toInt())
                            v.findViewById<View>(R.id.dialog_watchface_install_rectangle_img) as ImageView
                        } else {
                            v.findViewById<View>(R.id.dialog_watchface_install_rectangle).visibility = View.GONE
                            v.findViewById<View>(R.id.dialog_watchface_install_round).visibility = View.VISIBLE
                            v.findViewById<View>(R.id.dialog_watchface_install_round_img) as ImageView
                        }
                        Glide.with(activity)
                            .load(selectItem.iconUri).centerCrop().into(imageView)
                    }else{
                        v.findViewById<View>(R.id.riv_watchface_icon).visibility = View.VISIBLE
                        v.findViewById<View>(R.id.dialog_watchface_install_rectangle).visibility = View.GONE
                        v.findViewById<View>(R.id.dialog_watchface_install_round).visibility = View.GONE
                        val imgList: MutableList<View> = ArrayList()
                        val imgView = View.inflate(activity, R.layout.layout_watchface_install_dialog_img, null)
                        val iv: ImageView
                        // Picks one of three preview views by screen type and hides the other
                        // frames; is48Radius is tested before the rectangular check.
                        if (DeviceDifferenceManager.is48Radius()) {
                            imgView.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon).visibility = View.GONE
                            imgView.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility = View.GONE
                            iv = imgView.findViewById(R.id.dialog_watchface_install_img_iv_kw311_icon)
                        }else if(DeviceDifferenceManager.isRectangularScreen()){
                            iv = imgView.findViewById(R.id.dialog_watchface_install_img_iv_icon)
                            imgView.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon).visibility = View.GONE
                            imgView.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg).visibility = View.GONE
                        } else {
                            iv = imgView.findViewById(R.id.dialog_watchface_install_img_iv_hr_icon)
                            imgView.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility = View.GONE
                            imgView.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg).visibility = View.GONE
                        }
                        // Memory and disk caching are off, so the preview is loaded from its
                        // source each time the dialog opens.
                        Glide.with(activity).load(selectItem.iconUri).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(iv)
                        imgList.add(imgView)
                        val imgAodView = View.inflate(activity,R.layout.layout_watchface_install_dialog_img_aod,null)

                        val iv1: ImageView
                        if (DeviceDifferenceManager.is48Radius()) {
                            imgAodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon).visibility = View.GONE
                            imgAodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility = View.GONE
                            iv1 = imgAodView.findViewById(R.id.dialog_watchface_install_aod_iv_kw311_icon)
                        }else if(DeviceDifferenceManager.isRectangularScreen()){
                            iv1 = imgAodView.findViewById(R.id.dialog_watchface_install_aod_iv_icon)
                            imgAodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon).visibility = View.GONE
                            imgAodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg).visibility = View.GONE
                        } else {
                            iv1 = imgAodView.findViewById(R.id.dialog_watchface_install_aod_iv_hr_icon)
                            imgAodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility = View.GONE
                            imgAodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg).visibility = View.GONE
                        }
                        Glide.with(activity).load(selectItem.aodUri).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(iv1)
                        imgList.add(imgAodView)
                        // The banner's pages are the normal preview followed by the AOD preview.
                        v.findViewById<BGABanner>(R.id.riv_watchface_icon).setData(imgList)
                    }
                    var popupWindow = PopupWindow()
                    popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    popupWindow.isFocusable = false

                    // Stored on the ViewModel so downloadInstall can make it visible.
                    progressBar = v.findViewById(R.id.dialog_watchface_install_progress);
                    val tvSync =  v.findViewById<TextView>(R.id.dialog_watchface_install_tv_sync)
                    val ll =  v.findViewById<LinearLayout>(R.id.dialog_watchface_install_ll)

                    // Set on the first accepted confirm and not cleared in this dialog; from then
                    // on cancel and further confirms are ignored.
                    var installing = false
                    v.findViewById<View>(R.id.dialog_watchface_install_mv_cancel).setOnClickListener {
                        if(installing){
                            return@setOnClickListener
                        }
                        dialog.dismiss()
                    }
                    v.findViewById<View>(R.id.dialog_watchface_install_mv_confirm).setOnClickListener {
                        // Confirm does nothing while checkOTWorking reports true, before the
                        // installing flag is touched, so the user can try again later.
                        if (DialogSupport.checkOTWorking(activity)) {
                            return@setOnClickListener
                        }
                        // On devices with the telephone feature, music is paused over EventBus
                        // before any transfer starts.
                        if(DeviceDifferenceManager.hasTelephoneFeature()){
                            EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                            DeviceLogger.info("【WatchfaceCenterDetail】 install collects music PAUSE")
                        }

                        if(installing){
                            return@setOnClickListener
                        }
                        installing = true
                        if(DeviceDifferenceManager.hasQJSFeature()){
                            // A busy SDK ends the attempt: the dialog closes and state fails with
                            // SDKInvokeException(190).
                            if(SFSDK.getInstance().isBusy){
                                DeviceLogger.info("是否处于OTA状态==canOtaNow===false")
                                dialog.dismiss()
                                state.value = ProcessUiState.fail(SDKInvokeException(190))
                                return@setOnClickListener
                            }
                            DeviceSDKProxy.getLordanixCurrentWatchface().subscribeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread()).subscribe({ dataList ->
                                DeviceLogger.info("【WatchfaceCenterDetail】 install download getLordanixCurrentWatchface 查询当前设备已经安装的表盘 size:$dataList")
                                // Key is the file name without .zip: a bin ending in
                                // /faces/abc123.zip gives abc123, which is compared with the
                                // trimmed names the watch reports.
                                val key = data.split("/").last().replace(".zip", "")
                                if(dataList.any {it.trim() == key }){
                                    DeviceLogger.info("【WatchfaceCenterDetail】 install download switchSilfiWatchfaceBy 已经下载了，直接切换表盘:${key}")
                                    // Already on the watch: switch to it without downloading; if
                                    // the switch fails, fall back to a full download.
                                    DeviceSDKProxy.switchSilfiWatchfaceBy(key).observeOn(
                                        AndroidSchedulers.mainThread()).subscribe({
                                        installSuccess(dialog)
                                    },{
                                        Logger.error("【WatchfaceCenterDetail】 install download switchSilfiWatchfaceBy 直接切换表盘错误error:",it)
                                        downloadInstall(ll,tvSync,activity,dialog,data)
                                    })
                                }else{
                                    // Packages larger than 1024 bytes show an extra confirm panel
                                    // in the same dialog before downloading, and byteSize must be
                                    // non-null here. That panel's cancel closes the dialog.
                                    if(selectItem.byteSize!! > 1024){
                                        v.findViewById<View>(R.id.qjs_confirm).visibility =  View.VISIBLE
                                        v.findViewById<View>(R.id.content_ll).visibility =  View.GONE
                                        v.findViewById<TextView>(R.id.confirm_install_mv_cancel).setOnClickListener {
                                            dialog.dismiss()
                                        }

                                        v.findViewById<TextView>(R.id.confirm_install_mv_confirm).setOnClickListener {
                                            v.findViewById<View>(R.id.qjs_confirm).visibility =  View.GONE
                                            v.findViewById<View>(R.id.content_ll).visibility =  View.VISIBLE
                                            downloadInstall(ll,tvSync,activity,dialog,data)
                                        }
                                    }else{
                                        downloadInstall(ll,tvSync,activity,dialog,data)
                                    }
                                }
                            }
                            ) { error: Throwable ->
                                DeviceLogger.error("【WatchfaceCenterDetail】 install download getLordanixCurrentWatchface 查询当前设备已经安装的表盘错误 error:",error)
                                // If the watch's installed list cannot be read, download anyway.
                                downloadInstall(ll,tvSync,activity,dialog,data)
                            }
                        }else{
                            downloadInstall(ll,tvSync,activity,dialog,data)
                        }
                    }
                }.setCancelable_2(false)
                    .show()
            })
        } catch (e: java.lang.Exception) {
            state.value = ProcessUiState.fail(e)
            DeviceLogger.error("【WatchfaceCenterDetail】 install",e)
        }
    }

    /**
     * Downloads the package to the cache directory, checks its MD5 against selectItem.md5Name,
     * then pushes the bytes to the watch, reporting both phases on proLiveData as percentages.
     * Each failure posts fail and closes the dialog; success goes to installSuccess.
     */
    private fun downloadInstall(
        ll: LinearLayout,
        tvSync: TextView?,
        activity: FragmentActivity,
        dialog: CustomDialog,
        s: String
    ) {
        ll.setVisibility(View.GONE);
        progressBar?.setVisibility(View.VISIBLE)
        tvSync?.setVisibility(View.VISIBLE)
        // Offline: fail with SocketException before any request is made.
        if (!NetworkUtil.isNetworkAvailable(activity)!!) {
            proLiveData.value = ProcessUiState.fail(SocketException())
            dialog.dismiss()
            return
        }

        // 设置下载后安装
        val startTime = System.currentTimeMillis()
        // File name from the URL; the temp file is that name plus temp.zip, so abc123.zip
        // downloads to abc123.ziptemp.zip in the cache directory.
        val kk = s.split("/").last()
        val zipPath = File(Scaffold.getContext().cacheDir, kk+"temp.zip");
        tvSync?.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading))
        // Emits progress as a fraction and completes once the file is written; the 60-second
        // timeout applies to the wait for each emission.
        UploadFileUtils.downloadFile(s, zipPath.path)
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Fraction to percent: 0.42 becomes 42.
                proLiveData.value = ProcessUiState.running(it * 100)
            }, {
                DeviceLogger.error("【WatchfaceCenterDetail】 install download error",it)
                proLiveData.value = ProcessUiState.fail(WatchfaceCenterViewModel.DownloaderException())
                dialog.dismiss()
            }){
                DeviceLogger.info("【WatchfaceCenterDetail】 install download time:${System.currentTimeMillis() - startTime}")
                val byteArray = UploadFileUtils.readFile(zipPath)
                DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface bytes${byteArray.size}")
                // Hex MD5 of the downloaded bytes, compared with the item's expected value.
                val localMd5 = DigestHelper.md5().digestAsHexString(byteArray)
                val itemMd5 = selectItem.md5Name
                if(localMd5 != itemMd5){
                    DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface md5 error localMd5:${localMd5}")
                    DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface md5 error netMd5: ${itemMd5}")
                    // An empty expected MD5 lets the install continue; only a mismatch against a
                    // non-empty value fails.
                    if(itemMd5.length > 0) {
                        proLiveData.value = ProcessUiState.fail(WatchfaceCenterViewModel.DownloaderException())
                        dialog.dismiss()
                        return@subscribe
                    }
                }
                // Resets progress to 0 before the sync phase so the bar does not carry over the
                // download's 100.
                proLiveData.value = ProcessUiState.running(0f)
                tvSync?.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync))
                // kk, which still ends in .zip, is sent as the package name.
                DeviceSDKProxy.setOnlineWatchface(byteArray, kk).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    proLiveData.value = ProcessUiState.running(it * 100)
                }, {
                    DeviceLogger.error("【WatchfaceCenterDetail】 setOnlineWatchface",it)
                    // Posting running(0) before fail resets the bar before the error is shown.
                    proLiveData.value = ProcessUiState.running(0f)
                    proLiveData.value = ProcessUiState.fail(it)
                    dialog.dismiss()
                }, {
                    // The temp file is deleted after a successful sync.
                    installSuccess(dialog)
                    try{
                        if(zipPath != null && zipPath.exists()){
                            zipPath.delete()
                        }
                    }catch (e:Exception){
                        Logger.error("zipPath.delete() error", e)
                    }
                })
            }
    }

    /**
     * Records the installed face and closes the dialog. The collects record packs values joined by
     * onMyWatchface: thumbnail holds preview URL and size, bin holds package URL and AOD URL, name
     * holds MD5 and install time, and userId gets the marker prefix that delWatchface queries by.
     * Non-QJS devices also store a last-installed record under the fixed ON_MY_WATCH_FACE_LOG id.
     */
    private fun installSuccess(dialog: CustomDialog) {
        val itemWatch = WatchfaceCollects()
        // Swaps the catalogue marker in the id for onMyWatchface.
        itemWatch?.id = selectItem?.iconId?.replace(onWatchfaceCenter,onMyWatchface) ?: ""
        itemWatch.thumbnail = selectItem.iconUri + onMyWatchface + selectItem.byteSize
        itemWatch.bin = selectItem.bin + onMyWatchface + selectItem.aodUri
        itemWatch.name = selectItem.md5Name + onMyWatchface + System.currentTimeMillis()

        itemWatch.userId = (onMyWatchface + userId)
        itemWatch.deviceType = bindDevice?.deviceId
        // Database writes run on the io scheduler and are not awaited; the success state below is
        // posted without waiting for them.
        DatabaseManager.database().watchfaceLocal()
            .insertCollects(itemWatch).subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DeviceLogger.info("【WatchfaceCenterDetail】 collects dao success")
            }, {
                DeviceLogger.error("【WatchfaceCenterDetail】 collects dao${it}")
            })
        if(!DeviceDifferenceManager.hasQJSFeature()){
            val itemWatchLast = WatchfaceCollects()
            itemWatchLast.id = WatchfaceRes.ON_MY_WATCH_FACE_LOG
            itemWatchLast?.thumbnail = selectItem?.iconUri
            itemWatchLast?.aodThumbnail = selectItem?.aodUri
            itemWatchLast.userId = userId
            itemWatchLast.deviceType = bindDevice?.deviceId
            DatabaseManager.database().watchfaceLocal()
                .insertCollects(itemWatchLast).subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    DeviceLogger.info("【WatchfaceCenterDetail】 lastLog dao success")
                }, {
                    // A failed last-installed write posts fail on proLiveData, which can arrive
                    // after success was already posted.
                    proLiveData.value = ProcessUiState.fail(it)
                    DeviceLogger.error("【WatchfaceCenterDetail】 lastLog dao${it}")
                })
        }
        DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface success")
        proLiveData.value = ProcessUiState.success()
        // Marks that the list changed, then reloads it in place only in my-watch-faces mode.
        updateTag = true
        dialog.dismiss()
        if(title.get() == ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)){
            onUpdateSystemWatchface()
        }
    }

    /**
     * Deletes delItem. Custom faces, whose bin contains customizeData, are looked up by row id in
     * the local face table, deleted, and their preview files removed; other faces are matched by
     * id among this user's collects records. Each successful delete calls onUpdateSystemWatchface
     * to refresh the list.
     */
    fun delWatchface(){
        try{
            Logger.info("delWatchface id :  ${delItem.iconId}")
            if(delItem.bin.contains("customizeData")){
                // Row id comes from stripping the marker: marker plus 17 gives 17; text that is
                // not a number makes toInt throw and the outer catch posts fail.
                DatabaseManager.database().watchfaceLocal().select((delItem.iconId.replace(onMyWatchface,"").toInt()),userId, bindDevice?.deviceId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: Watchface? ->
                        Logger.info("delWatchface daoWatchface :  ${daoList}")
                        DatabaseManager.database().watchfaceLocal().delete(daoList!!).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                onUpdateSystemWatchface()
                                Logger.info("delWatchface daoWatchface success ")
                            }, {error: Throwable ->
                                state.value = ProcessUiState.fail(error)
                                Logger.error(null, error)
                            })
                        // Files are removed right after the row delete is started, without waiting
                        // for it: the bg file and the path before the marker in decal, split the
                        // same way the loaders split it.
                        try {
                            File(daoList.bg).delete()
                            File(daoList.decal.split(onMyWatchface)[0]).delete()
                        }catch (e:Exception) {
                            Logger.error(null, e)
                        }
                    }, { error: Throwable? ->
                        Logger.error(null, error)
                    })
            }else{
                // Collects saved by installSuccess carry the marker-prefixed user id, so the same
                // key finds them here.
                DatabaseManager.database().watchfaceLocal().selectAllCollects( onMyWatchface + userId, bindDevice?.deviceId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ daoList: List<WatchfaceCollects?> ->
                        Logger.info("delWatchface daoWatchface :  ${daoList.size}")
                        for(item in daoList){
                            // Matching uses equality, so only a record whose id equals
                            // delItem.iconId is deleted. Each deletion triggers its own
                            // reload.
                            if(item!!.id == delItem.iconId){
                                DatabaseManager.database().watchfaceLocal().deleteCollects(item).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                        onUpdateSystemWatchface()
                                        Logger.info("delWatchface daoWatchface success ")
                                    }, {error: Throwable ->
                                        state.value = ProcessUiState.fail(error)
                                        Logger.error(null, error)
                                    })
                            }

                        }
                    }, {
                        DeviceLogger.error("【WatchfaceCenterDetail】 logLast dao${it}")
                    })
            }
        }catch (e:Exception){
            state.value = ProcessUiState.fail(e)
            DeviceLogger.error("【WatchfaceCenterDetail】 delWatchface",e)
        }
    }

    /**
     * One titled section of faces; its ItemBinding renders each item with the detail item layout
     * and also passes the section to that layout as vm.
     */
    class LocalCenter(
        var name : String,
        val centerList : MyObservableArrayList<LocalCenterItem> = MyObservableArrayList()
    ) {
        val myWatchfaceCenterDetailBinding: ItemBinding<LocalCenterItem> = ItemBinding.of<LocalCenterItem>(
            BR.item,
            R.layout.rv_local_watchface_cente_detail_item
        ).bindExtra(BR.vm, this)
    }

    /**
     * One tile. It is an inner class so its click handlers can write selectItem, delItem,
     * updateTag and localState on the owning ViewModel. Equality and hash use iconId only, which
     * distinct relies on to drop repeats. iconUrl is a drawable id for built-in faces and the add
     * tile, and -1 otherwise.
     */
    inner class LocalCenterItem(
        var time : Long,
        var iconId : String,
        var iconUrl: Int,
        var iconUri: String,
        var bin: String,
        var md5Name: String,
        var iconGif: String ?= "",
        var showEdit : ObservableBoolean,
        var byteSize: Long? = null,
        var name: String? = "",
        var aodUri: String? = "",
    ) {
        /**
         * Delete badge for the user's list: hidden outside edit mode, for the add tile, and for
         * ids shorter than three characters, such as the index names 0 to 99 given to system
         * faces.
         */
        fun showDel(showEdit: Boolean): Boolean {
            if(!showEdit){return false}else if(iconId == "-1"){return false}
            return if (iconId.length >= 3) true else false
        }
        /**
         * Looser check: true for any tile other than the add tile while editing.
         */
        fun showSysDel(showEdit: Boolean): Boolean {
            return if(!showEdit){false}else if(iconId != "-1"){true}else{false}
        }

        /**
         * Ignored on fast double taps and in edit mode; selectItem is set before the event is
         * posted so the view can read it when it reacts.
         */
        fun editClick(item : LocalCenterItem) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return
            }
            if(showEdit.get()) {
                return
            }
            selectItem = item
            localState.value = CenterState.editClick
        }

        /**
         * Posts noDel without touching delItem.
         */
        fun onDelClick() {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return
            }
            localState.value = CenterState.noDel
        }
        /**
         * Posts del, then records the item for delWatchface and marks the list as changed.
         */
        fun delClick(item : LocalCenterItem) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return
            }
            localState.value = CenterState.del
            delItem = item
            updateTag = true
        }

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

        override fun toString(): String {
            return "LocalCenterItem(time=$time, iconId='$iconId', iconUrl=$iconUrl, iconUri='$iconUri', bin='$bin', md5Name='$md5Name', iconGif=$iconGif, showEdit=$showEdit, byteSize=$byteSize, name=$name, aodUri=$aodUri)"
        }
    }

    /**
     * Events posted on localState: loadSuccess after a section is published, editClick after
     * selectItem is set, noDel from onDelClick, del from delClick.
     */
    enum class CenterState {
        loadSuccess,
        editClick,
        noDel,
        del
    }
}
