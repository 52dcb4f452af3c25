/*
 * Wires the 04-style editor: the view model's page list feeds a ViewPager2, and vpIndex is the
 * state shared by the pager, the arrow buttons and every background write. Background requests
 * arrive as values of vm.state. Each one starts a picker, camera, GIF chooser or AI popup. Its
 * result is written onto the ViewpagerItem at vpIndex when the result comes back: decalBackground,
 * decalGif or deleteBgTag. An AI picture instead goes out as a MessageEventAI carrying a
 * cache-file path. The activity registers with EventBus in onCreate and unregisters in onDestroy,
 * after broadcasting a string that tells the pages to unregister.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.lxj.xpopup.XPopup;
import com.prisavan.ai.handler.impl.AFlashTextToImageHandler;
import com.prisavan.ai.model.Image;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHr04Binding;
import com.prisavan.module_interaction.databinding.ViewActivityPagerWatchfaceEditHr04ContainerBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.customize.ai.AiDiyBottomPopup;
import com.prisavan.module_interaction.ui.page.customize.ai.AiDiyCallback;
import com.prisavan.module_interaction.ui.page.customize.ai.ErrorMessageUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.MediaUtils;
import com.prisavan.module_service.util.MessageEventAI;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Editor of the 04-style custom watch face: five layout pages (ViewPager2 of WatchfaceHR04DecalView),
 * each with a background (camera, gallery, colour, GIF or AI picture) and widgets. Opened with the
 * extra "customizeData" (a saved face id, or -1 for a new face). Saving posts SaveWatchfaceEvent;
 * the decal view of the current page exports the face and opens the install screen.
 */
public class WatchfaceEditHR04Activity extends MyBaseActivity<BMAC<ActivityWatchfaceEditHr04Binding, WatchfaceEditHR04ViewModel>> {

    private ActivityWatchfaceEditHr04Binding mBinding;
    /**
     * Kept so that onAiImage can dismiss the popup once the picture arrives.
     */
    private AiDiyBottomPopup aiDiyBottomPopup;
    /**
     * Kept so that onDestroy can cancel a conversion that is still running.
     */
    private AFlashTextToImageHandler textToImageHandler;

