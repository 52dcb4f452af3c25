/*
 * Loads the online watchface categories and each category's paged list of watchfaces into
 * observable collections, and runs the install flow for the watchface the user picks.
 * updateWatchface starts the flow. It fills myWatchfaceCenter with one LocalCenter per category,
 * then calls onWatchfaceWithCategories for the category whose id equals intentId, and that call
 * merges page results into the matching LocalCenter. Tapping an item goes through
 * LocalCenterItem.editClick, which stores it in selectItem and emits editClick; install and
 * everything it calls read selectItem. install shows a dialog, and confirming leads to
 * downloadInstall, which downloads, checks the MD5, pushes the bytes to the device and ends in
 * installSuccess. Page events go out through localState, list and setup results through state, and
 * download and transfer progress through proLiveData.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.app.Application
import android.view.View
import android.view.ViewGroup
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
import com.prisavan.module_interaction.util.FormatUtils
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.bean.WatchfaceCategories
import com.prisavan.module_service.bean.WatchfaceCenter
import com.prisavan.module_service.bean.WatchfaceCollects
import com.prisavan.module_service.core.MyObservableArrayList
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.core.db.DatabaseManager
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
 * View model shared by the online watchface detail page and its item layouts: LocalCenterItem is
 * an inner class, so every item can write selectItem and localState here.
 */
class WatchfaceOnlineDetailViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * Set to true only by installSuccess after a watchface has been pushed and recorded; nothing
     * in this class clears it.
     */
    var updateTag = false
    /**
     * Result of list loading and install setup: running from updateWatchface, success or fail from
     * the list callbacks, and fail when install throws or the device SDK is busy.
     */
    var state: MutableLiveData<ProcessUiState<Any>> = MutableLiveData()
    /**
     * Progress of one install: running carries a percentage from 0 to 100 for the download and
     * then again for the device transfer, followed by a single success or fail.
     */
    val proLiveData = MutableLiveData<ProcessUiState<Any>>()
    var title: ObservableField<String> = ObservableField()
    /**
     * Page-level events taken from CenterState; setValue is used throughout, so writes must happen
     * on the main thread, which the observeOn calls ensure for the network callbacks.
     */
    var localState: MutableLiveData<CenterState> = MutableLiveData()
    /**
     * One LocalCenter per category, cleared at the start of every onInitNetWatchface; list
     * responses are merged into the entry whose id matches the requested category.
     */
    var myWatchfaceCenter = MyObservableArrayList<LocalCenter>()
    /**
     * A single ObservableBoolean passed into every LocalCenterItem, so toggling it changes the
     * edit state of all items at once.
     */
    var showEdit = ObservableBoolean(false)
    var intentName = ""
    var intentId = ""
    /**
     * Used as the category key for both network requests, and in installSuccess as the substring
     * of the item id that is swapped for onMyWatchface.
     */
    private var onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER
    var onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE
    /**
     * Placeholder with an empty bin, empty md5 and null byteSize until editClick stores a real
     * item; install and downloadInstall read all their watchface data from here.
     */
    var selectItem: LocalCenterItem = LocalCenterItem(0L, "", -1, "", "", "", "", showEdit)
    var item: LocalCenter = LocalCenter("", 0, "", false, MyObservableArrayList())
    var userId = ""
    /**
     * Read once, when the view model is created; its deviceId is stored with every record that
     * installSuccess inserts, and is null when no device is bound.
     */
    var bindDevice = DeviceBindManager.getBindDevice()
    /**
     * Holds the most recent install dialog; the view binder assigns it each time the dialog is
     * built.
     */
    var dialog: CustomDialog? = null
    /**
     * Decides whether a list load reports loadSuccess (first load) or loadMore (later loads); it
     * starts true and can be set back with setFirst.
     */
    private var isFirst = false
    /**
     * Stamped at the start of every onWatchfaceWithCategories call;
     * onWatchfaceWithCategories_refresh does not update it.
     */
    private var lastExecutionTime: Long = 0

    init {
        // A missing user leaves userId empty, and installSuccess then stores records keyed with an
        // empty user id.
        val user = SecurityContextHolder.getUser()
        userId = user?.userInfoId ?: ""
        isFirst = true
    }

    /**
     * Entry point for (re)loading the page: state goes to running, and only a category request
     * failure or the list load started for the intentId category moves it on.
     */
    fun updateWatchface() {
        state.setValue(ProcessUiState.running())
        onInitNetWatchface()
    }

    /**
     * 获取网络表盘分类
     */
    private fun onInitNetWatchface() {
        // The check runs before clear(), so going offline keeps the categories already shown and
        // only emits networkError.
        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
            localState.setValue(CenterState.networkError)
            return
        }
        // Clearing drops every loaded page and the page and isBottom counters, so all categories
        // start again from offset 0.
        myWatchfaceCenter.clear()
        val list: MutableList<LocalCenter?> = ArrayList()
        // The request runs on the io scheduler and the results come back on the main thread, which
        // lets the callback add to the observable list and call setValue directly.
        DeviceWatchFaceManager.getOnlineWatchfaceCategoriesList(onWatchfaceCenter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: List<WatchfaceCategories?> ->
                data.forEach { hwObj ->
                    DeviceLogger.info("WatchfaceCenter onInitNetWatchface 分类多少" + hwObj?.name + "--------------" + hwObj?.id)
                    // A null category gets id "0" and an empty title, so it is still listed; its
                    // null id never equals intentId.
                    val id = hwObj?.id ?: "0"
                    val title = hwObj?.name ?: ""
                    myWatchfaceCenter.add(
                        LocalCenter(
                            id,
                            0,
                            title,
                            false,
                            MyObservableArrayList<LocalCenterItem>()
                        )
                    )

                    // Only the category that matches intentId loads its list, with type 0. For
                    // example, with categories A, B and C and intentId B, A emits loadMore, B
                    // starts a list load, and C emits loadMore.
                    if (intentId == hwObj?.id) {
                        val center = myWatchfaceCenter[myWatchfaceCenter.size - 1]
                        onWatchfaceWithCategories(center, 0)
                    } else {
                        localState.setValue(CenterState.loadMore)
                    }
                }
            }, { throwable -> state.setValue(ProcessUiState.fail(throwable)) })
    }

    /**
     * 获取网络表盘列表
     *
     * @param localCenter
     * @param type   0首次进入，第二次进入刷新，1下拉刷新,2上拉加载更多
     */
    fun onWatchfaceWithCategories(localCenter: LocalCenter, type: Int) {
        // Loads one page for a category and merges it into the matching entry of
        // myWatchfaceCenter; type 0 is the first entry or a re-entry, 1 is pull-to-refresh and 2
        // is load-more.
        lastExecutionTime = System.currentTimeMillis()
        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
            localState.setValue(CenterState.networkError)
            return
        }
        // Once an empty response has marked the category isBottom, load-more stops here, while
        // refresh (type 1) still goes through and clears isBottom on success.
        if (localCenter.isBottom && type == 2) {
            return
        }
        // The value computed here is the offset passed to the request. Traces: page 0 with an
        // empty list gives 0; page 0 with items and type 0 returns without a request; page 0 with
        // items and type 2 gives (0+1)*63 = 63; page 2 with items gives (2+1)*63 = 189; a non-zero
        // page with an empty list stays 0.
        var page = 0
        if (localCenter.page == 0 && localCenter.centerList.size < 1) {
            page = 0
        } else if (localCenter.page == 0 && localCenter.centerList.size > 0) {
            if (type == 0) {
                return
            } else if (type == 1) {
                page = 0
            } else {
                page = (localCenter.page + 1) * 63
            }
        } else if (localCenter.page != 0 && localCenter.centerList.size > 0) {
            page = (localCenter.page + 1) * 63
        }
        // Refresh always asks for offset 0, whatever the branches above chose.
        if (type == 1) {
            page = 0
        }
        // Emitted before the request, so the page can show its loading state while the call is in
        // flight.
        localState.setValue(CenterState.loading)
        DeviceWatchFaceManager.getOnLineWatchfaceListNew(onWatchfaceCenter, localCenter.id, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: List<WatchfaceCenter?> ->
                try {
                    if (!data.isEmpty()) {
                        data.forEach { hwObj ->
                            val centerItems =
                                MyObservableArrayList<LocalCenterItem>()
                            // Every URL is BASE_FILE_URL followed by the server path; string
                            // templates and concatenation turn a null path into the text "null",
                            // and install checks for that on aodUri. The index restarts at 0 for
                            // each response, so time is the position within that page only.
                            hwObj?.watchfaceOnlineList?.forEachIndexed { index, watchface ->
                                centerItems.add(
                                    LocalCenterItem(
                                        index.toLong(),
                                        watchface?.id ?: "",
                                        -1,
                                        Environment.server().BASE_FILE_URL() + watchface?.thumbnail,
                                        Environment.server().BASE_FILE_URL() + watchface?.bin,
                                        watchface?.binMd5 ?: "",
                                        "",
                                        showEdit,
                                        watchface.byteSize ?: 0L,
                                        "",
                                        Environment.server().BASE_FILE_URL() + watchface?.aodThumbnail,
                                        watchface.like
                                    )
                                )
                            }
                            // Results are merged into the stored entry with the same id rather
                            // than into the localCenter argument. Types 0 and 1 reset page to 0,
                            // clear isBottom and replace the list; type 2 increments page and
                            // appends.
                            myWatchfaceCenter.forEach { mItem ->
                                if (mItem.id == localCenter.id) {
                                    if (type == 0 || type == 1) {
                                        mItem.isBottom = false
                                        mItem.page = 0
                                        mItem.centerList.clearAndAddAll(centerItems)
                                    } else {
                                        mItem.page = mItem.page + 1
                                        mItem.centerList.addAll(centerItems)
                                    }
                                }
                            }
                        }
                    } else {
                        // Every entry with this id is marked, and its items are left in place.
                        myWatchfaceCenter.forEach { mItem ->
                            if (mItem.id == localCenter.id) {
                                mItem.isBottom = true
                            }
                        }
                    }
                    // Only the first load after creation or setFirst reports loadSuccess; every
                    // later load, refresh included, reports loadMore.
                    if (isFirst) {
                        localState.setValue(CenterState.loadSuccess)
                        isFirst = false
                        DeviceLogger.info("WatchfaceCenter onInitNetWatchface 第一次")
                    } else {
                        DeviceLogger.info("WatchfaceCenter onInitNetWatchface 重新刷新")
                        localState.setValue(CenterState.loadMore)
                    }
                } catch (e: Exception) {
                    com.cydetro.android.scaffold.support.logger.Logger.error(null, e)
                    state.setValue(ProcessUiState.fail(e))
                    return@subscribe
                }
                // Reached only when the whole response was merged without an exception.
                state.setValue(ProcessUiState.success())
            }, { throwable -> state.setValue(ProcessUiState.fail(throwable)) })
    }


    /**
     * 获取网络表盘列表
     */
    fun onWatchfaceWithCategories_refresh(localCenter: LocalCenter, type: Int) {
        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
            localState.setValue(CenterState.networkError)
            return
        }
        localState.setValue(CenterState.loading)
        DeviceWatchFaceManager.getOnLineWatchfaceListNew(onWatchfaceCenter, localCenter.id, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: List<WatchfaceCenter?> ->
                try {
                    // Same mapping and merge as in onWatchfaceWithCategories, so the two must be
                    // kept in step when the item fields change.
                    if (!data.isEmpty()) {
                        data.forEach { hwObj ->
                            val centerItems =
                                MyObservableArrayList<LocalCenterItem>()
                            hwObj?.watchfaceOnlineList?.forEachIndexed { index, watchface ->
                                centerItems.add(
                                    LocalCenterItem(
                                        index.toLong(),
                                        watchface?.id ?: "",
                                        -1,
                                        Environment.server().BASE_FILE_URL() + watchface?.thumbnail,
                                        Environment.server().BASE_FILE_URL() + watchface?.bin,
                                        watchface?.binMd5 ?: "",
                                        "",
                                        showEdit,
                                        watchface.byteSize ?: 0L,
                                        "",
                                        Environment.server().BASE_FILE_URL() + watchface?.aodThumbnail,
                                        watchface.like
                                    )
                                )
                            }
                            // With a type other than 0 or 1, the first page is appended and page
                            // is incremented, even though offset 0 was requested.
                            myWatchfaceCenter.forEach { mItem ->
                                if (mItem.id == localCenter.id) {
                                    if (type == 0 || type == 1) {
                                        mItem.isBottom = false
                                        mItem.page = 0
                                        mItem.centerList.clearAndAddAll(centerItems)
                                    } else {
                                        mItem.page = mItem.page + 1
                                        mItem.centerList.addAll(centerItems)
                                    }
                                }
                            }
                        }
                    } else {
                        myWatchfaceCenter.forEach { mItem ->
                            if (mItem.id == localCenter.id) {
                                mItem.isBottom = true
                            }
                        }
                    }
                    // Shares isFirst with onWatchfaceWithCategories, so whichever of the two
                    // completes first after a reset reports loadSuccess.
                    if (isFirst) {
                        localState.setValue(CenterState.loadSuccess)
                        isFirst = false
                        DeviceLogger.info("onUpdateWatchfaceData WatchfaceCenter onInitNetWatchface 第一次")
                    } else {
                        DeviceLogger.info("onUpdateWatchfaceData WatchfaceCenter onInitNetWatchface 重新刷新")
                        localState.setValue(CenterState.loadMore)
                    }
                } catch (e: Exception) {
                    com.cydetro.android.scaffold.support.logger.Logger.error(null, e)
                    state.setValue(ProcessUiState.fail(e))
                    return@subscribe
                }
                state.setValue(ProcessUiState.success())
            }, { throwable -> state.setValue(ProcessUiState.fail(throwable)) })
    }

    /**
     * Taken from the install dialog each time it is built, and shown by downloadInstall; the
     * progress values themselves go out through proLiveData.
     */
    var progressBar: MyProgressBar? = null

    /**
     * Builds the install dialog for selectItem inside DeviceInterceptor.interceptIfNotConnect;
     * activity must be non-null by the time the block runs because of the !! below. Exceptions
     * thrown while it runs here are reported as a fail on state and logged.
     */
    fun install(activity: FragmentActivity?) {
        try {
            DeviceInterceptor.interceptIfNotConnect(activity) {
                // The full download URL of the archive; both the download and the webId used for
                // the installed-face check are derived from it.
                val data = selectItem.bin
                DeviceLogger.info("【WatchfaceCenterDetail】 install data $data")

                DialogSupport.customDialog(activity!!)
                    .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                    .setViewBinder { dialog, dialogView ->
                        this.dialog = dialog
                        // The size row is shown only for a positive size; with a null or zero size
                        // it keeps its layout default.
                        val byteSize = selectItem.byteSize
                        if (byteSize != null && byteSize > 0L) {
                            val tvBytesize = dialogView.findViewById<TextView>(R.id.tv_bytesize)
                            tvBytesize.visibility = View.VISIBLE
                            tvBytesize.text = FormatUtils.formatFileSize(byteSize)
                        }
                        // The collect control is always hidden in this dialog.
                        val collectsIv = dialogView.findViewById<View>(R.id.device_ui_module_dialog_collect)
                        collectsIv.visibility = View.GONE
                        // AOD 预览：表盘图与 AOD 图轮播显示
                        var aod: String? =
                            selectItem.aodUri?.replace(Environment.server().BASE_FILE_URL(), "")
                        if (aod != "null" && !aod!!.isEmpty()) {
                            dialogView.findViewById<View>(R.id.riv_watchface_icon).visibility =
                                View.VISIBLE
                            dialogView.findViewById<View>(
                                R.id.dialog_watchface_install_rectangle
                            ).visibility = View.GONE
                            dialogView.findViewById<View>(
                                R.id.dialog_watchface_install_round
                            ).visibility = View.GONE
                            val imgList = ArrayList<View>()
                            val view =
                                View.inflate(activity, R.layout.layout_watchface_install_dialog_img, null)
                            val imageView: ImageView
                            // The layout holds three image variants, and exactly one is filled for
                            // each screen type: the kw311 view when is48Radius is true, the plain
                            // icon view for rectangular screens, and the hr icon view otherwise,
                            // with the other views' backgrounds or icons hidden.
                            if (DeviceDifferenceManager.is48Radius()) {
                                view.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon).visibility =
                                    View.GONE
                                view.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility =
                                    View.GONE
                                imageView =
                                    view.findViewById(R.id.dialog_watchface_install_img_iv_kw311_icon)
                            } else if (DeviceDifferenceManager.isRectangularScreen()) {
                                imageView = view.findViewById(R.id.dialog_watchface_install_img_iv_icon)
                                view.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon).visibility =
                                    View.GONE
                                view.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg).visibility =
                                    View.GONE
                            } else {
                                imageView =
                                    view.findViewById(R.id.dialog_watchface_install_img_iv_hr_icon)
                                view.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility =
                                    View.GONE
                                view.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg).visibility =
                                    View.GONE
                            }
                            // Memory and disk caching are turned off, so the preview is always
                            // loaded fresh from iconUri.
                            Glide.with(activity)
                                .load(selectItem.iconUri)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imageView)
                            imgList.add(view)

                            // The AOD page repeats the same three-way choice against the aod
                            // layout's view ids.
                            val viewAod = View.inflate(
                                activity,
                                R.layout.layout_watchface_install_dialog_img_aod,
                                null
                            )
                            val imageViewAod: ImageView
                            if (DeviceDifferenceManager.is48Radius()) {
                                viewAod.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon).visibility =
                                    View.GONE
                                viewAod.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility =
                                    View.GONE
                                imageViewAod =
                                    viewAod.findViewById(R.id.dialog_watchface_install_aod_iv_kw311_icon)
                            } else if (DeviceDifferenceManager.isRectangularScreen()) {
                                imageViewAod = viewAod.findViewById(R.id.dialog_watchface_install_aod_iv_icon)
                                viewAod.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon).visibility =
                                    View.GONE
                                viewAod.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg).visibility =
                                    View.GONE
                            } else {
                                imageViewAod =
                                    viewAod.findViewById(R.id.dialog_watchface_install_aod_iv_hr_icon)
                                viewAod.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility =
                                    View.GONE
                                viewAod.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg).visibility =
                                    View.GONE
                            }
                            Glide.with(activity)
                                .load(selectItem.aodUri)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imageViewAod)
                            imgList.add(viewAod)
                            // The banner gets two pages in this order: the normal watchface, then
                            // the AOD image.
                            val banner =
                                dialogView.findViewById<BGABanner>(R.id.riv_watchface_icon)
                            banner.setData(imgList)
                        } else {
                            // The ratio of the configured radius to the width scales the
                            // rectangle's corner radius. Example: radius 40 and width 320 give
                            // 0.125; at a density of 2, 154dp is 308px, times 0.125 is 38.5, and
                            // toInt makes it 38.
                            val size: Float =
                                DeviceConfigManager.getProductConfigs().getRadius().toFloat() / DeviceConfigManager.getProductConfigs().width.toFloat()
                            val shadowLayout =
                                dialogView.findViewById<ShadowLayout>(R.id.dialog_watchface_install_rectangle)
                            var imageView: ImageView
                            // Round devices show the round container; other devices show the
                            // rectangle container and get the scaled corner radius.
                            if (DeviceConfigManager.getProductConfigs().isRound) {
                                imageView =
                                    dialogView.findViewById(R.id.dialog_watchface_install_round_img)
                                dialogView.findViewById<View>(R.id.dialog_watchface_install_rectangle).visibility =
                                    View.GONE
                                dialogView.findViewById<View>(R.id.dialog_watchface_install_round).visibility =
                                    View.VISIBLE
                            } else {
                                imageView =
                                    dialogView.findViewById(R.id.dialog_watchface_install_rectangle_img)
                                dialogView.findViewById<View>(R.id.dialog_watchface_install_rectangle).visibility =
                                    View.VISIBLE
                                dialogView.findViewById<View>(R.id.dialog_watchface_install_round).visibility =
                                    View.GONE
                                shadowLayout.setCornerRadius(
                                    (DimensionUtils.applyDimension(
                                        154F,
                                        DimensionUtils.Unit.DIP
                                    ) * size).toInt()
                                )
                            }
                            // Unlike the banner images, this preview goes through Glide's default
                            // caching and is center-cropped.
                            Glide.with(activity).load(selectItem.iconUri).centerCrop().into(imageView)
                        }
                        val popupWindow = PopupWindow()
                        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        popupWindow.isFocusable = false
                        // Kept in the field so that downloadInstall, which receives only the row
                        // and the text view, can show the bar.
                        progressBar = dialogView.findViewById<MyProgressBar>(R.id.dialog_watchface_install_progress)
                        val tvSync = dialogView.findViewById<TextView>(R.id.dialog_watchface_install_tv_sync)
                        val linearLayout = dialogView.findViewById<LinearLayout>(R.id.dialog_watchface_install_ll)
                        // Becomes true on the first confirm that passes the OTA check. After that,
                        // cancel no longer dismisses and further confirms do nothing beyond the
                        // OTA check and the music pause above it.
                        var confirmOne = false
                        dialogView.findViewById<View>(R.id.dialog_watchface_install_mv_cancel)
                            .setOnClickListener {
                                if (!confirmOne) {
                                    dialog.dismiss()
                                }
                            }
                        dialogView.findViewById<View>(R.id.dialog_watchface_install_mv_confirm)
                            .setOnClickListener {
                                // When checkOTWorking returns true, the confirm press is ignored
                                // and confirmOne stays false, so the user can still cancel.
                                if (DialogSupport.checkOTWorking(activity)) {
                                    return@setOnClickListener
                                }
                                // 暂停音乐播放
                                if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                    EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE)
                                    DeviceLogger.info("【WatchfaceCenterDetail】 install collects music PAUSE")
                                }
                                if (!confirmOne) {
                                    confirmOne = true
                                    // Devices with QJS support first check SFSDK.isBusy; when it
                                    // is free, they ask the watch which faces it already stores,
                                    // so that one already on the device can be switched to instead
                                    // of downloaded.
                                    if (DeviceDifferenceManager.hasQJSFeature()) {
                                        //qjs  安装过程中不接收其他ota
                                        if (!SFSDK.getInstance().isBusy()) {
                                            // 先去判断当前手表本机存有 表盘，直接调用SIFLI   切换表盘的接口
                                            DeviceSDKProxy.getLordanixCurrentWatchface()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({ installWatchfaceList: List<String> ->
                                                    DeviceLogger.info("【WatchfaceCenterDetail】 install download getLordanixCurrentWatchface 查询当前设备已经安装的表盘 size:$installWatchfaceList")
                                                    // The id is the last path segment of bin with ".zip"
                                                    // removed; for example, a bin ending in
                                                    // /faces/abc.zip gives abc.
                                                    val webId: String =
                                                        data.split("/").last().replace(".zip", "")
                                                    // Each reported id is trimmed of characters at or
                                                    // below a space before the exact comparison.
                                                    var isContains =
                                                        installWatchfaceList.any { itemId -> itemId.trim { it <= ' ' } == webId }
                                                    if (isContains) {
                                                        DeviceLogger.info("【WatchfaceCenterDetail】 install download switchSilfiWatchfaceBy 已经下载了，直接切换表盘:$webId")
                                                        // When the switch fails, the code falls back to a
                                                        // full download, so a face that is present but
                                                        // cannot be switched to is installed again.
                                                        DeviceSDKProxy.switchSilfiWatchfaceBy(
                                                            webId
                                                        ).observeOn(
                                                            AndroidSchedulers.mainThread()
                                                        )
                                                            .subscribe(
                                                                { installSuccess(dialog) },
                                                                { error: Throwable ->
                                                                    com.cydetro.android.scaffold.support.logger.Logger.error(
                                                                        "【WatchfaceCenterDetail】 install download switchSilfiWatchfaceBy 直接切换表盘错误error:",
                                                                        error
                                                                    )
                                                                    downloadInstall(
                                                                        linearLayout,
                                                                        tvSync,
                                                                        activity,
                                                                        dialog,
                                                                        data
                                                                    )
                                                                })
                                                    } else {
                                                        // byteSize must be non-null here because of the !!.
                                                        // Anything over 1024 bytes, for example 2048, shows
                                                        // the extra qjs_confirm panel first, while 1024 or
                                                        // less goes straight to the download.
                                                        val size: Long =
                                                            selectItem.byteSize!!
                                                        val oneK: Long = 1024
                                                        if (size > oneK) {
                                                            dialogView.findViewById<View>(R.id.qjs_confirm).visibility =
                                                                View.VISIBLE
                                                            dialogView.findViewById<View>(R.id.content_ll).visibility =
                                                                View.GONE
                                                            // This cancel button in the extra panel dismisses
                                                            // even though confirmOne is already true.
                                                            dialogView.findViewById<TextView>(R.id.confirm_install_mv_cancel).setOnClickListener {
                                                                dialog.dismiss()
                                                            }
                                                            dialogView.findViewById<TextView>(R.id.confirm_install_mv_confirm)
                                                                .setOnClickListener {
                                                                    dialogView.findViewById<View>(R.id.qjs_confirm).visibility =
                                                                        View.GONE
                                                                    dialogView.findViewById<View>(R.id.content_ll).visibility =
                                                                        View.VISIBLE
                                                                    downloadInstall(
                                                                        linearLayout,
                                                                        tvSync,
                                                                        activity,
                                                                        dialog,
                                                                        data
                                                                    )
                                                                }
                                                        } else {
                                                            downloadInstall(
                                                                linearLayout,
                                                                tvSync,
                                                                activity,
                                                                dialog,
                                                                data
                                                            )
                                                        }
                                                    }
                                                }, { error: Throwable ->
                                                    DeviceLogger.error(
                                                        "【WatchfaceCenterDetail】 install download getLordanixCurrentWatchface 查询当前设备已经安装的表盘错误 error:",
                                                        error
                                                    )
                                                    // If the installed-face query fails, the code still
                                                    // downloads and installs.
                                                    downloadInstall(
                                                        linearLayout,
                                                        tvSync,
                                                        activity,
                                                        dialog,
                                                        data
                                                    )
                                                })
                                        } else {
                                            // While SFSDK is busy, the dialog closes and state
                                            // reports a fail carrying SDKInvokeException(190).
                                            DeviceLogger.info("是否处于OTA状态==canOtaNow===false")
                                            dialog.dismiss()
                                            state.setValue(ProcessUiState.fail(SDKInvokeException(190)))
                                        }
                                    } else {
                                        // Devices without QJS support always download and push the
                                        // archive.
                                        downloadInstall(
                                            linearLayout,
                                            tvSync,
                                            activity,
                                            dialog,
                                            data
                                        )
                                    }
                                }
                            }
                    }
                    .setCancelable(false)
                    .show()
            }
        } catch (e: Exception) {
            // Catches only what is thrown synchronously while install runs; errors inside the Rx
            // callbacks go to their own error handlers.
            state.setValue(ProcessUiState.fail(e))
            DeviceLogger.error("【WatchfaceCenterDetail】 install", e)
        }
    }

    /**
     * Runs the two install stages: it downloads data into the cache, checks the MD5 against
     * selectItem.md5Name, pushes the bytes with DeviceSDKProxy.setOnlineWatchface, and finishes in
     * installSuccess. Every failure path dismisses the dialog and posts a fail on proLiveData.
     */
    private fun downloadInstall(
        linearLayout: LinearLayout,
        tvSync: TextView,
        activity: FragmentActivity,
        dialog: CustomDialog,
        data: String
    ) {
        // The button row is swapped for the progress bar and status text before the network check,
        // so an offline failure still switches the view before the dialog closes.
        linearLayout.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        tvSync?.visibility = View.VISIBLE
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            proLiveData.setValue(ProcessUiState.fail(SocketException()))
            dialog.dismiss()
            return
        }
        val startTime = System.currentTimeMillis()
        val fileName = data.split("/").last()
        // Example: a bin ending in abc.zip is downloaded to abc.ziptemp.zip in the app cache
        // directory, while fileName stays abc.zip for the device transfer.
        val zipPath = File(Scaffold.getContext().cacheDir, fileName + "temp.zip")
        tvSync?.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading)
        UploadFileUtils.downloadFile(data, zipPath.path)
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ f: Float? ->
                // 进度 0~1
                proLiveData.setValue(ProcessUiState.running(f!! * 100))
            }, { e: Throwable? ->
                DeviceLogger.error("【WatchfaceCenterDetail】 install download error", e)
                proLiveData.setValue(
                    ProcessUiState.fail(
                        WatchfaceCenterViewModel.DownloaderException()
                    )
                )
                dialog.dismiss()
            }, {
                DeviceLogger.info("【WatchfaceCenterDetail】 install download time:" + (System.currentTimeMillis() - startTime))
                // The whole archive is read into memory, because both the MD5 and the device
                // transfer need the bytes.
                val bytes: ByteArray = UploadFileUtils.readFile(zipPath)
                DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface bytes" + bytes.size)
                val localMd5 = DigestHelper.md5().digestAsHexString(bytes)
                val netMd5 = selectItem.md5Name
                // This is an exact string comparison between the computed hex digest and the
                // server's value.
                if (localMd5 != netMd5) {
                    DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface md5 error localMd5:$localMd5")
                    DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface md5 error netMd5: $netMd5")
                    // An empty server MD5 skips the check, so the archive is pushed without
                    // verification; only a non-empty value that does not match fails the install.
                    if (!netMd5.isEmpty()) {
                        proLiveData.setValue(
                            ProcessUiState.fail(
                                WatchfaceCenterViewModel.DownloaderException()
                            )
                        )
                        dialog.dismiss()
                        return@subscribe
                    }
                }
                // Resetting to 0 before the transfer lets the same bar restart for the second
                // stage.
                proLiveData.setValue(ProcessUiState.running(0f))
                tvSync?.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_sync)
                DeviceSDKProxy.setOnlineWatchface(bytes, fileName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ f: Float? ->
                        // 进度 0~1
                        proLiveData.setValue(ProcessUiState.running(f!! * 100))
                    }, { e: Throwable? ->
                        DeviceLogger.error("【WatchfaceCenterDetail】 setOnlineWatchface", e)
                        // Posting running(0f) before fail resets the bar while the fail is
                        // delivered.
                        proLiveData.setValue(ProcessUiState.running(0f))
                        proLiveData.setValue(ProcessUiState.fail(e))
                        dialog.dismiss()
                    }) {
                        // installSuccess runs first, and the temporary archive is deleted only on
                        // this completion path; the download-error, MD5-failure and transfer-error
                        // paths leave it in the cache.
                        installSuccess(dialog)
                        if (zipPath != null) {
                            try {
                                if (zipPath.exists()) {
                                    zipPath.delete()
                                }
                            } catch (e: java.lang.Exception) {
                                com.cydetro.android.scaffold.support.logger.Logger.error(
                                    "zipPath.delete() error",
                                    e
                                )
                            }
                        }
                    }
            })
    }

    /**
     * Records the install and closes the dialog. Several fields are packed with onMyWatchface as a
     * separator: id with onWatchfaceCenter replaced, thumbnail as iconUri+sep+byteSize, bin as
     * bin+sep+aodUri, name as md5+sep+current time, and userId as sep+userId. A null byteSize or
     * aodUri is written as "null".
     */
    private fun installSuccess(dialog: CustomDialog) {
        val watchfaceCollects = WatchfaceCollects()
        watchfaceCollects.setId(selectItem.iconId.replace(onWatchfaceCenter, onMyWatchface))
        watchfaceCollects.setThumbnail(selectItem.iconUri + onMyWatchface + selectItem.byteSize)
        watchfaceCollects.setBin(selectItem.bin + onMyWatchface + selectItem.aodUri)
        watchfaceCollects.setName(selectItem.md5Name + onMyWatchface + System.currentTimeMillis())
        watchfaceCollects.setUserId(onMyWatchface + userId)
        watchfaceCollects.setDeviceType(bindDevice?.deviceId)
        DatabaseManager.database().watchfaceLocal()
            .insertCollects(watchfaceCollects)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { DeviceLogger.info("【WatchfaceCenterDetail】 collects dao success") },
                { error: Throwable -> DeviceLogger.error("【WatchfaceCenterDetail】 collects dao$error") })
        // Devices without QJS support also store a second record under the fixed id
        // ON_MY_WATCH_FACE_LOG, holding only the thumbnail, user and device.
        if (!DeviceDifferenceManager.hasQJSFeature()) {
            val logWatchface = WatchfaceCollects()
            logWatchface.setId(WatchfaceRes.ON_MY_WATCH_FACE_LOG)
            logWatchface.setThumbnail(selectItem.iconUri)
            logWatchface.setUserId(userId)
            logWatchface.setDeviceType(bindDevice?.deviceId)
            DatabaseManager.database().watchfaceLocal()
                .insertCollects(logWatchface)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { DeviceLogger.info("【WatchfaceCenterDetail】 lastLog dao success") },
                    { error: Throwable ->
                        proLiveData.setValue(ProcessUiState.fail(error))
                        DeviceLogger.error("【WatchfaceCenterDetail】 lastLog dao$error")
                    })
        }
        DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface success")
        proLiveData.setValue(ProcessUiState.success())
        // The flag and the dismissal follow the success post and run on every path that reaches
        // installSuccess, including a direct switch on QJS devices.
        updateTag = true
        dialog.dismiss()
    }

    /**
     * Makes the next completed list load report loadSuccess instead of loadMore.
     */
    fun setFirst() {
        isFirst = true
    }

    /**
     * loadSuccess and loadMore come from list merges, loading from a request start, networkError
     * from the connectivity checks, and editClick from an item tap.
     */
    enum class CenterState {
        loadSuccess, editClick, loadMore, loading, networkError
    }

    /**
     * One category. page counts the load-more pages appended since the last replace and feeds the
     * offset calculation, and isBottom stops load-more after an empty response.
     */
    class LocalCenter(
        var id: String,
        var page: Int,
        var name: String,
        var isBottom: Boolean,
        val centerList: MyObservableArrayList<LocalCenterItem> = MyObservableArrayList()
    ) {
        /**
         * The item layout gets each LocalCenterItem as item and this LocalCenter, not the view
         * model, as the vm extra.
         */
        val myWatchfaceCenterDetailBinding: ItemBinding<LocalCenterItem> = ItemBinding.of<LocalCenterItem>(
            BR.item, R.layout.rv_local_watchface_online_detail_item
        ).bindExtra(BR.vm, this)
    }

    /**
     * Inner, so every item keeps a reference to the view model and can write its selectItem and
     * localState; it can only be created through a view model instance.
     */
    inner class LocalCenterItem(
        var time: Long,
        var iconId: String,
        var iconUrl: Int,
        var iconUri: String,
        var bin: String,
        var md5Name: String,
        var iconGif: String? = "",
        var showEdit: ObservableBoolean,
        var byteSize: Long? = null,
        var name: String? = "",
        var aodUri: String? = "",
        var like: Boolean? = false
    ) {

        /**
         * Ignores fast repeated taps, then stores the tapped item for install and emits editClick
         * for the page to react to.
         */
        fun editClick(item: LocalCenterItem) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return
            }
            selectItem = item
            localState.setValue(CenterState.editClick)
        }

        /**
         * Equality and hashCode use iconId only, so two items with the same server id but
         * different positions or URLs count as equal in collections.
         */
        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (javaClass != obj?.javaClass) return false
            val other = obj as LocalCenterItem
            if (iconId != other.iconId) return false
            return true
        }

        override fun hashCode(): Int {
            return iconId.hashCode()
        }

        override fun toString(): String {
            return "LocalCenterItem(time=$time, iconId='$iconId', iconUrl=$iconUrl, iconUri='$iconUri', bin='$bin', md5Name='$md5Name', iconGif=$iconGif, showEdit=$showEdit, byteSize=$byteSize, name=$name, aodUri=$aodUri, like=$like)"
        }


    }


}
