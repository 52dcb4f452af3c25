/*
 * Shows a watch face screen with two tabs, installed faces and liked faces, in a ViewPager2 whose
 * tab labels come from mTitles by position. onCreate picks the title from an intent extra, then
 * builds the two fragments and attaches the pager and tabs. Edit mode lives in the activity's view
 * model as showEdit, and every toggle copies that flag to each item of the installed fragment's
 * list. The activity is registered on EventBus between onCreate and onDestroy, and it reloads
 * system watch faces when the string "UPDATE_WATCH_FACE_DATA" arrives.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterDetailBinding
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.ResourceUtils
import com.cydetro.android.scaffold.framework.BMAC
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchfaceCenterDetailActivity : MyBaseActivity<BMAC<ActivityWatchfaceCenterDetailBinding, WatchfaceCenterDetailViewModel>>() {
    /**
     * Tab labels, where index n labels the page at fragmentList[n], so both lists must be filled
     * in the same order.
     */
    val mTitles = ArrayList<String>()
    val fragmentList = ArrayList<Fragment>()
    private lateinit var installedFragment: WatchFaceInstalledFragment
    private lateinit var likeWatchFaceFragment: LikeWatchFaceFragment

    override fun newAC(): BMAC<ActivityWatchfaceCenterDetailBinding, WatchfaceCenterDetailViewModel> {
        // The view model comes from ViewModelProvider(this), so it is scoped to this activity and
        // survives configuration changes.
        return BMAC(this, R.layout.activity_watchface_center_detail, null, this, {
            ViewModelProvider(this).get(WatchfaceCenterDetailViewModel::class.java)
        }, BR.vm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().register(this)
        ac.binding.appBar.setOnBackClickListener {
            finish()
        }
        // A missing extra becomes an empty string, which does not match the title string below, so
        // it falls back to the online watch faces title.
        val intent = intent.getStringExtra(WatchfaceRes.WATCH_FACE_CENTER) ?: ""
        ac.viewModel.intentName = intent
        if (intent == ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)) {
            ac.viewModel.title.set(intent)
        } else {
            ac.viewModel.title.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_online_watch_faces))
        }

        // This listener and the cancel and done listeners below all flip showEdit and push the new
        // value to every installed item. They read installedFragment, which is assigned further
        // down in onCreate, so it is set before any click can happen.
        ac.binding.appBar.setOnAction1ClickListeners {
            ac.viewModel.showEdit.set(!ac.viewModel.showEdit.get())
            installedFragment.viewModel.myWatchfaceCenter.forEachIndexed { index, localCenterItem ->
                localCenterItem.showEdit.set(ac.viewModel.showEdit.get())
            }
        }
        ac.binding.appBarEdit.setOnCancelClickListener {
            ac.viewModel.showEdit.set(!ac.viewModel.showEdit.get())
            installedFragment.viewModel.myWatchfaceCenter.forEachIndexed { index, localCenterItem ->
                localCenterItem.showEdit.set(ac.viewModel.showEdit.get())
            }
        }
        ac.binding.appBarEdit.setOnDoneClickListener {
            ac.viewModel.showEdit.set(!ac.viewModel.showEdit.get())
            installedFragment.viewModel.myWatchfaceCenter.forEachIndexed { index, localCenterItem ->
                localCenterItem.showEdit.set(ac.viewModel.showEdit.get())
            }
        }
        // The dialog is dismissed only when a device is connected, and an update with no connected
        // device leaves it open.
        DeviceConnectManager.getConnectDeviceLiveData().observe(this) {

            if (DeviceConnectManager.getConnectDevice() == null) {
                return@observe
            }
            ac.viewModel.dialog?.dismiss()
        }

        mTitles.add(getString(R.string.hw_system_dial))
        mTitles.add(getString(R.string.device_ui_module_like))

        // FragmentStateAdapter tags its fragments "f" plus the item id, which defaults to the
        // position, so after recreation the restored fragments are reused rather than duplicated.
        installedFragment = supportFragmentManager.findFragmentByTag("f0") as? WatchFaceInstalledFragment ?: WatchFaceInstalledFragment()
        fragmentList.add(installedFragment)
        likeWatchFaceFragment = supportFragmentManager.findFragmentByTag("f1") as? LikeWatchFaceFragment ?: LikeWatchFaceFragment()
        fragmentList.add(likeWatchFaceFragment)

        ac.binding.actWatchfaceViewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // Keeps one page on each side of the current one alive, so with two tabs both fragments
        // stay created.
        ac.binding.actWatchfaceViewPage.offscreenPageLimit = 1

        TabLayoutMediator(ac.binding.actWatchfaceStl, ac.binding.actWatchfaceViewPage) { tab, position ->
            tab.text = mTitles[position]
        }.attach()
        // The action icon starts hidden and edit mode starts off, whatever state the view model
        // already held.
        ac.binding.appBar.action1Icon.visibility = View.INVISIBLE
        ac.viewModel.showEdit.set(false)

        // 添加页面切换监听
        ac.binding.actWatchfaceViewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                DeviceLogger.info("ViewPager2 页面滑动到位置: $position")
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering before the post means this activity does not receive its own message,
        // while any other registered subscriber still does.
        EventBus.getDefault().unregister(this)
        // updateTag decides whether leaving this screen tells other subscribers to reload watch
        // face data.
        if (ac.viewModel.updateTag) {
            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA")
        }
    }

    // 处理 EventBus 消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWatchfaceData(eventMessage: String) {
        // The subscriber takes any String posted on the default bus, so this check selects the one
        // message that triggers a reload.
        if ("UPDATE_WATCH_FACE_DATA" == eventMessage) {
            ac.viewModel.onUpdateSystemWatchface()
        }
    }

    /**
     * Returning false opts out of the base activity's default system bar handling.
     */
    override fun useDefaultSystemBar(): Boolean {
        return false
    }

}
