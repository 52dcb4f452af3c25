/*
 * Holds the feedback form's state: the text content, up to four image paths, and two LiveData
 * channels that the activity observes. Tapping add image only emits addImage; the activity does
 * the picking and appends paths to images. Submitting trims the text and emits emptyWarn if
 * nothing is left. Otherwise it uploads each image in order on an IO thread, builds a
 * FeedbackRemote.PostRequestBody from the text, the upload results and the connected device's
 * details, posts it, and reports running, success or fail through feedbackState.
 */
package com.prisavan.module_interaction.ui.page.feedback;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.app.LoggerManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.FeedbackRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

public class FeedbackViewModel extends MyBaseViewModel {
    /**
     * The activity enforces this cap when appending results and also passes it as each picker's
     * maximum selection count.
     */
    public final static int MAX_IMAGE_COUNT = 4;

    public final ObservableField<String> content = new ObservableField<>();
    /**
     * Holds local file paths. Removal goes through remove(Object), so it matches by value and
     * removes only the first equal entry.
     */
    public final ObservableArrayList<String> images = new ObservableArrayList<>();
    public final ObservableBoolean isFeedbackPage = new ObservableBoolean(true);

    public final ObservableBoolean feedBackSuccess = new ObservableBoolean(false);

    public FeedbackViewModel(Application application) {
        super(application);
    }

    /**
     * Carries one-shot UI events; the activity sets it back to null after handling addImage and
     * emptyWarn.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public final MutableLiveData<ProcessUiState<?>> feedbackState = new MutableLiveData<>();

    public final View.OnClickListener onAddImageClickListener = view -> state.setValue(ViewModelState.addImage);

    public final BindingCommand<String> onRemoveImageClickCommand = new BindingCommand<>(item -> images.remove(item));

    public final BindingCommand onSubmitClickCommand = new BindingCommand(() -> {
        // The log upload starts on every submit tap, even when the empty-text check then rejects
        // the submission.
        LoggerManager.getInstance().startUpload(Scaffold.getContext());
        // A null content becomes "" first, so trimming cannot throw. For example, "  hi " becomes
        // "hi".
        String text = StringUtils.null2Length0(content.get()).trim();
        // Takes a copy, so changes to images during an upload in progress do not affect this
        // submission.
        List<String> input = new ArrayList<>(images);

        if (StringUtils.isTrimEmpty(text)) {
            state.setValue(ViewModelState.emptyWarn);
            return;
        }

        try {
            feedbackState.setValue(ProcessUiState.running());

            // Uploads run one after another in list order, and toList gathers their results. If
            // any upload throws, the chain skips to the subscribe callback with that error. With
            // no images, toList emits an empty list and no files are set on the request.
            Observable.fromIterable(input)
                    .map(item -> {
                        File file = new File(item);
                        return UploadFileUtils.uploadSync(file);
                    })
                    .toList()
                    .map(files -> {
                        FeedbackRemote.PostRequestBody parameters = new FeedbackRemote.PostRequestBody();
                        parameters.setContent(text);
                        if (null != files && files.size() > 0) {
                            parameters.setFiles(files);
                        }

                        //获取绑定的设备信息
                        BindDevice bindDevice = DeviceBindManager.getBindDevice();
                        //连接上的设备,与手机建立连接的设备
                        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                        // Every device field becomes "" when no device is connected. The MAC also
                        // needs a bound device and is read from the bind record, not the connect
                        // record.
                        parameters.setDeviceId(connectDevice != null ? connectDevice.deviceId : ""); // 设备ID
                        parameters.setDeviceName(connectDevice != null ? connectDevice.deviceName : "");// 设备名称
                        parameters.setDeviceType(connectDevice != null ? connectDevice.deviceType : ""); // 设备型号
                        parameters.setDeviceVersion(connectDevice != null ? FirmwareVersionUtils.extractV(connectDevice.firmwareVersion) : ""); // 设备版本号
                        // The extracted build number is concatenated with "" to turn it into a
                        // String.
                        parameters.setDeviceBuild(connectDevice != null ? FirmwareVersionUtils.extractB(connectDevice.firmwareVersion)+"" : ""); // 编译号
                        parameters.setDeviceMac(connectDevice != null && bindDevice != null ? bindDevice.deviceMac : "");// mac信息
                        return parameters;

                    })
                    .flatMap(params -> {
                        // singleOrError reduces the Retrofit observable to its single response; an
                        // empty stream becomes an error.
                        return RetrofitClient.retrofit().create(FeedbackRemote.class).post(params).singleOrError();

                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((o, throwableResponse) -> {
                        // Success needs both no error and an ok response. A response that is not
                        // ok arrives with a null throwable, so fail receives null.
                        if (throwableResponse == null && o.isOk()) {
                            feedbackState.setValue(ProcessUiState.success());
                        }else {
                            feedbackState.setValue(ProcessUiState.fail(throwableResponse));
                        }
                    });
        } catch (Exception e) {
            // This catch only sees exceptions thrown while the chain is being assembled. Errors
            // from the uploads or the request happen asynchronously and arrive through the
            // subscribe callback.
            feedbackState.setValue(ProcessUiState.fail(e));
        }
    });

    public final BindingCommand onDoneClickCommand = new BindingCommand(() -> {
        // When feedBackSuccess is true the page is closed; otherwise the view switches back to the
        // form view.
        if (feedBackSuccess.get()) {
            state.setValue(ViewModelState.finish);
        } else {
            isFeedbackPage.set(true);
        }
    });

    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public enum ViewModelState {
        finish,
        addImage,
        emptyWarn,
    }
}
