/*
 * Loads the bullet-comment settings from shared preferences, lets the page change size, big style,
 * scroll mode and the set of small styles, and sends the resulting bullets to the watch through
 * BluetoothSDK. The constructor runs initData, which restores cached values.
 * ViewPageItemViewFontModels holds the chosen small styles in order, and
 * refreshBulletStyleSmallItem rebuilds dataList and the smallSytle index fields from it after each
 * change. done() turns the current state into DeviceBullet objects, saves the settings and hands
 * them to controlBullet, which reports progress through state. Switching the bullets off through
 * openSwitchListener sends an empty list straight away, without waiting for done().
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

import android.app.Application;
import android.graphics.Point;
import android.util.Size;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceBullet;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class BulletCommentsViewModel extends MyBaseViewModel {

    // 是否是矩形屏
    public ObservableBoolean isRectangularScreen = new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());

    //普通表盘Id
    public final ObservableField<String> watchfaceId = new ObservableField<>("");

    //gif表盘Id
    public final ObservableField<String> watchfaceIdGif = new ObservableField<>("");

    //大样式文本
    public final ObservableField<String> bigStyleText = new ObservableField<>(ResourceUtils.getString(R.string.device_ui_module_bullet_comments_1));

    //子弹评论开关
    public final ObservableBoolean openSwitch = new ObservableBoolean(true);

    //子弹样式 size_1-小、size_2-大
    public final ObservableField<BulletStyleItem> selectSizeItem = new ObservableField<>(BulletStyleItem.size_1);

    //子弹样式
    public final ObservableField<BulletStyleItem> selectStyleBigItem = new ObservableField<>(BulletStyleItem.style_big_1);

    //滚动状态
    public final ObservableField<BulletStyleItem> selectScrollItem = new ObservableField<>(BulletStyleItem.scroll_scroll);

    //弹幕集合
    public final MutableLiveData<ArrayList<BulletBean>> dataList = new MutableLiveData<>();

    //小样式的弹幕
    public final ObservableArrayList<BulletStyleItem> ViewPageItemViewFontModels = new ObservableArrayList<>();

    //小样式1 在弹幕中的序号(从1开始) -1 未选中
    public final ObservableInt smallSytle1 = new ObservableInt(-1);
    //小样式2
    public final ObservableInt smallSytle2 = new ObservableInt(-1);
    //小样式3
    public final ObservableInt smallSytle3 = new ObservableInt(-1);
    //小样式4
    public final ObservableInt smallSytle4 = new ObservableInt(-1);
    //小样式5
    public final ObservableInt smallSytle5 = new ObservableInt(-1);
    //小样式6
    public final ObservableInt smallSytle6 = new ObservableInt(-1);
    //小样式7
    public final ObservableInt smallSytle7 = new ObservableInt(-1);

    /**
     * Rebuilt from scratch on every done() call and passed to controlBullet, so whatever it holds
     * between calls is only the last list sent.
     */
    public ArrayList<DeviceBullet> bulletList = new ArrayList<>();

    /**
     * Default texts indexed by small style: style_small_1 uses index 0 and style_small_7 uses
     * index 6. refreshBulletStyleSmallItem falls back to them when dataList has no text at that
     * position.
     */
    ArrayList<String> defaultStringList = new ArrayList<>(
            Arrays.asList(
            ResourceUtils.getString(R.string.device_ui_module_bullet_comments_1),
            ResourceUtils.getString(R.string.device_ui_module_bullet_comments_2),
            ResourceUtils.getString(R.string.device_ui_module_bullet_comments_3),
            ResourceUtils.getString(R.string.device_ui_module_bullet_comments_4),
            ResourceUtils.getString(R.string.device_ui_module_bullet_comments_5),
            ResourceUtils.getString(R.string.device_ui_module_bullet_comments_6),
            ResourceUtils.getString(R.string.device_ui_module_bullet_comments_7)
    )
    );

    public BulletCommentsViewModel(Application application) {
        super(application);
        // Runs during construction so every observable already holds the restored values when the
        // page binds to it.
        initData();
    }

    public void initData() {
        String watchfaceId_cache = SM.spLoadString(Scaffold.getContext(), "watchfaceId_cache");
        String watchfaceIdGif_cache = SM.spLoadString(Scaffold.getContext(), "watchfaceIdGif_cache");
        // An empty cached id keeps the "" default.
        if (!watchfaceId_cache.isEmpty()) {
            watchfaceId.set(watchfaceId_cache);
        }
        if (!watchfaceIdGif_cache.isEmpty()) {
            // A cached "no_value" is read as meaning no gif id and is shown as an empty string.
            watchfaceIdGif.set("no_value".equals(watchfaceIdGif_cache) ? "" : watchfaceIdGif_cache);
        }
        this.openSwitch.set(SM.spLoadBoolean(Scaffold.getContext(), "BULLET_SWITCH", true));
        // Each choice is stored as 1 or 2 by done(). Any stored value other than 1 selects the
        // second option.
        this.selectSizeItem.set(SM.spLoadInt1(Scaffold.getContext(), "BULLET_SIZE") == 1 ? BulletStyleItem.size_1 : BulletStyleItem.size_2);
        this.selectStyleBigItem.set(SM.spLoadInt1(Scaffold.getContext(), "BULLET_SIZE_BIG") == 1 ? BulletStyleItem.style_big_1 : BulletStyleItem.style_big_2);
        this.selectScrollItem.set(SM.spLoadInt1(Scaffold.getContext(), "BULLET_SCROLL") == 1 ? BulletStyleItem.scroll_scroll : BulletStyleItem.scroll_fixed);
        // The resource default text is replaced only when a non-empty text was saved.
        if (!"".equals(SM.spLoadStringno(Scaffold.getContext(), "BULLET_SIZE_BIG_TEXT"))) {
            this.bigStyleText.set(SM.spLoadStringno(Scaffold.getContext(), "BULLET_SIZE_BIG_TEXT"));
        }

        // With no cached bullets, the small styles reset to style_small_1 alone. Otherwise the
        // style order is rebuilt from each cached bean, so list positions match dataList
        // positions.
        if (BulletCacheUtil.getBulletList(Scaffold.getContext()).isEmpty()) {
            initSmallStyle();
        } else {
            //把缓存内容加回到列表
            this.dataList.setValue(BulletCacheUtil.getBulletList(Scaffold.getContext()));
            for (int i = 0; i < this.dataList.getValue().size(); i++) {
                this.ViewPageItemViewFontModels.add(this.dataList.getValue().get(i).getBulletStyleItem());
            }
        }

        // Re-applies the restored scroll mode, which also posts the REFRESH_BULLET_SCROLL event.
        switchBulletScrollItem(this.selectScrollItem.get());

        // Rebuilds dataList from the style list. Cached texts are kept by position, and the
        // smallSytle numbers are filled in.
        refreshBulletStyleSmallItem();
    }


    /**
     * Set to running before each SDK call, then to success or to fail with the error code from the
     * BoolCallback.
     */
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    //打开和关闭子弹评论
    public final View.OnClickListener openSwitchListener = (v) -> {
        try {
            openSwitch.set(!openSwitch.get());
            // Turning off sends isOpen false with an empty list right away and saves the switch.
            // Turning on only flips the field, which is saved and sent on the next done().
            if (!openSwitch.get()) {
                controlBullet(false, new ArrayList<>());
                SM.spSaveBoolean(Scaffold.getContext(), "BULLET_SWITCH", this.openSwitch.get());
            }
        } catch (Exception e) {
            // Errors from the SDK call or from saving are only logged. The flipped switch value
            // stays as it is.
            Logger.Companion.error(null, e);
        }
    };


    //完成
    public void done() {
        // Cleared first so that repeated done() calls do not pile up bullets from earlier runs.
        bulletList.clear();
        // The large size sends exactly one bullet. It carries bigStyleText at font size 160 in
        // white, whatever small styles are selected.
        if (selectSizeItem.get() == BulletStyleItem.size_2) {
            DeviceLogger.info("BCVM done size_2");
            DeviceBullet bullet = new DeviceBullet();
            // Scrolling loops with LeftCircleAroundToEnd, starting and ending at (500, 154). Fixed
            // does not loop and uses ToEnd at (0, 154).
            if (selectScrollItem.get() == BulletStyleItem.scroll_scroll) {
                bullet.setLoop(true);
                bullet.setStartPosition(new Point(500, 154));
                bullet.setEndPosition(new Point(500, 154));
                bullet.setAnimationType(DeviceBullet.AnimationType.LeftCircleAroundToEnd);
            } else {
                bullet.setLoop(false);
                bullet.setStartPosition(new Point(0, 154));
                bullet.setEndPosition(new Point(0, 154));
                bullet.setAnimationType(DeviceBullet.AnimationType.ToEnd);
            }
            DeviceBullet.TextBoxStyle textBoxStyle = bullet.getTextBoxStyle();
            textBoxStyle.setBorderWidth(2);
            // style_big_1 gives an opaque black box and border. style_big_2 sets colour 0, which
            // has zero alpha, so the box is fully transparent.
            if (selectStyleBigItem.get() == BulletStyleItem.style_big_1) {
                textBoxStyle.setBackgroundColor(0xff000000);
                textBoxStyle.setBorderColor(0xff000000);
            } else {
                textBoxStyle.setBackgroundColor(0x0);
                textBoxStyle.setBorderColor(0x0);
            }
            // The style object is read, changed and then set back on the bullet.
            bullet.setTextBoxStyle(textBoxStyle);

            bullet.setFont(0);
            bullet.setText(bigStyleText.get());
            bullet.setFontSize(160);
            bullet.setTextColor(0xFFFFFFFF);
            bullet.setSurvivalTime(0);
            bullet.setAnimationDuration(0);
            bullet.setAnimationDelay(0);
            // The watch size comes from the product config, so the positions above are given
            // within that width and height.
            bullet.setWatchSize(new Size(DeviceConfigManager.getProductConfigs().getWidth(), DeviceConfigManager.getProductConfigs().getHeight()));
            bulletList.add(bullet);
        } else {
            //弹幕是空时 进行弹幕关闭
            if (dataList.getValue() == null || dataList.getValue().size() == 0) {
                controlBullet(false, new ArrayList<>());
                return;
            }
            DeviceLogger.info("BCVM done size1");
            // One bullet per bean, in list order. The index decides the row.
            for (int i = 0; i < dataList.getValue().size(); i++) {
                BulletBean beanItem = dataList.getValue().get(i);
                DeviceBullet bullet = new DeviceBullet();
                if (selectScrollItem.get() == BulletStyleItem.scroll_scroll) {
                    bullet.setLoop(true);
                    // Rows sit 82 apart at y 40, 122, 204, 286 and 368. An index of 5 or more
                    // keeps the default y of 240. For example, i = 2 gives (500, 204).
                    Point pointYAdd = new Point(500, 240);
                    switch (i) {
                        case 0:
                            pointYAdd.y = 40;
                            break;
                        case 1:
                            pointYAdd.y = 122;
                            break;
                        case 2:
                            pointYAdd.y = 204;
                            break;
                        case 3:
                            pointYAdd.y = 286;
                            break;
                        case 4:
                            pointYAdd.y = 368;
                            break;
                    }
                    bullet.setStartPosition(pointYAdd);
                    bullet.setEndPosition(pointYAdd);
                    bullet.setAnimationType(DeviceBullet.AnimationType.LeftCircleAroundToEnd);
                } else {
                    bullet.setLoop(false);
                    // Fixed small bullets start at x 110 instead of 500. They use the same row
                    // spacing and do not loop.
                    Point pointYAdd = new Point(110, 240);
                    switch (i) {
                        case 0:
                            pointYAdd.y = 40;
                            break;
                        case 1:
                            pointYAdd.y = 122;
                            break;
                        case 2:
                            pointYAdd.y = 204;
                            break;
                        case 3:
                            pointYAdd.y = 286;
                            break;
                        case 4:
                            pointYAdd.y = 368;
                            break;
                    }
                    bullet.setStartPosition(pointYAdd);
                    bullet.setEndPosition(pointYAdd);
                    bullet.setAnimationType(DeviceBullet.AnimationType.ToEnd);
                }


                DeviceBullet.TextBoxStyle textBoxStyle = bullet.getTextBoxStyle();
                textBoxStyle.setBorderWidth(2);
                // Each small style has its own text, background and border colours. A style
                // outside style_small_1 to style_small_7 keeps the defaults from DeviceBullet.
                switch (beanItem.getBulletStyleItem()) {
                    case style_small_1:
                        bullet.setTextColor(0xFFFFFFFF);
                        textBoxStyle.setBackgroundColor(0xFF212121);
                        textBoxStyle.setBorderColor(0xFFFFFFFF);
                        break;
                    case style_small_2:
                        bullet.setTextColor(0xFF8F8FFF);
                        textBoxStyle.setBackgroundColor(0xFF212121);
                        textBoxStyle.setBorderColor(0xFF8F8FFF);
                        break;
                    case style_small_3:
                        bullet.setTextColor(0xFFD66100);
                        textBoxStyle.setBackgroundColor(0xFFFFC483);
                        textBoxStyle.setBorderColor(0xFFFFE8B0);
                        break;
                    case style_small_4:
                        bullet.setTextColor(0xFFD80043);
                        textBoxStyle.setBackgroundColor(0xFFFFA9A9);
                        textBoxStyle.setBorderColor(0xFFFFA9A9);
                        break;
                    case style_small_5:
                        bullet.setTextColor(0xFF1146CC);
                        textBoxStyle.setBackgroundColor(0xFF78A9FF);
                        textBoxStyle.setBorderColor(0xFF78A9FF);
                        break;
                    case style_small_6:
                        bullet.setTextColor(0xFF00848E);
                        textBoxStyle.setBackgroundColor(0xFF8EFEF9);
                        textBoxStyle.setBorderColor(0xFF8EFEF9);
                        break;
                    case style_small_7:
                        bullet.setTextColor(0xFFA32EFF);
                        textBoxStyle.setBackgroundColor(0xFFFAFAFA);
                        textBoxStyle.setBorderColor(0xFFC7C3FB);
                        break;
                }
                bullet.setTextBoxStyle(textBoxStyle);

                bullet.setFont(0);

                bullet.setText(beanItem.getText());
                // Small bullets use font size 40, against 160 for the single large bullet.
                bullet.setFontSize(40);
                bullet.setSurvivalTime(0);
                bullet.setAnimationDuration(0);
                bullet.setAnimationDelay(0);
                bullet.setWatchSize(new Size(DeviceConfigManager.getProductConfigs().getWidth(), DeviceConfigManager.getProductConfigs().getHeight()));
                bulletList.add(bullet);
            }
        }

        //缓存当前的开关
        SM.spSaveBoolean(Scaffold.getContext(), "BULLET_SWITCH", this.openSwitch.get());
        // Saves the enum choices as 1 or 2, which initData reads back.
        SM.spSaveInt(Scaffold.getContext(), "BULLET_SIZE", this.selectSizeItem.get() == BulletStyleItem.size_1 ? 1 : 2);
        SM.spSaveInt(Scaffold.getContext(), "BULLET_SIZE_BIG", this.selectStyleBigItem.get() == BulletStyleItem.style_big_1 ? 1 : 2);
        SM.spSaveInt(Scaffold.getContext(), "BULLET_SCROLL", this.selectScrollItem.get() == BulletStyleItem.scroll_scroll ? 1 : 2);
        SM.spSaveString(Scaffold.getContext(), "BULLET_SIZE_BIG_TEXT", bigStyleText.get().toString());
        // The bullet texts and style order are cached so initData can restore them the next time
        // the page opens.
        BulletCacheUtil.saveBulletList(Scaffold.getContext(), dataList.getValue());

        // Sends the built list along with the current switch value, so with the switch off the
        // device receives isOpen false together with the list.
        controlBullet(this.openSwitch.get(), bulletList);

    }

    //弹幕总开关
    public void controlBullet(Boolean isOpen, ArrayList<DeviceBullet> bulletList) {

        // Callers see running until the SDK calls back. The callbacks are the only place where
        // success or fail is set.
        state.setValue(ProcessUiState.running());

        BluetoothSDK.setDeviceBullets(
                isOpen,
                bulletList,
                new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        state.setValue(ProcessUiState.success());
                        DeviceLogger.info("BCVM onSuccess");
                    }

                    @Override
                    public void onFail(int errorCode) {
                        state.setValue(ProcessUiState.fail(new SDKInvokeException(errorCode)));
                        DeviceLogger.info("BCVM onFail" + errorCode);
                    }
                }
        );
    }

    //子弹样式 size_1-小、size_2-大
    public void switchBulletSizeItem(BulletStyleItem item) {
        // Any non-null item ends up stored by the final set, including values that are not size
        // options.
        if (item == null) {
            return;
        }
        if (item == BulletStyleItem.size_1) {
            this.selectSizeItem.set(item);
        } else if (item == BulletStyleItem.size_2) {
            this.selectSizeItem.set(item);
        }
        this.selectSizeItem.set(item);
    }

    //小样式切换  item 需要新加或移除的
    public void switchBulletStyleSmallItem(BulletStyleItem item) {
        if (item == null) return;
        // Works as a toggle: a selected style is removed, and an unselected one is appended at the
        // end.
        if (ViewPageItemViewFontModels.contains(item)) {
            DeviceLogger.info("BCVM remove item ");
            //limit minimum is one
            if (ViewPageItemViewFontModels.size() <= 1) return;
            ViewPageItemViewFontModels.remove(item);
            //remove data from items
            removeFromDataList(item);
        } else {
            //max is five items
            if (ViewPageItemViewFontModels.size() >= 5) return;
            DeviceLogger.info("BCVM add  item ");
            ViewPageItemViewFontModels.add(item);
        }
        DeviceLogger.info("BCVM refresh data ");
        refreshBulletStyleSmallItem();
    }

    //remove delete item
    private void removeFromDataList(BulletStyleItem item) {
        // Builds a filtered copy and keeps beans whose style is a different enum constant.
        ArrayList<BulletBean> value = dataList.getValue();
        ArrayList<BulletBean> pendingSetValue = new ArrayList<>();
        if (value != null) {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                BulletBean bean = value.get(i);
                if (bean.bulletStyleItem != item) {
                    pendingSetValue.add(bean);
                }
            }
            // dataList is set again only when a bean was removed, so its observers are not
            // notified for nothing.
            if (pendingSetValue.size() != value.size()) {
                //信息有变化才重新赋值
                dataList.setValue(pendingSetValue);
            }
        }
    }

    //刷新小样式序号和弹幕列表
    public void refreshBulletStyleSmallItem() {
        // All seven numbers are reset first, so any style no longer in the list shows -1.
        smallSytle1.set(-1);
        smallSytle2.set(-1);
        smallSytle3.set(-1);
        smallSytle4.set(-1);
        smallSytle5.set(-1);
        smallSytle6.set(-1);
        smallSytle7.set(-1);

        ArrayList<BulletBean> list = new ArrayList<>();
        // Positions are numbered from 1 in list order. For example, [style_small_3, style_small_1]
        // gives smallSytle3 = 1 and smallSytle1 = 2.
        for (int i = 0; i < ViewPageItemViewFontModels.size(); i++) {
            BulletBean bean = new BulletBean();
            switch (ViewPageItemViewFontModels.get(i)) {
                case style_small_1:
                    smallSytle1.set(i + 1);
                    bean.setText(defaultStringList.get(0));
                    break;
                case style_small_2:
                    smallSytle2.set(i + 1);
                    bean.setText(defaultStringList.get(1));
                    break;
                case style_small_3:
                    smallSytle3.set(i + 1);
                    bean.setText(defaultStringList.get(2));
                    break;
                case style_small_4:
                    smallSytle4.set(i + 1);
                    bean.setText(defaultStringList.get(3));
                    break;
                case style_small_5:
                    smallSytle5.set(i + 1);
                    bean.setText(defaultStringList.get(4));
                    break;
                case style_small_6:
                    smallSytle6.set(i + 1);
                    bean.setText(defaultStringList.get(5));
                    break;
                case style_small_7:
                    smallSytle7.set(i + 1);
                    bean.setText(defaultStringList.get(6));
                    break;
            }
            // The text already in dataList at the same position wins over the style default. A
            // style newly appended at the end gets its default text, because dataList is one
            // shorter.
            if (dataList.getValue() != null
                    && i < dataList.getValue().size()
            ) {
                bean.setText(dataList.getValue().get(i).getText());
            }
            bean.setBulletStyleItem(ViewPageItemViewFontModels.get(i));
            list.add(bean);
        }
        // Replaces the whole list with new beans, so dataList observers get one update per
        // refresh.
        dataList.setValue(list);
    }


    //大样式
    public void switchBulletStyleItem(BulletStyleItem item) {
        // Like the size switch, any non-null item is stored in the end.
        if (item == null) {
            return;
        }

        if (item == BulletStyleItem.style_big_1) {
            this.selectStyleBigItem.set(item);
        } else if (item == BulletStyleItem.style_big_2) {
            this.selectStyleBigItem.set(item);
        }
        this.selectStyleBigItem.set(item);
    }

    //滚动状态
    public void switchBulletScrollItem(BulletStyleItem item) {
        // For scroll_scroll and scroll_fixed the field is already set when the event is posted.
        // The last set stores any other non-null item after the post.
        if (item == null) {
            return;
        }
        if (item == BulletStyleItem.scroll_scroll) {
            this.selectScrollItem.set(item);
        } else if (item == BulletStyleItem.scroll_fixed) {
            this.selectScrollItem.set(item);
        }
        EventBus.getDefault().post("REFRESH_BULLET_SCROLL");

        this.selectScrollItem.set(item);
    }

    //弹幕小样式选项重置  恢复默认
    public void initSmallStyle() {

        // Clears the styles and texts and resets every number to -1. It then adds style_small_1
        // through the toggle, which refreshes and leaves one bean with the first default text.
        this.ViewPageItemViewFontModels.clear();
        this.dataList.setValue(new ArrayList<>());

        smallSytle1.set(-1);
        smallSytle2.set(-1);
        smallSytle3.set(-1);
        smallSytle4.set(-1);
        smallSytle5.set(-1);
        smallSytle6.set(-1);
        smallSytle7.set(-1);

        switchBulletStyleSmallItem(BulletStyleItem.style_small_1);
    }
}
