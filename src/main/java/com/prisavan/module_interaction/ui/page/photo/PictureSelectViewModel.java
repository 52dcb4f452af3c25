/*
 * Holds the state of the picture selection screen and stores the picture list as JSON under the
 * device cache key CK_PICTURE_URI. getData reads that list synchronously and rethrows read
 * failures. getDataObservable reads it on subscribe and keeps only entries whose file exists and
 * whose path contains "Pictures/saved_images", clearing their checked flags. It emits that list
 * and, if any entries were dropped, rewrites the cache with the kept ones on an IO thread through
 * cleanOldData and saveMusicLocal. The observable flags drive the bound layout.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.FileUtils;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.DeviceCacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.json.JSONArray;

public class PictureSelectViewModel extends MyBaseViewModel {
    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);
    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public final ObservableBoolean canSave = new ObservableBoolean(false);

    //是否可以删除
    public final ObservableBoolean canDelete = new ObservableBoolean(false);
    //当前选中的状态
    public final ObservableInt currentSelectStatus = new ObservableInt(0);
    public final ArrayList<Integer> watchIdList = new ArrayList<>();

    public Gson gson = new Gson();


    /**
     * Binds each PictureBean as item and this view model as vm into the row layout, so the layout
     * can call editClick.
     */
    public final ItemBinding<PictureBean> itemBinding = ItemBinding.<PictureBean>of(com.prisavan.module_interaction.BR.item, R.layout.view_picture_select_item)
            .bindExtra(com.prisavan.module_interaction.BR.vm, this);
    //data
    public MyObservableArrayList<PictureBean> pictureBeans = new MyObservableArrayList<>();


    public PictureSelectViewModel(@NonNull Application application) {
        super(application);

    }


    //保存图片列表
    public void saveMusicLocal(ArrayList<PictureBean> musicBeans) {
        try {
            // The lambda ignores the stored array and returns the whole list serialized, so the
            // saved value replaces what was stored before. Any exception is caught and ignored.
            DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_PICTURE_URI, jsonArray -> {
                return gson.toJson(musicBeans);
            });
        } catch (Exception e) {
        }
    }


    public void editClick(PictureBean pictureBean) {

        // A tap that comes too fast after the previous one leaves the flag unchanged.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            pictureBean.setChecked(!pictureBean.isChecked());
        }
    }

    /**
     * 获得图片数据
     */
    public ArrayList<PictureBean> getData() {
        // Always returns a new list, empty when nothing is cached.
        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
        ArrayList<PictureBean> data = null;
        try {
            Gson gson = new Gson();
            data = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_PICTURE_URI, (JSONArray jsonArray) -> {
                return gson.fromJson(jsonArray.toString(),
                        new TypeToken<List<PictureBean>>() {
                        }.getType());

            });
        } catch (Exception e) {
            // Any read or parse failure surfaces as a RuntimeException, unlike getDataObservable,
            // which emits an empty list.
            throw new RuntimeException(e);
        }
        if (data != null) {
            pictureBeans.addAll(data);
        }
        return pictureBeans;
    }

    public Observable<ArrayList<PictureBean>> getDataObservable() {

        // No scheduler is set here, so the read runs on whichever thread the subscriber subscribes
        // on.
        return Observable.create(new ObservableOnSubscribe<ArrayList<PictureBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<PictureBean>> emitter) throws Exception {
                try {
                    Gson gson = new Gson();
                    ArrayList<PictureBean> data = DeviceCacheUtils.getOnJSONArray(
                    DeviceManager.CK_PICTURE_URI, (JSONArray jsonArray) -> {
                        ArrayList<PictureBean> pictureBeans = gson.fromJson(jsonArray.toString(),
                                new TypeToken<ArrayList<PictureBean>>() {
                                }.getType());
                        return pictureBeans;

                    });
                    ArrayList<PictureBean> whiteList = new ArrayList<>();
                    // With nothing cached an empty list is emitted and the stream completes.
                    if(data==null) {
                        emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                        return;
                    }
                    for (PictureBean pictureBean : data) {
                        String filePath = pictureBean.getFilePath();
                        boolean exist = FileUtils.isFileExists(pictureBean.getFilePath());
                        // Example: an existing file at .../Pictures/saved_images/a.jpg is kept,
                        // while an existing file in any other folder is dropped.
                        boolean check = !TextUtils.isEmpty(filePath) && filePath.contains("Pictures/saved_images");
                        if (exist && check) {
                            // Checked flags are reset so each load starts with nothing selected.
                            pictureBean.setChecked(false);
                            whiteList.add(pictureBean);
                        }
                    }
                    emitter.onNext(whiteList);
                    emitter.onComplete();
                    // Rewrites the cache only when something was filtered out. For example, 5
                    // cached entries with 3 kept saves those 3.
                    if (data.size() > whiteList.size()) {
                        cleanOldData(whiteList);
                    }
                }catch (Exception e){
                    // Any failure becomes an empty list, so subscribers do not receive onError
                    // from this block.
                    emitter.onNext(new ArrayList<>());
                    emitter.onComplete();
                }
            }
        });



    }

    /**
     * 不存在文件清理本地缓存
     */
    private void cleanOldData(ArrayList<PictureBean> whiteList) {

        // The Float type plays no role: nothing is emitted, and saveMusicLocal runs on an IO
        // thread with no result handlers subscribed.
        Observable.create(new ObservableOnSubscribe<Float>() {
                    @Override
                    public void subscribe(ObservableEmitter<Float> emitter) {
                        try {
                            saveMusicLocal(whiteList);
                            emitter.onComplete();
                        }catch (Exception e){
                            emitter.onComplete();
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

}
