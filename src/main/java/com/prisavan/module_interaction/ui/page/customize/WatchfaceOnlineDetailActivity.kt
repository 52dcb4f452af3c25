/*
 * Shows an online watch-face catalogue as one ViewPager2 page per category, kept in step with a
 * TabLayout. onCreate reads a category id from the launch intent and asks the view model to load.
 * It then reacts to three LiveData streams: state drives the wait dialog, proLiveData drives
 * progress and result dialogs, and localState builds the pages and opens the install screen. Each
 * page's pull-to-refresh and load-more go out as LoadMoreEvent on EventBus and come back to this
 * activity, which asks the view model to load more. The EventBus registration in onCreate is
 * paired with the unregister in onDestroy.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.core.MessageEvent
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.databinding.ActivityWatchfaceOnlineDetailBinding
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerOnlineBinding
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.WatchfaceDialogUtil
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.app.ServiceManager
import com.prisavan.module_service.core.addSimpleCallback
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.SDKInvokeException
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.PhoneType
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.watchface.LordanixWatchSDK
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.header.MaterialHeader
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.ui.dialog.TipDialog

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity owns the pager adapter, the tab titles and the touch-tracking fields; all data
 * comes from WatchfaceOnlineDetailViewModel.
 */
class WatchfaceOnlineDetailActivity :
    MyBaseActivity<BMAC<ActivityWatchfaceOnlineDetailBinding, WatchfaceOnlineDetailViewModel>>() {


    /**
     * Hands the base class the layout, BR.vm as the binding variable and a factory that gets the
     * view model from ViewModelProvider, scoped to this activity.
     */
    override fun newAC(): BMAC<ActivityWatchfaceOnlineDetailBinding, WatchfaceOnlineDetailViewModel> {
        return BMAC(
            this,
            R.layout.activity_watchface_online_detail,
            null,
            this,
            {
                ViewModelProvider(this).get(WatchfaceOnlineDetailViewModel::class.java)
            },
            BR.vm
        )
    }

    /**
     * Starts with an empty list and is replaced by a new adapter every time localState reports
     * loadSuccess.
     */
    var centerDetailAdapter = CenterDetailAdapter(arrayListOf())
    /**
     * Guards the page and tab listeners so they are registered once, even though loadSuccess can
     * arrive again after a pull-to-refresh.
     */
    private var pageListenersAdded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val ac = ac
        // Registered before any load starts, so LoadMoreEvent and MessageEvent posts reach the
        // @Subscribe methods below.
        EventBus.getDefault().register(this)
        ac.binding.appBar.setOnBackClickListener {
            finish()
        }
        // This local shadows Activity.intent and holds the category id string; the loadSuccess
        // branch compares it with each category id to choose the first tab.
        val intent = intent?.getStringExtra(WatchfaceRes.WATCH_FACE_CENTER_ONLINE_ID)
        // A null or empty id shows a toast and closes the screen; the return also skips
        // registering the observers.
        if (intent.isNullOrEmpty()) {
            Toast.makeText(
                this,
                resources.getString(R.string.hw_request_parameter_error),
                Toast.LENGTH_SHORT
            )
                .show()
            finish()
            return
        }
        ac.viewModel.intentId = intent
        ac.viewModel.title.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_online_watch_faces))
        // The load starts before the observers are attached; LiveData hands its latest value to an
        // observer when it becomes active, so no state set in between is lost.
        ac.viewModel.updateWatchface()
        // running, success and fail each set the value back to null after handling it, so the same
        // step is not handled again when the observer is re-attached.
        ac.viewModel.state.observe(this, Observer { state ->
            if (state == null) {
                return@Observer
            }

            when (state.step) {
                ProcessUiState.Step.running -> {
                    defaultWaitDialog.show()
                    ac.viewModel.state.value = null
                }

                ProcessUiState.Step.success -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                }

                ProcessUiState.Step.fail -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                }

                ProcessUiState.Step.dismiss -> {

                }
                ProcessUiState.Step.qsjconfirm -> {

                }

                ProcessUiState.Step.connecting -> TODO()
            }
        })
        // Reports install or download progress; a running step with a progress value only moves
        // the view model's progress bar and does not clear the value.
        ac.viewModel.proLiveData.observe(this, Observer { state ->
            if (state == null) {
                return@Observer
            }

            when (state.step) {
                ProcessUiState.Step.running -> {
                    if (state?.progress != null) {
                        ac.viewModel.progressBar?.setProgress(state.progress!!)
                    } else {
                        defaultTipDialog.resetMetadata()
                            .show()
                    }
                }

                ProcessUiState.Step.success -> {
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.resetMetadata()
                        .setIconResource(TipDialog.ICON_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                        .show()
                }

                // Clears the value and closes every dialog first, then picks one error message
                // based on the error's type.
                ProcessUiState.Step.fail -> {

                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.dismiss()
                    ac.viewModel.dialog?.dismiss()
                    if (state?.error is CollectsWatchFaceViewModel.DownloaderException) {
                        defaultTipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_customize_download_msg).show()

                    } else if (state?.error is SDKInvokeException) {
                        // An SDKInvokeException with code 37 gets WatchfaceDialogUtil's error
                        // dialog; every other SDK code falls back to the plain tip dialog.
                        if ((state.error as SDKInvokeException).code == 37) {
                            WatchfaceDialogUtil.showErrorDialog(
                                this,
                                GlobalTaskManager.getErrorMessage(
                                    state.error
                                )
                            )
                        } else {
                            defaultTipDialog.resetMetadata()
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show()
                        }

                    } else {
                        defaultTipDialog.resetMetadata()
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show()
                    }
                    // The progress bar is hidden after every failure, whichever message was shown.
                    ac.viewModel.progressBar?.visibility = View.GONE
                }

                ProcessUiState.Step.dismiss -> {

                }
                ProcessUiState.Step.qsjconfirm -> {

                }

                ProcessUiState.Step.connecting -> TODO()
            }
        })
        ac.viewModel.localState.observe(this, Observer { state ->
            if (state == null) {
                return@Observer
            }
            when (state) {
                // loading is not reset to null, so the wait dialog stays until a later step
                // dismisses it.
                WatchfaceOnlineDetailViewModel.CenterState.loading -> {
                    defaultWaitDialog.show()
                }

                // The value is cleared first, so a single click opens the install screen only
                // once.
                WatchfaceOnlineDetailViewModel.CenterState.editClick -> {
                    ac.viewModel.localState.value = null
                    var iconId = ac.viewModel.selectItem.iconId
                    if (iconId.isEmpty()) {
                        return@Observer
                    }
                    // Removes every occurrence of the view model's onMyWatchface text from the
                    // icon id before the length check below.
                    var userId = ac.viewModel.onMyWatchface
                    iconId = iconId.replace(userId, "")
                    // The install screen is opened inside the block passed to
                    // DeviceInterceptor.interceptIfNotConnect.
                    DeviceInterceptor.interceptIfNotConnect(this) {
                        val collect = ac.viewModel.selectItem.like ?: false
                        // Only a stripped id longer than five characters opens the install screen;
                        // for example, an id of "12345" does nothing. The intent still receives
                        // the unstripped selectItem.iconId.
                        if (iconId.length > 5) {
                            val selectItem = ac.viewModel.selectItem
                            // The built intent is assigned to the activity's own intent property
                            // and then started.
                            this@WatchfaceOnlineDetailActivity.intent = WatchfaceInstallActivity.newSysIntent2(
                                this,
                                0,
                                selectItem.byteSize.toString(),
                                selectItem.iconId,
                                selectItem.md5Name,
                                selectItem.bin,
                                selectItem.iconUri,
                                selectItem.aodUri,
                                collect, // 是否收藏的标识
                                false
                            )
                            startActivity(this@WatchfaceOnlineDetailActivity.intent)
                        }
                    }
                }

                // Rebuilds the pager from the current category list each time the view model
                // reports a finished load.
                WatchfaceOnlineDetailViewModel.CenterState.loadSuccess -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.localState.value = null
                    var position = 0
                    // 更新适配器
                    centerDetailAdapter =
                        CenterDetailAdapter(ac.viewModel.myWatchfaceCenter as ArrayList<WatchfaceOnlineDetailViewModel.LocalCenter>)
                    ac.binding.actWatchfaceViewPage.adapter = centerDetailAdapter
                    // Titles, tabs and the starting position are computed only on the first load.
                    // On later reloads position stays 0, so the pager and tabs jump back to the
                    // first category.
                    if (mTitles.size == 0) {
                        ac.viewModel.myWatchfaceCenter.forEachIndexed { index, item ->
                            if (intent == item.id) {
                                position = index
                            }
                            // Line breaks are removed from category names so each tab shows one
                            // line.
                            mTitles.add(item.name.replace("\n", ""))
                        }
                        if (mTitles.size > 0) {
                            // Only the first tab is added in the selected state; the matching tab
                            // is selected just below.
                            mTitles.forEachIndexed { index, s ->
                                ac.binding.actWatchfaceStl.addTab(
                                    ac.binding.actWatchfaceStl.newTab().setId(index)
                                        .setText(s),
                                    index == 0
                                )
                            }
                        }
                    }
                    // The same tab is selected three times, the last one in a post. That last call
                    // runs after the TabLayout has been laid out and sets the selection again
                    // then.
                    ac.binding.actWatchfaceStl.selectTab(
                        ac.binding.actWatchfaceStl.getTabAt(
                            position
                        )
                    )
                    ac.binding.actWatchfaceStl.getTabAt(position)?.select()
                    ac.binding.actWatchfaceStl.post {
                        ac.binding.actWatchfaceStl.getTabAt(position)?.select()
                    }

                    // Jumps to the page without animation, so the pages in between are not
                    // scrolled through.
                    ac.binding.actWatchfaceViewPage.setCurrentItem(position, false)
                    if (!pageListenersAdded) {
                        pageListenersAdded = true
                        ac.binding.actWatchfaceViewPage.registerOnPageChangeCallback(
                            object :
                                ViewPager2.OnPageChangeCallback() {
                                // A swipe selects the matching tab and asks the view model to load
                                // that category with mode 0.
                                override fun onPageSelected(position: Int) {
                                    super.onPageSelected(position)
                                    val tabAt = ac.binding.actWatchfaceStl.getTabAt(position)
                                    tabAt!!.select()
                                    ac.viewModel.onWatchfaceWithCategories(
                                        ac.viewModel.myWatchfaceCenter[position], 0
                                    )
                                }
                            })
                        // Tapping a tab moves the pager. The pager's callback then selects the
                        // same tab again, and TabLayout treats that as a reselect, so the loop
                        // stops.
                        ac.binding.actWatchfaceStl.addOnTabSelectedListener(object :
                            TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                ac.binding.actWatchfaceViewPage.setCurrentItem(tab!!.position)
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {

                            }

                            override fun onTabReselected(tab: TabLayout.Tab?) {

                            }
                        })
                    }
                }

                // Shows the failure tip without clearing the value.
                WatchfaceOnlineDetailViewModel.CenterState.networkError -> {
                    defaultWaitDialog.dismiss()
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(R.string.base_network_unavailable).show()
                }

                WatchfaceOnlineDetailViewModel.CenterState.loadMore -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.localState.value = null
                }
            }
        })
        // Closes the view model's dialog whenever the connection LiveData changes while a device
        // is connected; it does nothing while no device is connected.
        DeviceConnectManager.getConnectDeviceLiveData().observe(this, Observer<ConnectDevice?> {
            if (DeviceConnectManager.getConnectDevice() == null) {
                return@Observer
            }
            ac.viewModel.dialog?.dismiss()
        })
        // Keeps one page on each side of the current one attached, so neighbouring categories keep
        // their lists while swiping.
        ac.binding.actWatchfaceViewPage.setOffscreenPageLimit(1)
        ac.binding.swiperefresh.setRefreshHeader(ClassicsHeader(this))
        // The outer pull-to-refresh reloads the whole catalogue through DeviceInterceptor, and its
        // animation always ends after 800 ms, whether or not the reload runs.
        ac.binding.swiperefresh.setOnRefreshListener {
            DeviceInterceptor.interceptIfNotConnect(this) {
                ac.viewModel.updateWatchface()
                DeviceLogger.info("ac.binding.swiperefresh.setOnRefreshListener")
            }
            ac.binding.swiperefresh.finishRefresh(800)
        }
        // The outer refresh is enabled only while the category list is empty; once pages exist,
        // each page's own refresh layout handles refreshes.
        ac.viewModel.myWatchfaceCenter.addSimpleCallback {
            ac.binding.swiperefresh.setEnableRefresh(ac.viewModel.myWatchfaceCenter.isEmpty())
        }
    }

    /**
     * Tab titles, filled only on the first loadSuccess; its size also tells the activity whether
     * tabs already exist.
     */
    val mTitles = arrayListOf<String>()


    /**
     * One page per LocalCenter, each holding its own refresh layout and list, all bound through
     * the page's vm variable.
     */
    inner class CenterDetailAdapter(data: ArrayList<WatchfaceOnlineDetailViewModel.LocalCenter>) :
        RecyclerView.Adapter<CenterDetailViewHolder>() {
        //默认的实际上是一个空的vm
        private val data: ArrayList<WatchfaceOnlineDetailViewModel.LocalCenter> =
            arrayListOf(*data.toTypedArray())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterDetailViewHolder {
            val context = parent.context
            val binding =
                ViewWatchfacePagerOnlineBinding.inflate(LayoutInflater.from(context), parent, false)
            // Item animations are turned off for the page's list.
            binding.recyclerView.itemAnimator = null
            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.setRefreshHeader(MaterialHeader(parent.context))
            binding.refreshLayout.setRefreshFooter(
                BallPulseFooter(parent.context)
                    .setAnimatingColor(parent.context.getColor(R.color.primary_color))
            )
            // Pull-to-refresh on a page turns load-more back on and posts a LoadMoreEvent with
            // start 0 for that page's LocalCenter.
            binding.refreshLayout.setOnRefreshListener {
                binding.refreshLayout.setEnableLoadMore(true)
                EventBus.getDefault().post(
                    LoadMoreEvent(
                        binding.vm, 0
                    )
                )
                it.finishRefresh(300)
            }
            // Once the page's vm reports isBottom, load-more is turned off; this call still posts
            // a LoadMoreEvent with start 1.
            binding.refreshLayout.setOnLoadMoreListener {
                if (binding.vm!!.isBottom) {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                EventBus.getDefault().post(
                    LoadMoreEvent(
                        binding.vm, 1
                    )
                )
                it.finishLoadMore(300)
            }

            return CenterDetailViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(
            holder: CenterDetailViewHolder, position: Int
        ) {
            // Binding the LocalCenter to vm is the only per-position work; views and listeners are
            // set up once in onCreateViewHolder.
            holder.binding.vm = data[position]
        }
    }

    /**
     * Holds the page binding, so onBindViewHolder and the refresh listeners can reach vm.
     */
    class CenterDetailViewHolder(itemView: ViewWatchfacePagerOnlineBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding: ViewWatchfacePagerOnlineBinding = itemView
    }

    /**
     * Turns a page event into a view-model load: start 0 (refresh) becomes mode 1, and any other
     * start becomes mode 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAuthRespEvent(event: LoadMoreEvent) {
        if (event.start == 0) {
            ac.viewModel.onWatchfaceWithCategories(event.localCenter, 1)
        } else {
            ac.viewModel.onWatchfaceWithCategories(event.localCenter, 2)
        }
    }

    /**
     * When a collect change is posted, finds the selected face in the current page's list by both
     * md5Name and iconId and updates its like flag. Only the first match is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWatchfaceData(event: MessageEvent?) {
        try {
            if (event?.message == WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS) {
                // If the payload is not a Boolean or the current page index is out of range, the
                // exception is caught and the event is ignored.
                val isLike = event?.`object` as Boolean
                DeviceLogger.info("CenterState=406=current==LocalCenterItem==" + ac.viewModel.selectItem)
                DeviceLogger.info("CenterState=409=current==isLike==$isLike")
                var position = ac.binding.actWatchfaceViewPage.currentItem
                for (value in ac.viewModel.myWatchfaceCenter[position].centerList) {
                    if (ac.viewModel.selectItem.md5Name == value.md5Name && ac.viewModel.selectItem.iconId == value.iconId) {
                        value.like = isLike
                        break
                    }
                }
            }
        } catch (e: Exception) {
            //ignore
        }

    }

    /**
     * Unregisters from EventBus and, if the view model set updateTag, posts the
     * "UPDATE_WATCH_FACE_DATA" string so other subscribers can reload.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (ac.viewModel.updateTag) {
            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA")
        }
        // On Samsung phones the watch SDK is stopped only while the QJS OTA service reports that
        // it is running.
        if (PhoneType.getPhoneType() == PhoneType.Samsung) {
            if (ServiceManager.isQJSOTAServiceRunning()) {
                LordanixWatchSDK.getInstance().stop()
            }
        }
    }

    /*处理横向滑动有bug的问题*/
    private var startX = 0
    private var startY = 0
    /**
     * Turns off pager swiping once a gesture moves more vertically than horizontally, so the page
     * lists can scroll. Example: down at (100,100) and a move to (110,160) gives 10 < 60, so
     * swiping stays off until ACTION_UP.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                if (abs(endX - startX) < abs(endY - startY)) {
                    ac.binding.actWatchfaceViewPage.setUserInputEnabled(false);
                }
            }

            MotionEvent.ACTION_UP -> {
                ac.binding.actWatchfaceViewPage.setUserInputEnabled(true);
                startX = 0;
                startY = 0;
            }
        }
        // The event is always passed on; this method only toggles the pager's input and never
        // consumes a touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun useDefaultSystemBar(): Boolean {
        return false
    }

}
