/*
 * Hosts the watch face center screen: a pull-to-refresh list of system and custom faces plus a
 * tabbed pager of online categories, with taps routed to install, edit or detail screens. Button
 * clicks and refresh call into WatchfaceCenter2ViewModel, which answers through three LiveData
 * streams: state for the wait dialog, proLiveData for install progress and localState for list and
 * click results. Most handlers set their LiveData back to null after acting, so a value already
 * handled is not handled again when LiveData redelivers its last value. Device connect and bind
 * LiveData, plus EventBus string events, trigger reloads of the face lists.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenter2Binding
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerCcenterOnlineBinding
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState.Step
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.ViewModelState
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_interaction.util.WatchfaceDialogUtil
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.SDKInvokeException
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.ResourceUtils
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchfaceCenter2Activity : MyBaseActivity<BMAC<ActivityWatchfaceCenter2Binding, WatchfaceCenter2ViewModel>>() {
    /**
     * The lambda passes ViewModelProvider(this), so the view model is scoped to this activity and
     * outlives configuration changes; BR.vm is the binding variable that receives it.
     */
    override fun newAC(): BMAC<ActivityWatchfaceCenter2Binding, WatchfaceCenter2ViewModel> {
        return BMAC(this, R.layout.activity_watchface_center2, null, this, {
            ViewModelProvider(this).get(
                WatchfaceCenter2ViewModel::class.java)
        }, BR.vm) //R.layout.activity_watchface_center2与BR用于ViewModel与View的绑定
    }
    override fun useDefaultSystemBar(): Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen stays on for as long as this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must be paired with the unregister in onDestroy; without this call onUpdateWatchfaceData
        // never receives events.
        EventBus.getDefault().register(this)
        ac.binding.appBar.setOnBackClickListener {
            this.finish()
        }
        ac.binding.swiperefresh.setColorSchemeResources(R.color.primary_color)
        // The spinner is on before the first load and is turned off only by state fail, or by
        // localState EDIT_SY_CLICK or NETWORK_ERROR.
        ac.binding.swiperefresh.isRefreshing = true
        ac.binding.swiperefresh.setOnRefreshListener {
            // The first lambda restarts the online load; the second only clears the spinner, so a
            // refused refresh does not leave it spinning.
            DeviceInterceptor.interceptIfNotConnect(this, {
                ac.binding.swiperefresh.isRefreshing = true
                ac.viewModel.onNetWatchface()
            }, {
                ac.binding.swiperefresh.isRefreshing = false
            })
        }
        ac.binding.tvWatchFaceOnlineMore.setOnClickListener {
            val intent = Intent(this, WatchfaceOnlineDetailActivity::class.java)
            // The intent is already built, but nothing starts on an empty list, since index 0 is
            // read next.
            if (ac.viewModel.myWatchfaceList.isEmpty()) return@setOnClickListener
            // The first entry of myWatchfaceList supplies both the category name and its id for
            // the detail screen.
            intent.putExtra(WatchfaceRes.WATCH_FACE_CENTER, ac.viewModel.myWatchfaceList[0].name)
            intent.putExtra(WatchfaceRes.WATCH_FACE_CENTER_ONLINE_ID, ac.viewModel.myWatchfaceList[0].id)
            startActivity(intent)
        }

        //添加自定义表盘
        ac.binding.llCustom.setOnClickListener(ThrottledClickListener {
            DeviceInterceptor.interceptIfNotConnect(this) {
                if (DeviceDifferenceManager.hasWatchfaceEditor04Feature()) {
                    val intent = Intent(this, WatchfaceEditHR04Activity::class.java)
                    // -1 is passed here, where EDIT_CLICK passes the parsed id of an existing
                    // custom face.
                    intent.putExtra("customizeData", -1)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, WatchfaceEditActivity::class.java)
                    intent.putExtra("customizeData", -1)
                    startActivity(intent)
                }
            }
        })

        // LiveData redelivers its last value to an observer that becomes active again, so the
        // running, success and fail branches reset state to null; that null causes a nested
        // callback which the null check ignores.
        ac.viewModel.state.observe(this, Observer { newState ->
            if (newState == null) return@Observer
            when (newState.step) {
                Step.running -> {
                    defaultWaitDialog.show()
                    ac.viewModel.state.value = null
                }
                Step.success -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                }
                Step.fail -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                    // 关闭刷新显示
                    ac.binding.swiperefresh.isRefreshing = false
                }
                // These steps are ignored here and left in state without a reset.
                Step.dismiss -> {}
                Step.connecting -> {}
                Step.qsjconfirm -> {}
            }
        })

        //安装进度框的监听
        ac.viewModel.proLiveData.observe(this, Observer { newState ->
            if (newState == null) return@Observer
            when (newState.step) {
                Step.connecting -> {}
                Step.dismiss -> {}
                Step.qsjconfirm -> {}
                // Running is not reset, so a stream of progress values keeps updating the bar; a
                // running value with null progress instead opens the tip dialog.
                Step.running -> {
                    if (newState.progress != null) {
                        ac.viewModel.progressBar?.setProgress(newState.progress)
                    } else {
                        defaultTipDialog.resetMetadata().show()
                    }
                }
                Step.fail -> {
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.dismiss()
                    ac.viewModel.dialog?.dismiss()

                    // Errors are sorted in order: a DownloaderException gets a fixed download
                    // message; an SDKInvokeException with code 37 gets a separate dialog from
                    // WatchfaceDialogUtil; every other error, SDK or not, goes through
                    // GlobalTaskManager.getErrorMessage into the tip dialog.
                    if (newState.error is CollectsWatchFaceViewModel.DownloaderException) {
                        defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_customize_download_msg)
                            .show()
                    } else {
                        if (newState.error is SDKInvokeException) {
                            // 错误码37用弹窗提示
                            if ((newState.error as SDKInvokeException).code == 37) {
                                WatchfaceDialogUtil.showErrorDialog(
                                    this,
                                    GlobalTaskManager.getErrorMessage(newState.error)
                                )
                            } else {
                                defaultTipDialog.resetMetadata()
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(newState.error)).show()
                            }
                        } else {
                            defaultTipDialog.resetMetadata()
                                .setMessageResource(GlobalTaskManager.getErrorMessage(newState.error)).show()
                        }
                    }
                    // The progress bar is hidden only after a failure; the success branch leaves
                    // it as it is.
                    ac.viewModel.progressBar?.visibility = View.GONE
                }
                Step.success -> {
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success).show()
                }
            }
        })


        // 监听本地数据
        ac.viewModel.localState.observe(this, Observer { newState ->
            if (newState == null) return@Observer
            when (newState) {
                ViewModelState.EDIT_SY_CLICK -> {
                    // With no titles the whole online section is hidden and no tabs or pages are
                    // built.
                    if (ac.viewModel.mTitles.size > 0) {  //背景标签具体值和说明
                        ac.binding.rlWatchFaceOnline.visibility = View.VISIBLE
                        // Tabs are rebuilt from scratch on each load; each tab's id is its index,
                        // and only index 0 is selected while adding.
                        ac.binding.tabWatchfaceCenterOnline.removeAllTabs()
                        ac.viewModel.mTitles.forEachIndexed { index, s ->
                            ac.binding.tabWatchfaceCenterOnline.addTab(
                                ac.binding.tabWatchfaceCenterOnline.newTab().setId(index).setText(s), (index == 0))
                        }
                        // The adapter copies myWatchfaceList when built, so later changes to that
                        // list show only after the next EDIT_SY_CLICK replaces the adapter.
                        centerDetailAdapter = CenterDetailAdapter(ac.viewModel.myWatchfaceList)
                        ac.binding.actWatchfaceViewPage.adapter = centerDetailAdapter
                        ac.binding.tabWatchfaceCenterOnline.selectTab(ac.binding.tabWatchfaceCenterOnline.getTabAt(0))
                        ac.binding.tabWatchfaceCenterOnline.getTabAt(0)?.select()
                        // The old callback is removed before a new one is added, so repeated loads
                        // do not stack callbacks; the new one is stored through also.
                        pageChangeCallback?.let { ac.binding.actWatchfaceViewPage.unregisterOnPageChangeCallback(it) }
                        ac.binding.actWatchfaceViewPage.registerOnPageChangeCallback(object :
                            ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // Pager-to-tab sync; the tab listener below syncs tab-to-pager.
                                // The loop stops because selecting a tab that is already selected
                                // goes to onTabReselected, which does nothing.
                                ac.binding.tabWatchfaceCenterOnline.getTabAt(position)!!.select()
                            }
                        }.also { pageChangeCallback = it })
                        // Same removal of the previous listener as for the page callback, so each
                        // load leaves exactly one listener.
                        tabSelectedListener?.let { ac.binding.tabWatchfaceCenterOnline.removeOnTabSelectedListener(it) }
                        ac.binding.tabWatchfaceCenterOnline.addOnTabSelectedListener( object  : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab) {
                                ac.binding.actWatchfaceViewPage.setCurrentItem(tab.position)
                            }


                            override fun onTabUnselected(tab: TabLayout.Tab) {}

                            override fun onTabReselected(tab: TabLayout.Tab) {}

                        }.also { tabSelectedListener = it })
                    } else {
                        //没有就自行隐藏
                        ac.binding.rlWatchFaceOnline.visibility = View.GONE
                    }
                    // This runs whether or not titles exist, ending the refresh started in
                    // onCreate or by the swipe.
                    ac.binding.swiperefresh.isRefreshing = false
                    ac.viewModel.localState.value = null
                }
                ViewModelState.EDIT_CLICK -> {
                    ac.viewModel.localState.value = null
                    // A null like counts as false.
                    var iconId = ac.viewModel.selectItem.iconId
                    var like = false
                    if (ac.viewModel.selectItem.like!=null){
                        like = ac.viewModel.selectItem.like!!
                    }
                    if (iconId.isEmpty()) return@Observer
                    // After removing onMyWatchface from the icon id, its length picks the path:
                    // for example a remaining "1234567" (7 chars) goes to the online install with
                    // id 0, while "12" goes to the local branch and becomes the int 12.
                    iconId = iconId.replace(ac.viewModel.onMyWatchface, "")
                    if (iconId.length > 5) { //在线表盘7
                        DeviceLogger.info("254")
                        // This branch passes the unstripped iconId, runs without the connection
                        // check and passes false as the last argument, where the local install
                        // passes true.
                        intent = WatchfaceInstallActivity.newSysIntent2(
                            this, 0, ac.viewModel.selectItem.byteSize.toString(), ac.viewModel.selectItem.iconId ,ac.viewModel.selectItem.md5Name,
                            ac.viewModel.selectItem.bin, ac.viewModel.selectItem.iconUri,ac.viewModel.selectItem.aodUri, like,false
                        )
                        startActivity(intent)
                    } else {//我的的本地表盘
                        DeviceInterceptor.interceptIfNotConnect(this) {
                            val iconId = iconId.toInt()
                            val intent: Intent
                            // A bin value of "customizeData" marks a user-made face, which opens
                            // the editor with its id instead of the install screen.
                            if (ac.viewModel.selectItem.bin != "customizeData") { //`原有的旧界面`  //`系统自带的表盘`
                                DeviceLogger.info("271")
                                intent = WatchfaceInstallActivity.newSysIntent2(
                                    this, iconId, ac.viewModel.selectItem.byteSize.toString(),
                                    ac.viewModel.selectItem.name, ac.viewModel.selectItem.md5Name,
                                    ac.viewModel.selectItem.bin, ac.viewModel.selectItem.iconUri,
                                    ac.viewModel.selectItem.aodUri, like,true
                                )
                            } else {//自定义界面  -1
                                // The editor is chosen by the same feature check as the custom-add
                                // button.
                                if (DeviceDifferenceManager.hasWatchfaceEditor04Feature()) {
                                    intent = Intent(this, WatchfaceEditHR04Activity::class.java)
                                } else {
                                    intent = Intent(this, WatchfaceEditActivity::class.java)
                                }
                                intent.putExtra("customizeData", iconId)
                            }
                            startActivity(intent)
                        }
                    }
                }
                ViewModelState.CUSTOM_CLICK -> { //选择自定义表盘还是云端在线表盘
                    ac.viewModel.localState.value = null
                    DeviceInterceptor.interceptIfNotConnect(this) {
                        // Categories are told apart by comparing the item's display name with the
                        // localized "my watch faces" string, so that name decides which detail
                        // screen opens.
                        if (ac.viewModel.item.name == ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)){//我的自定义表盘
                            val intent = Intent(this, WatchfaceCenterDetailActivity::class.java)
                            intent.putExtra(WatchfaceRes.WATCH_FACE_CENTER, ac.viewModel.item.name)
                            startActivity(intent)
                        }else{
                            val intent = Intent(this, WatchfaceOnlineDetailActivity::class.java)
                            intent.putExtra(WatchfaceRes.WATCH_FACE_CENTER, ac.viewModel.item.name)
                            intent.putExtra(WatchfaceRes.WATCH_FACE_CENTER_ONLINE_ID, ac.viewModel.item.id)
                            startActivity(intent)
                        }
                    }
                }
                // Ends the refresh and shows the fail tip; the lists are left untouched.
                ViewModelState.NETWORK_ERROR ->{
                    ac.binding.swiperefresh.isRefreshing = false
                    ac.viewModel.localState.value = null
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(R.string.base_network_unavailable).show()
                }
            }
        })

        // Taking a snapshot before observing makes the first delivery, which repeats the current
        // device, hit the equality check and return.
        previousConnectDevice = DeviceConnectManager.getConnectDevice()
        DeviceConnectManager.getConnectDeviceLiveData().observe(this, Observer { currentConnectDevice ->
            if (currentConnectDevice == previousConnectDevice) {
                DeviceLogger.info("【WatchfaceCenter】===     connectDevice == previousConnectDevice    ==")
                return@Observer
            }
            previousConnectDevice = currentConnectDevice
            // The manager's current device is checked here rather than the value just delivered; a
            // disconnect still updates the snapshot above.
            if (DeviceConnectManager.getConnectDevice() == null) {
                DeviceLogger.info("【WatchfaceCenter】===   currentConnectDevice == null   ===")
                return@Observer
            }
            DeviceLogger.info("【WatchfaceCenter】===========loadWatchface===")
            // On a new, non-null connection only the view model's dialog is dismissed; no list is
            // reloaded here.
            ac.viewModel.dialog?.dismiss()
        })
        // 显示当前设备系统表盘
        previousBindDevice = DeviceBindManager.getBindDevice()
        // On a new non-null bind, the view model's device fields are filled first, because
        // onUpdateSystemWatchface is called after them.
        DeviceBindManager.getBindDeviceLiveData().observe(this, Observer { currentBindDevice ->
            if (currentBindDevice == previousBindDevice) {
                DeviceLogger.info("【WatchfaceCenter】===    bindDevice == previousBindDevice   ==")
                return@Observer
            }
            previousBindDevice = currentBindDevice
            if (currentBindDevice == null) {
                DeviceLogger.info("【WatchfaceCenter】===     bindDevice == null    ==")
                return@Observer
            }
            DeviceLogger.info("【WatchfaceCenter】===    onUpdateSystemWatchface  ==")
            ac.viewModel.bindDevice = DeviceBindManager.getBindDevice()
            ac.viewModel.systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
            ac.viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen())
            ac.viewModel.is317.set(DeviceDifferenceManager.is48Radius())
            ac.viewModel.onUpdateSystemWatchface()
        })


    }

    /**
     * Last device seen by the bind observer, used to skip repeated deliveries of the same device.
     */
    var previousBindDevice: BindDevice? = null
    /**
     * Last device seen by the connect observer, for the same deduplication.
     */
    var previousConnectDevice: ConnectDevice? = null
    /**
     * Kept so the next load can unregister this callback before adding another.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Holds the delayed reload timers from onUpdateWatchfaceData, so they can be cancelled
     * together.
     */
    private val timerDisposables = CompositeDisposable()
    override fun onDestroy() {
        // Disposing the pending timers keeps them from calling the view model after the activity
        // is destroyed.
        timerDisposables.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Starts empty and is replaced on each EDIT_SY_CLICK with one built from myWatchfaceList.
     */
    var centerDetailAdapter: CenterDetailAdapter = CenterDetailAdapter(ArrayList())
    inner class CenterDetailAdapter(data: ArrayList<WatchfaceCenter2ViewModel.LocalCenter>) :
        RecyclerView.Adapter<CenterDetailViewHolder>() {
        private var data = ArrayList<WatchfaceCenter2ViewModel.LocalCenter>()

        init {
            // Copies the passed list, so the adapter's item count is fixed until a new adapter is
            // set.
            this@CenterDetailAdapter.data = ArrayList(data)
            // 设置数据源
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterDetailViewHolder {
            val binding = ViewWatchfacePagerCcenterOnlineBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CenterDetailViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: CenterDetailViewHolder, position: Int) {
            val item = data[position]
            // Each page binds one LocalCenter to the page layout's vm variable; the pages line up
            // with the tabs by position.
            holder.binding.vm = item
        }
    }

    /**
     * Nested rather than inner, so it holds only the page binding and no reference to the
     * activity.
     */
    class CenterDetailViewHolder(var binding: ViewWatchfacePagerCcenterOnlineBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Receives plain String events on the main thread; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWatchfaceData(event: String) {
        /**
         * The system faces reload at once and again after 3000 ms, so this event leads to two
         * onUpdateSystemWatchface calls.
         */
        if ("UPDATE_WATCH_FACE_DATA" == event) {
            ac.viewModel.onUpdateSystemWatchface()
            timerDisposables.add(Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { ac.viewModel.onUpdateSystemWatchface() })

        } else if (WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS == event) {
            // Collected faces reload only once, after 1500 ms, with no immediate call.
            timerDisposables.add(Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { ac.viewModel.onNetWatchface() })
        }
    }
}
