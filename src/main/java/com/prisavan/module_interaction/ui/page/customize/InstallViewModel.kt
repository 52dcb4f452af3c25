/*
 * Loads the watch face list for the install page and deletes saved or collected faces from the
 * local database. onLoadSystemWatchfaceNew builds items either from the built-in id array or, on
 * devices with the QJS feature, from a server list that is awaited through a coroutine bridge,
 * then sorts them and publishes them into myWatchfaceCenter. LocalCenterItem is an inner class, so
 * its click handlers write selectItem, delItem, updateTag and localState on the owning view model.
 * delWatchface acts on whatever delItem holds when it is called, and reloads the list after each
 * successful delete.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.widget.MyProgressBar
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.core.MyObservableArrayList
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.core.db.DatabaseManager
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager
import com.prisavan.module_service.util.CheckDoubleClick
import com.prisavan.module_service.util.DeviceLogger
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.http.NetworkUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

class InstallViewModel(application: Application) : MyBaseViewModel(application) {

    var title = ObservableField<String>()
    /**
     * Receives a fail state when a database delete in delWatchface reports an error, or when
     * delWatchface throws synchronously.
     */
    var state = MutableLiveData<ProcessUiState<Any>?>()
    val proLiveData = MutableLiveData<ProcessUiState<Any>?>()
    var dialog:CustomDialog? = null
    var progressBar:MyProgressBar? = null
    var updateTag = false

    /**
     * Values pushed through localState by the item click handlers: editClick from editClick, noDel
     * from onDelClick and del from delClick.
     */
    enum class CenterState { loadSuccess, editClick, noDel, del }
    var localState = MutableLiveData<CenterState>()
    var myWatchfaceCenter = MyObservableArrayList<LocalCenterItem>()
    var showEdit = ObservableBoolean(false)
    var showStl = ObservableBoolean(true)

    private var onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER
    var onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE
    var systemWatchfaceArr = intArrayOf()
    /**
     * Placeholder until editClick replaces it: an empty iconId and -1 as iconUrl, sharing the view
     * model's showEdit flag.
     */
    var selectItem = LocalCenterItem(0, "", -1, "", "", "", "", showEdit)
    /**
     * Placeholder until delClick replaces it; delWatchface reads its iconId and bin.
     */
    var delItem = LocalCenterItem(0, "", -1, "", "", "", "", showEdit)
    /**
     * Stays empty when no user is signed in, so the database queries then run with an empty user
     * id.
     */
    var userId: String = ""

    // 在 IO 线程订阅，并挂起等待第一个结果
    private suspend fun <T> await(single: Single<T>):T = withContext(Dispatchers.IO){
        // The subscription happens inside withContext(Dispatchers.IO), so the suspended caller
        // resumes on its own dispatcher once the single emits or fails.
        suspendCancellableCoroutine { continuation ->
            single.subscribe({ t ->
                if (t != null) {
                    continuation.resume(t)
                }
            }, { error ->
                continuation.resumeWithException(error)
            })
        }
    }

    private suspend fun <T> await(observable: Observable<T>):T = withContext(Dispatchers.IO){
        suspendCancellableCoroutine { continuation ->
            val disposable = observable.subscribe({ t ->
                continuation.resume(t)
            }, { error ->
                continuation.resumeWithException(error)
            })
            // Disposing on cancellation stops the Rx stream when the viewModelScope job is
            // cancelled, for example when the view model is cleared.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    var bindDevice:BindDevice? = null

    init {
        systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
        // May be null, in which case the database calls below pass a null device id.
        bindDevice = DeviceBindManager.getBindDevice()
        userId = SecurityContextHolder.getUser()?.userInfoId ?: ""
    }



    fun updateWatchface() {
        // Hides the view bound to showStl before the reload starts.
        showStl.set(false)
        onLoadSystemWatchfaceNew()
    }

    private fun onLoadSystemWatchfaceNew() {
        // Runs on viewModelScope, so the load is cancelled together with the view model; only
        // await leaves the main thread.
        viewModelScope.launch {
            val customize = MyObservableArrayList<LocalCenterItem>()
            val all = MyObservableArrayList<LocalCenterItem>()
            if (!DeviceDifferenceManager.hasQJSFeature()){
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                systemWatchfaceArr.forEachIndexed { index, i ->
                    all.add(LocalCenterItem(Long.MAX_VALUE-index,"$index",i,"","","",showEdit = showEdit ))
                }
            }else{
                try {
                    // Any failure here, including a failed request or a bad byteSize, is caught
                    // below.
                    val request = DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    val result = await(request)
                    //获取网络资源管理器，并请求资源表的数据资源

                    DeviceLogger.info("InstallViewModel 第一步，在线表盘 success :${result.size}")
                    // Resized to match the server list but not filled, so its entries remain 0.
                    systemWatchfaceArr = IntArray(result.size)
                    result.forEachIndexed { index, item ->
                         val size = if (item.byteSize == null || item.byteSize == "null"){0L}else{item.byteSize.toLong()}
                         val iconUrl = Environment.server().BASE_FILE_URL() + item.previewUrl
                         val bin = item.packageUrl
                         val md5 = item.packageMd5
                         val name = item.name
                         val aodUri = Environment.server().BASE_FILE_URL() + item.aodPreviewUrl
                        // Server items use -1 for iconUrl and the list index as iconId, and their
                        // preview and AOD paths are prefixed with the server file base URL.
                        all.add(LocalCenterItem(Long.MAX_VALUE-index,"$index",-1,iconUrl , bin , md5 ,"", showEdit ,size, name, aodUri))
                    }
                    // 在线表盘去重复
                    val distinct = all.distinct()
                    customize.clearAndAddAll(distinct)
                    DeviceLogger.info("InstallViewModel 第一步，在线表盘 : end ${customize.size}")
                } catch (e: Exception) {
                    DeviceLogger.info("InstallViewModel 第一步，在线表盘 : catch ")
                    val isNetworkAvailable = NetworkUtil.isNetworkAvailable(Scaffold.getContext())
                    // The built-in array is used as a fallback only when the device is offline; if
                    // the network is up, the list keeps whatever server items were added before
                    // the failure.
                    if (!isNetworkAvailable) {
                        systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                        systemWatchfaceArr.forEachIndexed { index, i ->
                            all.add(LocalCenterItem(Long.MAX_VALUE-index,"$index",i,"","","",showEdit = showEdit ))
                        }
                    }
                }
            }
            // From here on the list is rebuilt from all, whichever branch filled it.
            customize.clear()
            // 使用 addAll 批量添加元素，而不是使用循环逐个添加
            customize.addAll(all)
            if (customize.size > 1) {
                // 使用 compareByDescending 来进行降序排序
                customize.sortWith(compareByDescending { it.time })
            }
            // Publishing replaces the bound list in one call, so observers see the full sorted
            // result.
            myWatchfaceCenter.clearAndAddAll(customize)
        }
    }

    fun delWatchface(){
        // Only synchronous errors, such as toInt failing on a non-numeric id, reach the outer
        // catch; database errors arrive later in the subscribe error callbacks.
        try {
            Logger.info("delWatchface id :  "+delItem.iconId)
            // Items whose package path contains customizeData are treated as user-made faces
            // stored by numeric id; all others are looked up among the user's collects.
            if (delItem.bin.contains("customizeData")) {
                // The id is the iconId with the onMyWatchface text removed, for example
                // onMyWatchface followed by 12 gives 12.
                val deleteId = delItem.iconId.replace(onMyWatchface,"").toInt()
                DatabaseManager.database().watchfaceLocal().select(deleteId,userId,bindDevice?.deviceId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({ daoWatchface->
                        Logger.info("delWatchface daoWatchface :  "+daoWatchface)
                        DatabaseManager.database().watchfaceLocal().delete(daoWatchface)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                onLoadSystemWatchfaceNew()
                                Logger.info("delWatchface daoWatchface success ")
                            }, {
                                throwable -> state.value = ProcessUiState.fail(throwable)
                                Logger.error(null, throwable)
                            })
                        try {
                            // The file cleanup starts right after the delete is subscribed and
                            // does not wait for the database delete to finish; any file error is
                            // only logged.
                            File(daoWatchface.bg).delete()
                            val split = daoWatchface.decal.split(onMyWatchface)
                            // Deletes the path before the first onMyWatchface occurrence in decal.
                            File(split[0]).delete()
                        } catch (e: Exception) {
                            Logger.error(null, e)
                        }
                    },{
                        Logger.error(null, it)
                    })
            }else{
                // Collects are stored under a key made of onMyWatchface followed by the user id,
                // scoped to the bound device.
                DatabaseManager.database().watchfaceLocal().selectAllCollects("$onMyWatchface$userId",bindDevice?.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({ daoWatchfaceArr ->
                        Logger.info("delWatchface daoWatchface :  "+daoWatchfaceArr.size)
                        for (daoWatchface in daoWatchfaceArr) {
                            // Matching uses equality, so only the collect whose id equals
                            // delItem.iconId is deleted. The list reloads once per deletion.
                            if (daoWatchface.id == delItem.iconId) {
                                DatabaseManager.database().watchfaceLocal().deleteCollects(daoWatchface)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        onLoadSystemWatchfaceNew()
                                        Logger.info("delWatchface daoWatchface success ")
                                    }, {
                                        throwable -> state.value = ProcessUiState.fail(throwable)
                                        Logger.error(null, throwable)
                                    })
                            }
                        }
                    },{
                        DeviceLogger.error("【WatchfaceCenterDetail】 logLast dao" + it)
                    })
            }
        } catch (e: Exception) {
            state.value = ProcessUiState.fail(e)
            DeviceLogger.error("【WatchfaceCenterDetail】 delWatchface",e)
        }
    }

    inner class LocalCenterItem(
        var time:Long,
        var iconId:String,
        var iconUrl:Int,
        var iconUri:String,
        var bin:String,
        var md5Name:String,
        var iconGif:String? = "",
        var showEdit:ObservableBoolean,
        var byteSize:Long? = null,
        var name:String? = "",
        var aodUri:String?="",
        var like:Boolean?=false
    ){

        /**
         * Returns true only in edit mode for ids of at least three characters, so "105" shows the
         * delete control while "12" and "-1" do not.
         */
        fun showDel(showEdit:Boolean):Boolean{
            if (!showEdit){
                return false
            }
            if (iconId == "-1"){
                return false
            }
            return iconId.length >= 3
        }

        /**
         * Unlike showDel, any id except "-1" shows the control in edit mode, whatever its length.
         */
        fun showSysDel(showEdit:Boolean):Boolean{
            if (!showEdit){
                return false
            }
            return iconId != "-1"
        }

        /**
         * Clicks are ignored while edit mode is on or when they come too fast after the previous
         * one.
         */
        fun editClick(item:LocalCenterItem){
            if (CheckDoubleClick.isFastDoubleClick()){
                return
            }
            if (showEdit.get()){
                return
            }
            selectItem = item
            localState.value = CenterState.editClick
        }

        fun onDelClick(){
            if (CheckDoubleClick.isFastDoubleClick()){
                return
            }
            localState.value = CenterState.noDel
        }

        /**
         * Sets the item that delWatchface will delete and marks updateTag; double clicks are
         * dropped.
         */
        fun delClick(item: LocalCenterItem){
            if (CheckDoubleClick.isFastDoubleClick())return
            localState.value = CenterState.del
            delItem = item
            updateTag = true
        }

        /**
         * Equality and hashCode use only iconId, so distinct() and list lookups treat two items
         * with the same id as the same face.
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

        override fun toString(): String {
            return "LocalCenterItem(time=$time, iconId='$iconId', iconUrl=$iconUrl, iconUri='$iconUri', bin='$bin', md5Name='$md5Name', iconGif=$iconGif, showEdit=$showEdit, byteSize=$byteSize, name=$name, aodUri=$aodUri)"
        }


    }

    /**
     * Each row binds the item to BR.item and passes this view model as BR.vm, which lets the row
     * layout reach the view model's state.
     */
    val myWatchfaceCenterDetailBinding: ItemBinding<LocalCenterItem> = ItemBinding.of<LocalCenterItem>(BR.item,R.layout.rv_install_watchface_cente_detail_item)
        .bindExtra(BR.vm, this)

}