    @NonNull
    @Override
    protected BMAC<ActivityWatchfaceEditHr04Binding, WatchfaceEditHR04ViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_watchface_edit_hr04, null, this,
                () -> new WatchfaceEditHR04ViewModel(WatchfaceEditHR04Activity.this.getApplication()), BR.vm
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as the editor is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Needed for onRecordVoiceState; it pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        WatchfaceEditHR04ViewModel vm = getAc().getViewModel();
        mBinding = getAc().getBinding();
        // every page draws its own layout style
        for (int i = 0; i < vm.ViewPageItemViewFontModels.size(); i++) {
            vm.ViewPageItemViewFontModels.get(i).vpIndex.set(i);
        }
        // setData runs on every opening; initData runs after it, and only when a saved face id was
        // passed.
        vm.setData();
        // A missing extra yields -1, so the editor then opens as a new face.
        int saveId = getIntent().getIntExtra("customizeData", -1);
        if (saveId != -1) {
            vm.initData(saveId);
        }
        mBinding.viewPager.setAdapter(new PageAdapter(vm));
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe updates vpIndex. The callback below then finds the pager already on that
                // page and only refreshes the arrow icons, so the two do not loop.
                vm.vpIndex.set(position);
            }
        });
        // initData moves to the page of the saved face
        vm.vpIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int index = vm.vpIndex.get();
                // Only a vpIndex change from outside the pager moves it, with no animation. For
                // example, if vpIndex becomes 3 while the pager shows 0, it jumps to 3; after a
                // swipe to 2, both already read 2.
                if (mBinding.viewPager.getCurrentItem() != index) {
                    mBinding.viewPager.setCurrentItem(index, false);
                }
                mBinding.prevClick.setImageDrawable(vm.prevClickerIcon(index));
                mBinding.nextClick.setImageDrawable(vm.nextClickerIcon(index));
            }
        });
        // The property callback fires only on later changes, so the icons for the current index
        // are applied here once.
        mBinding.prevClick.setImageDrawable(vm.prevClickerIcon(vm.vpIndex.get()));
        mBinding.nextClick.setImageDrawable(vm.nextClickerIcon(vm.vpIndex.get()));
        mBinding.prevClick.setOnClickListener(v -> {
            // Does nothing on the first page. The animated setCurrentItem then reaches vpIndex
            // through onPageSelected.
            if (vm.vpIndex.get() > 0) {
                mBinding.viewPager.setCurrentItem(vm.vpIndex.get() - 1);
            }
        });
        mBinding.nextClick.setOnClickListener(v -> {
            // Does nothing on the last page. With 5 pages, next works from index 0 to 3, and at
            // index 4 the tap is ignored.
            if (vm.vpIndex.get() < vm.ViewPageItemViewFontModels.size() - 1) {
                mBinding.viewPager.setCurrentItem(vm.vpIndex.get() + 1);
            }
        });
        mBinding.appBar.setOnBackClickListener(v -> finish());
        mBinding.appBar.setAction0Text(getString(R.string.faces_editor_save));
        // save is handed to DeviceInterceptor.interceptIfNotConnect rather than called directly.
        mBinding.appBar.setOnAction0ClickListener(v -> DeviceInterceptor.interceptIfNotConnect(this, this::save));

        vm.state.observe(this, state -> {
            if (state == null) {
                return;
            }
            // Clearing the state means an observer that gets the last value again, such as after
            // recreation, does not repeat the request. This setValue calls the observer again with
            // null, which the check above ignores.
            vm.state.setValue(null);
            switch (state) {
                case wallpaperCamera:
                    // The camera starts only after the permission request completes; a failure is
                    // only logged.
                    NewPermissionUtils.requestForWatchface2(this).subscribe(
                            () -> ImagePicker.getInstance().startCamera(this, true, pickCallback()),
                            throwable -> Logger.Companion.error(null, throwable));
                    break;
                case wallpaperPhoto:
                    ImagePicker.getInstance().startGallery(this, true, pickCallback());
                    break;
                case wallpaperVideo:
                    // The system content chooser, filtered to GIFs. The result comes back in
                    // onActivityResult under GIF_REQUEST_CODE.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/gif");
                    startActivityForResult(intent, vm.GIF_REQUEST_CODE);
                    break;
                // Both AI states open the same prompt popup.
                case wallpaperAi:
                case wallpaperAiVideo:
                    showAiPopup();
                    break;
            }
        });
    }

    /**
     * Crops the picked picture to the watch shape and makes it the background of the current page.
     */
    private PickCallback pickCallback() {
        WatchfaceEditHR04ViewModel vm = getAc().getViewModel();
        return new PickCallback() {
            @Override
            public void onPermissionDenied(String[] permissions, String permission) {
                ToastUtils.showShort(permission);
            }

            @Override
            public void cropConfig(ActivityBuilder builder) {
                // The crop is locked to the watch's width-to-height ratio and asks for that exact
                // size. Its shape follows the screen: a rectangle on rectangular screens,
                // otherwise an oval.
                builder.setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setCropShape(DeviceDifferenceManager.isRectangularScreen() ? CropImageView.CropShape.RECTANGLE : CropImageView.CropShape.OVAL)
                        .setRequestedSize(vm.watchWidth, vm.watchHeight)
                        .setFixAspectRatio(true)
                        .setAutoZoomEnabled(false)
                        .setAspectRatio(vm.watchWidth, vm.watchHeight);
            }

            @Override
            public void onCropImage(Uri imageUri) {
                // Copying and compressing run on the io scheduler. Decoding, scaling to
                // watchWidth×watchHeight and the page update run on the main thread. An error is
                // only logged, and the page is left unchanged.
                Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(WatchfaceEditHR04Activity.this.getApplication(), imageUri))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> setPageBackground(ImageUtils.zoomBitmap(ImageUtils.getBitmapByPath(file.getPath()), vm.watchWidth, vm.watchHeight)),
                                throwable -> Logger.Companion.error(null, throwable));
            }
        };
    }

    private void setPageBackground(Bitmap bitmap) {
        WatchfaceEditHR04ViewModel vm = getAc().getViewModel();
        // The page is read at the time the crop finishes, so a swipe during the copy sends the
        // picture to the newly shown page.
        WatchfaceEditHR04ViewModel.ViewpagerItem item = vm.ViewPageItemViewFontModels.get(vm.vpIndex.get());
        item.decalBackground.set(bitmap);
        item.deleteBgTag.set(true);
        // Clearing decalGif lets the still picture replace a GIF chosen earlier for this page.
        item.decalGif.set("");
    }

    /**
     * AI picture: the prompt typed (or spoken) in the popup goes to the text-to-image cloud; the
     * picture is stored in the cache and handed to the decal view of the current page.
     */
    private void showAiPopup() {
        aiDiyBottomPopup = new AiDiyBottomPopup(this, this, new AiDiyCallback() {
            @Override
            public void onSuccess(String text) {
                // Shown for the length of the conversion and dismissed first thing in onAiImage.
                defaultWaitDialog.show();
                textToImageHandler = new AFlashTextToImageHandler() {
                    @Override
                    public void convertComplete(Image image, int errId, String errMsg) {
                        // runOnUiThread brings the result to the main thread, where the dialogs
                        // and page items are touched.
                        runOnUiThread(() -> onAiImage(image, errId));
                    }
                };
                // Each prompt creates a new handler that replaces the field, so onDestroy cancels
                // only the latest one.
                textToImageHandler.convert(text);
            }

            @Override
            public void error(int errorCode) {
                showAiError(errorCode);
            }
        });
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(aiDiyBottomPopup).show();
    }

    private void onAiImage(Image image, int errId) {
        defaultWaitDialog.dismiss();
        if (aiDiyBottomPopup != null) {
            aiDiyBottomPopup.dismiss();
        }
        // Any one of these cases counts as a failure: a non-zero errId, no image, or no bitmap.
        if (errId != 0 || image == null || image.getBitmap() == null) {
            showAiError(errId);
            return;
        }
        try {
            // A fixed file name, so each AI picture overwrites the one before it in the cache.
            File file = new File(getCacheDir(), "ai_decal_background.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Only the delete tag is set here; the picture itself reaches the page through the
            // event below.
            getAc().getViewModel().ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).deleteBgTag.set(true);
            Map<String, String> map = new HashMap<>();
            map.put("decal_background_filepath", file.getAbsolutePath());
            EventBus.getDefault().post(new MessageEventAI("device_ai_decalbackground_onhr04", map));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            // Reached only after the check above passed, so errId is 0 here, and the message shown
            // is the one for code 0.
            showAiError(errId);
        }
    }

    private void showAiError(int errorCode) {
        // resetMetadata clears what an earlier tip left on the shared dialog before this message
        // is set.
        defaultTipDialog.resetMetadata()
                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                .setMessage(ErrorMessageUtil.getErrorMessage(errorCode))
                .show();
    }

    /**
     * The decal view of the current page saves on this event (see WatchfaceHR04DecalView.save).
     */
    private void save() {
        WatchfaceEditHR04ViewModel vm = getAc().getViewModel();
        WatchfaceEditHR04ViewModel.ViewpagerItem item = vm.ViewPageItemViewFontModels.get(vm.vpIndex.get());
        // A null GIF path becomes "", so the event always carries a string.
        String gif = item.decalGif.get() == null ? "" : item.decalGif.get();
        defaultWaitDialog.show();
        DeviceLogger.info("【customize】 HR04 save page " + vm.vpIndex.get());
        // The event carries both dialogs, so whoever handles it can close the wait dialog shown
        // above and show the result.
        EventBus.getDefault().post(new SaveWatchfaceEvent(this, defaultTipDialog, defaultWaitDialog, vm.vpIndex.get(), item.saveId.get(), gif));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ImagePicker first, so its camera, gallery and crop results are
        // handled. The GIF result is then checked separately.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        WatchfaceEditHR04ViewModel vm = getAc().getViewModel();
        // A cancelled pick or one with no Uri is ignored.
        if (requestCode == vm.GIF_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(getApplication(), uri))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        // The page is looked up when the copy finishes, not when the GIF was
                        // chosen.
                        WatchfaceEditHR04ViewModel.ViewpagerItem item = vm.ViewPageItemViewFontModels.get(vm.vpIndex.get());
                        item.decalGif.set(file.getPath());
                        item.deleteBgTag.set(true);
                    }, throwable -> Logger.Companion.error(null, throwable));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that a permission request started by ImagePicker can continue.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Voice key of the AI popup (VoiceLongClickView): "start" on press, "end" on release.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordVoiceState(RecordVoiceStateEvent event) {
        // The voice state is only logged here.
        DeviceLogger.info("【customize】 HR04 voice " + event.state);
    }

    @Override
    protected void onDestroy() {
        if (textToImageHandler != null) {
            // Stops a text-to-image request that is still pending when the screen closes.
            textToImageHandler.cancel();
        }
        // the decal views of the pages unregister on this
        EventBus.getDefault().post("UNREGISTER_WATCH_FACE_EVENTBUS");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One page per ViewpagerItem, each a view_activity_pager_watchface_edit_hr04_container bound to
     * its item and the view model.
     */
    private static class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {
        private final WatchfaceEditHR04ViewModel vm;

        PageAdapter(WatchfaceEditHR04ViewModel vm) {
            this.vm = vm;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(ViewActivityPagerWatchfaceEditHr04ContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // Binds each page to its own ViewpagerItem and to the shared view model.
            // executePendingBindings applies the values at once instead of waiting for the next
            // frame.
            holder.binding.setItem(vm.ViewPageItemViewFontModels.get(position));
            holder.binding.setVm(vm);
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // The page count is the size of the view model's page list.
            return vm.ViewPageItemViewFontModels.size();
        }

        static class PageHolder extends RecyclerView.ViewHolder {
            final ViewActivityPagerWatchfaceEditHr04ContainerBinding binding;

            PageHolder(ViewActivityPagerWatchfaceEditHr04ContainerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Event posted by the popup's voice key; state holds the value received in onRecordVoiceState.
     */
    public static class RecordVoiceStateEvent {
        public final String state;

        public RecordVoiceStateEvent(String state) {
            this.state = state;
        }
    }
}
