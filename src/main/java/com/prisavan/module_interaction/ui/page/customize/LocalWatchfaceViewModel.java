/*
 * Backs the local watch-face page with two bound lists: built-in faces from a device array, and
 * the user's own faces read from the local database, followed by an "add" entry. Row layouts get
 * this view model as vm and call its commands. The commands store selectId and then post a
 * ViewModelState through localState for the page to act on. deleteClickCommand removes a face's
 * database row, its list entry and its image files. deviceId must be set before initData or a
 * delete runs, because both queries filter by it.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 本地表盘页面
 */
public class LocalWatchfaceViewModel extends MyBaseViewModel {

    /**
     * Built-in faces, filled by onLoadSystemWatchface; each entry's iconId is its position in the
     * device array.
     */
    public final MyObservableArrayList<LocalSystemItem> systemSystemItemViewModels = new MyObservableArrayList<>();
    /**
     * User faces in database order; after initData has run, the list always ends with one entry
     * whose iconId is -1, and the delete search and the count limit both rely on that last entry.
     */
    public final MyObservableArrayList<CustomizeItem> localSystemItemViewModels = new MyObservableArrayList<>();
    /**
     * Filters every database query in this class, so the page must set it before initData or a
     * delete.
     */
    public String deviceId;
    /**
     * Page-wide flag for showing delete buttons; every accepted edit tap turns it off again.
     */
    public final ObservableBoolean showDelete = new ObservableBoolean(false);
    /**
     * One-shot signals to the page; selectId is always written before editClick or editSyClick is
     * posted, so the observer can read the tapped id.
     */
    public MutableLiveData<ViewModelState> localState = new MutableLiveData<>();
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();
    public ObservableBoolean isRectangularScreen = new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());
    public ObservableBoolean is317 = new ObservableBoolean(DeviceDifferenceManager.is48Radius());
    /**
     * iconId of the last tapped entry; -1 means the add entry.
     */
    public int selectId;

    /**
     * editClick means a user face or the add entry was tapped, editSyClick means a built-in face
     * was tapped, and numberOverstep means adding was refused because the list is full.
     */
    public enum ViewModelState {
        editClick,editSyClick,numberOverstep
    }

    /**
     * 自定义表盘
     */
    public class CustomizeItem {
        /**
         * Database row id of a saved face, or -1 for the add entry.
         */
        public int iconId;
        /**
         * Decal image path for a saved face, or the saved or generated image for the add entry.
         */
        public String iconUrl;
        public boolean showDelete;
        public CustomizeItem(int iconId,String iconUrl,boolean showDelete) {
            this.iconId = iconId;
            this.iconUrl = iconUrl;
            this.showDelete = showDelete;
        }
    }

    /**
     * 系统表盘
     */
    public class LocalSystemItem {
        public final ObservableInt iconId = new ObservableInt();
        public final ObservableField<Integer> iconUrl = new ObservableField<>();

        public String id;
        public String configId;
        public String name;
        public String byteSize;
        public String packageMd5;
        public String packageUrl;
        public String previewUrl;
        public int paixu;


        /**
         * Used for entries built from the server response, which fill the plain fields and leave
         * both observables unset.
         */
        public LocalSystemItem() {
        }

        /**
         * Built-in entry: iconId is the index and iconUrl is the array value at that index, while
         * the server fields stay null.
         */
        public LocalSystemItem(int iconId,int iconUrl) {
            this.iconId.set(iconId);
            this.iconUrl.set(iconUrl);
        }
    }

    public LocalWatchfaceViewModel(Application application) {
        super(application);
    }

    /**
     * Builds the whole list first and then hands it to clearAndAddAll, which replaces whatever was
     * shown.
     */
    public void onLoadSystemWatchface() {
        List<LocalSystemItem> list = new ArrayList<>();
        int[] systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr();
        for (int i = 0; i < systemWatchfaceArr.length; i++) {
            list.add(new LocalSystemItem(i, systemWatchfaceArr[i]));
        }
        systemSystemItemViewModels.clearAndAddAll(list);
    }

    /**
     * Wraps the remote request for the bound device's productCode in an Observable subscribed on
     * the io scheduler. The request is retried up to three times. An ok response is mapped field
     * by field into LocalSystemItem and emitted, and a null or empty productFaceList emits an
     * empty list. A not-ok response, or an error from the request, is passed on through onError.
     */
    private Observable<List<LocalSystemItem>> getSystemOnlineWatchList() {
        return Observable.<List<LocalSystemItem>>create(emitter -> {
            String productCode = DeviceBindManager.getBindDevice().productCode;
            List<LocalSystemItem>  saveData = new ArrayList<>();
            try {
                WatchFaceSystemOnLine watchFaceSystemOnLine = RetrofitClient.retrofit().create(WatchFaceSystemOnLine.class);
                watchFaceSystemOnLine.getOnlineSystemWatch(productCode)
                        .retry(3) // 失败后自动重试3次
                        .subscribeOn(Schedulers.io())// 在子线程执行网络请求
                        .observeOn(Schedulers.io())
                        .subscribe(response -> {
                    if (response.isOk()) {
                        List<WatchFaceSystemOnLine.ProductFaceItem> productFaceList = response.getData().productFaceList;
                        if (productFaceList != null && !productFaceList.isEmpty()) {
                            for (WatchFaceSystemOnLine.ProductFaceItem item : productFaceList) {
                                LocalSystemItem  onLineSf = new LocalSystemItem();
                                onLineSf.id = item.id;
                                onLineSf.previewUrl = item.previewUrl;
                                onLineSf.packageUrl = item.packageUrl;
                                onLineSf.packageMd5 = item.packageMd5;
                                onLineSf.byteSize = item.byteSize;
                                onLineSf.configId = item.configId;
                                onLineSf.name = item.name;
                                onLineSf.paixu = item.paixu;
                                saveData.add(onLineSf);
                            }
                            Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 2 saveData: success " + saveData.size());
                        }
                        emitter.onNext(saveData);
                    } else {
                        Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 2_ error:" + response+"-"+new RemoteResponseException(response));
                        emitter.onError(new RemoteResponseException(response));
                    }
                },e->{
                    emitter. onError(e);
                    Logger.Companion.info("DeviceWatchFaceManager",e);
                });
            } catch (Exception e) {
               // Errors thrown while setting up the request reach the subscriber through onError
               // instead of escaping create.
               emitter. onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取自定义的离线表盘
     */
    public void initData() {
        // The query runs on io, and its result is applied on the main thread because it changes a
        // bound list.
        try {
            String userInfoId = SecurityContextHolder.getUser().userInfoId;
            // Without a logged-in user id nothing is loaded and the current list is left as it is.
            if (userInfoId == null) {
                return;
            }
            DatabaseManager.database()
                    .watchfaceLocal()
                    .selectAll(userInfoId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        List<CustomizeItem> List = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // The stored decal string is cut at WatchfaceRes.ON_MY_WATCH_FACE and
                            // only the part before it is kept: for P followed by the separator and
                            // more text, iconUrl is P; a string without the separator is used
                            // whole.
                            List.add(new CustomizeItem(list.get(i).getId(),list.get(i).getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0],true));
                        }
                        String img = SPUtils.getInstance().getString(WatchfaceRes.ADD_IMG);
                        // When no add image is saved, WatchfaceRes.viewConversionDrawable()
                        // supplies one.
                        if (img.isEmpty()){
                            img = WatchfaceRes.viewConversionDrawable();
                        }
                        // -1 表示末尾的“添加”项
                        List.add(new CustomizeItem(-1,img,false));
                        localSystemItemViewModels.clearAndAddAll(List);
                    }, e -> {
                        Logger.Companion.error(null, e);
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * 编辑表盘
     */
    public final BindingCommand<Integer> editClickCommand = new BindingCommand<>(integer -> {
        // Taps that CheckDoubleClick treats as too fast are dropped before any state changes.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // size counts the add entry, so the limit is twenty saved faces: with 20 saved the size is
        // 21 and adding is refused, while with 19 saved it is 20 and the page is told to open the
        // editor.
        if(integer == -1 && localSystemItemViewModels.size()>20){
            localState.setValue(ViewModelState.numberOverstep);
            return;
        }
        // selectId must be set before localState fires, so that the observer reads the new id.
        selectId = integer;
        localState.setValue(ViewModelState.editClick);
        showDelete.set(false);
    });

    /**
     * Same flow for built-in faces, with no count limit.
     */
    public final BindingCommand<Integer> editSyClickCommand = new BindingCommand<>(integer -> {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        selectId = integer;
        localState.setValue(ViewModelState.editSyClick);
        showDelete.set(false);
    });

    /**
     * 显示删除按钮
     */
    public final BindingCommand showDeleteClickCommand = new BindingCommand(() -> {
        showDelete.set(true);
    });

    /**
     * 隐藏删除按钮
     */
    public final BindingCommand hideDeleteClickCommand = new BindingCommand(() -> {
        showDelete.set(false);
    });

    /**
     * 删除数据
     */
    public final BindingCommand<Integer> deleteClickCommand = new BindingCommand<>(value -> {
        // Searches by iconId, not by position. The loop stops before the last index, so the add
        // entry is never matched, and if ids repeat the last match wins.
        int number = -1;
        for (int i = 0; i < localSystemItemViewModels.size() - 1; i++) {
            if (localSystemItemViewModels.get(i).iconId == value) {
                number = i;
            }
        }
        if (number != -1) {
            // The tapped entry, kept for use inside the callback.
            CustomizeItem finalItem = localSystemItemViewModels.get(number);
            String userInfoId = SecurityContextHolder.getUser().userInfoId;
            if (userInfoId == null) {
                return;
            }
            // The row is fetched first because the delete needs the full entity, and its bg and
            // decal paths name the files to remove.
            DatabaseManager.database().
                    watchfaceLocal().select(value, userInfoId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchface -> {
                        // The list entry is removed only after the row delete completes; if the
                        // delete fails, the entry stays listed and the error is reported through
                        // state.
                        DatabaseManager.database().
                                watchfaceLocal().delete(watchface)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    localSystemItemViewModels.remove(finalItem);
                                }, e -> {
                                    state.setValue(ProcessUiState.fail(e));
                                    Logger.Companion.error(null, e);
                                });
                        // File removal runs as soon as the delete is subscribed, without waiting
                        // for it to finish; a missing file only makes File.delete return false,
                        // and any exception is logged.
                        try {
                            File background = new File(watchface.getBg());
                            background.delete();
                            File decal = new File(watchface.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
                            decal.delete();
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                    });
        }
    });

    /**
     * 系统表盘
     */
    public final ItemBinding<LocalSystemItem> systemItemViewModelItemBinding = ItemBinding.<LocalSystemItem>of(BR.item, R.layout.rv_local_system_watchface_item).bindExtra(BR.vm, this);

    /**
     * 自定义表盘
     */
    public final ItemBinding<CustomizeItem> customizeItemViewModelHAItemBinding = ItemBinding.<CustomizeItem>of(BR.item, R.layout.rv_local_customize_watchface_item).bindExtra(BR.vm, this);
}
