/*
 * Shows the wallpaper chooser of the watch face editor: preset backgrounds, a camera option, a
 * gallery option and two color pickers. onCreateView copies the preset items into the view model
 * and then watches the view model's state. A select event switches on selectId to open the camera
 * flow, open the gallery flow or show the color picker. Camera and gallery images are cropped to
 * the watch's shape and compressed into the cache directory on an IO thread, and the file path
 * then goes through onBgClickEvent to the listener's onBgClick. Both callbacks call the listener
 * with no null check, so it has to be set before any event fires.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWallpagerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.MediaUtils;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class WatchfaceEditWallpaperFragment extends MyBaseFragment<BMFC<FragmentWatchfaceEditWallpagerBinding, WatchfaceEditWallpaperFViewModel>> {


    /**
     * Receives both outputs of this fragment: a chosen background file path and a picked color.
     */
    private OnEventClickListener onClickListener;
    /**
     * Preset items built by the constructor. onCreateView appends them to the view model's item
     * list.
     */
    ArrayList<SelectItem> iconList;


    /**
     * Each preset gets its array index as its id and starts with the unselected wallpaper
     * background. For example, three ids become items 0, 1 and 2, all unselected.
     */
    public WatchfaceEditWallpaperFragment(WatchfaceEditActivity watchfaceEditActivity, int[] arr) {
        iconList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            iconList.add(new SelectItem(i, watchfaceEditActivity.getDrawable(arr[i]), watchfaceEditActivity.getDrawable(R.drawable.watchface_wallpaper_unselected)));
        }
    }

    /**
     * Leaves the preset list empty. Android calls the no-arg constructor when it re-creates a
     * fragment, so presets given to the other constructor are not restored that way.
     */
    public WatchfaceEditWallpaperFragment() {
        iconList = new ArrayList<>();
    }

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    protected BMFC<FragmentWatchfaceEditWallpagerBinding, WatchfaceEditWallpaperFViewModel> newFC() {
        // The view model is built from the activity's Application and bound to the layout's vm
        // variable.
        return new BMFC<>(this, R.layout.fragment_watchface_edit_wallpager,
                null, this,
                () -> new WatchfaceEditWallpaperFViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WatchfaceEditWallpaperFViewModel vm = getFc().getViewModel();
        FragmentWatchfaceEditWallpagerBinding wpBinding = getFc().getBinding();
        // super.onCreateView runs first so that getFc() can return the binding and view model used
        // here.
        vm.itemViewModels.addAll(iconList);
        // This observer uses the fragment itself as lifecycle owner, not the view's lifecycle. It
        // passes each posted path to onBgClick.
        vm.uc.onBgClickEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                onClickListener.onBgClick(path);
            }
        });
        // The graduated picker starts as a ramp from black to the app's primary color, before the
        // user has picked a hue.
        wpBinding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, getResources().getColor(R.color.primary_color));
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener = new ColorPickerView.OnColorPickerChangeListener() {
            // One listener serves both pickers. A pick on the main picker rebuilds the graduated
            // picker as a black, chosen color, white ramp so that shades of that hue can be
            // picked. A pick on the graduated picker leaves its own ramp unchanged. In both cases
            // the color goes to onColorClick.
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                //改变背景色
                if (picker != wpBinding.fWatchfaceCpvGraduatedColor)
                    wpBinding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, color, Color.WHITE);
                onClickListener.onColorClick(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {
            }
        };
        wpBinding.fWatchfaceCpvColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        wpBinding.fWatchfaceCpvGraduatedColor.setOnColorPickerChangeListener(onColorPickerChangeListener);

        // Only the select state is handled. The null check skips the null value that this observer
        // writes back itself.
        vm.state.observe(getViewLifecycleOwner(), it -> {
            if (it != null) {
                switch (it) {
                    case select:
                        // Clearing the state means a later select counts as a new change. It also
                        // stops LiveData from replaying the old select to an observer added after
                        // the view is re-created.
                        vm.state.setValue(null);
                        // 0 opens the camera, 1 opens the gallery and 2 shows the color picker.
                        // Any other selectId does nothing.
                        switch (vm.selectId) {
                            case 0:
                                // The camera opens only after this permission request completes.
                                // If the request fails, the error is only logged and no camera
                                // opens.
                                NewPermissionUtils.requestForWatchface2(getActivity())
                                        .subscribe(() -> {
                                            ImagePicker.getInstance().startCamera(getActivity(), true, new PickCallback() {
                                                @Override
                                                public void onPermissionDenied(String[] permissions, String explain) {
                                                    ToastUtils.showShort(explain);
                                                }

                                                @Override
                                                public void cropConfig(ActivityBuilder activityBuilder) {
                                                    // Rectangular screens get a fixed 368:448 rectangle
                                                    // with 368×448 output. Other screens get a fixed 1:1
                                                    // oval with 454×454 output. These are the same sizes
                                                    // WatchfaceEditViewModel uses for its preview.
                                                    if (DeviceDifferenceManager.isRectangularScreen()) {
                                                        activityBuilder.setMultiTouchEnabled(false)
                                                                .setGuidelines(CropImageView.Guidelines.ON_TOUCH).setCropShape(CropImageView.CropShape.RECTANGLE)
                                                                .setRequestedSize(368, 448)
                                                                .setFixAspectRatio(true).setAutoZoomEnabled(false).setAspectRatio(368, 448);
                                                    } else {
                                                        activityBuilder.setMultiTouchEnabled(false)
                                                                .setGuidelines(CropImageView.Guidelines.ON_TOUCH).setCropShape(CropImageView.CropShape.OVAL)
                                                                .setRequestedSize(454, 454)
                                                                .setFixAspectRatio(true).setAutoZoomEnabled(false).setAspectRatio(1, 1);

                                                    }
                                                }

                                                @Override
                                                public void onCropImage(Uri uri) {
                                                    //裁剪图片保存
                                                    Single.fromCallable(() -> {
                                                        // Copying and compressing run on the IO scheduler.
                                                        // The result is observed on the main thread because
                                                        // onBgClickEvent.setValue must be called there.
                                                        return MediaUtils.copyAndCompressToCacheDir(getActivity(), uri);
                                                    })
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(file -> {
                                                                // Setting the path fires the onBgClickEvent observer
                                                                // registered above, and that observer forwards the
                                                                // path to onBgClick.
                                                                vm.uc.onBgClickEvent.setValue(file.getPath());
                                                            }, e -> {
                                                                // On failure the error is only logged and no path
                                                                // reaches the listener.
                                                                Logger.Companion.error(null, e);
                                                            });
                                                }
                                            });
                                        }, e -> {
                                            Logger.Companion.error(null, e);
                                        });
                                // The picker is hidden right away, without waiting for the
                                // permission or crop result.
                                vm.showColorPicker.set(false);
                                break;
                            case 1:
                                // No explicit permission request is made before the gallery opens.
                                // Denials reported by ImagePicker come back through
                                // onPermissionDenied as a toast.
                                ImagePicker.getInstance().startGallery(getActivity(), true, new PickCallback() {

                                    @Override
                                    public void onPermissionDenied(String[] permissions, String explain) {
                                        Logger.Companion.info("onPermissionDenied:" + explain);
                                        ToastUtils.showShort(explain);
                                    }

                                    @Override
                                    public void cropConfig(ActivityBuilder activityBuilder) {
                                        if (DeviceDifferenceManager.isRectangularScreen()) {
                                            // These settings match the camera crop, except that
                                            // the rectangular case sets an almost zero initial
                                            // padding ratio, so the crop window starts out
                                            // covering nearly the whole image.
                                            activityBuilder.setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH).setCropShape(CropImageView.CropShape.RECTANGLE)
                                                    .setRequestedSize(368, 448)
                                                    .setFixAspectRatio(true).setAutoZoomEnabled(false).setInitialCropWindowPaddingRatio(0.00001f).setAspectRatio(368, 448);

                                        } else {
                                            activityBuilder.setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH).setCropShape(CropImageView.CropShape.OVAL)
                                                    .setRequestedSize(454, 454)
                                                    .setFixAspectRatio(true).setAutoZoomEnabled(false).setAspectRatio(1, 1);
                                        }

                                    }

                                    @Override
                                    public void onCropImage(Uri uri) {
                                        //裁剪图片保存
                                        Single.fromCallable(() -> {
                                            return MediaUtils.copyAndCompressToCacheDir(getActivity(), uri);
                                        })
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(file -> {
                                                    vm.uc.onBgClickEvent.setValue(file.getPath());
                                                }, e -> {
                                                    Logger.Companion.error(null, e);
                                                });
                                    }
                                });
                                vm.showColorPicker.set(false);
                                break;
                            case 2:
                                // Only the picker is shown here. Colors chosen from it arrive
                                // through the shared color listener.
                                vm.showColorPicker.set(true);
                                break;
                        }
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Implemented by the host so that it receives the chosen color or the cached background path.
     */
    public interface OnEventClickListener {

        void onColorClick(int color);

        void onBgClick(String path);

    }


}
