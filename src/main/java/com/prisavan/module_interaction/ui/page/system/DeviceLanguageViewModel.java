/*
 * Holds the state of the language page: the supported-language list, the language the device
 * reports, and progress states for loading and switching. loadData publishes the list
 * synchronously, then reads the device language on an io thread and delivers the result on the
 * main thread. switchLanguage runs through the shared throttling proxy, sends the chosen language
 * to the device, and on success updates currentLanguage and rebuilds the device description given
 * to AiCenter. That description carries a locale taken from the device language, or from the phone
 * locale when the device follows the system or cannot be read. Two static lookups supply each
 * language's native-script label and its app-resource label.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

public class DeviceLanguageViewModel extends MyBaseViewModel {

    /**
     * Progress of the initial read of the device language; the page clears it to null once
     * handled.
     */
    public final MutableLiveData<ProcessUiState<?>> loadProcessState = new MutableLiveData<>();
    /**
     * Progress of a language switch; the page clears it to null once handled.
     */
    public final MutableLiveData<ProcessUiState<?>> switchProcessState = new MutableLiveData<>();
    /**
     * Language the device reported on load, or the one just switched to successfully.
     */
    public final MutableLiveData<DeviceLanguage> currentLanguage = new MutableLiveData<>();
    /**
     * Entries in configuration order, except that the default language is placed at index 1 (or 0
     * when it comes first).
     */
    public final MutableLiveData<ArrayList<DeviceLanguageBean>> dataList = new MutableLiveData<>();

    public DeviceLanguageViewModel(Application application) {
        super(application);
    }

    public void loadData() {
        // The same flag goes into the UI state, which decides whether the wait dialog appears, and
        // into CodeWrapper.speedLimit for the request itself.
        boolean mayFast = ProcessSpeedUtil.mayFast();
        loadProcessState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // Set before the request so the currentLanguage observer always finds a list to mark.
        dataList.setValue(getCurrentSupportLanguage());
        CodeWrapper.speedLimit(mayFast, DeviceManager.getDeviceLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(language -> {
                    loadProcessState.setValue(ProcessUiState.success());
                    currentLanguage.setValue(language);
                }, throwable -> {
                    // On failure currentLanguage is left unset, so no entry in the list is marked
                    // selected.
                    loadProcessState.setValue(ProcessUiState.fail(throwable));
                });
    }

    /**
     * Builds one bean per supported language, with a native name, a resource name and the enum
     * value the selection check compares against.
     */
    private ArrayList<DeviceLanguageBean> getCurrentSupportLanguage() {
        ArrayList<DeviceLanguageBean> dataList = new ArrayList<>();
        ArrayList<DeviceLanguage> languageList = DeviceConfigManager.getProductConfigs().supportLanguageList();
        int size = languageList.size();
        for (int i = 0; i < size; i++) {
            DeviceLanguage item = languageList.get(i);
            DeviceLanguageBean deviceLanguageBean = new DeviceLanguageBean();
            deviceLanguageBean.setName1(fetchLanguageName1(item));
            deviceLanguageBean.setName2(fetchLanguageName2(item));
            deviceLanguageBean.setCurrentLanguage(item);
            // Inserting at min(1, size) puts a default language second. For config [EN, FR, ZH]
            // with ZH default: [EN], [EN, FR], then ZH at index 1 gives [EN, ZH, FR]. If ZH comes
            // first it lands at index 0 of the empty list, and later items are appended after it.
            if (DeviceConfigManager.isDefaultLanguage(item)) {
                /*如果是默认语言，存第二个*/
                dataList.add(Math.min(1, dataList.size()), deviceLanguageBean);
            } else {
                // Non-default languages keep their configuration order.
                dataList.add(deviceLanguageBean);
            }
        }
        return dataList;
    }

    public void switchLanguage(DeviceLanguage language) {
        // The lambda returns Unit.INSTANCE because the proxy takes a Kotlin function type.
        sharedThrottledActionProxy.run(() -> {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            switchProcessState.setValue(ProcessUiState.running().withMayFast(mayFast));
            // Same mayFast pairing as in loadData: the flag both hides the quick-case dialog and
            // goes to speedLimit.
            CodeWrapper.speedLimit(mayFast, DeviceManager.switchDeviceLanguage(language))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                                // currentLanguage is updated before the success state, so the list
                                // selection moves before the success tip appears.
                                currentLanguage.setValue(language);
                                switchProcessState.setValue(ProcessUiState.success());
                                // Runs only after a successful switch; it reads the language back
                                // from the device instead of reusing the argument.
                                setWatchfaceConfig();
                            }, throwable -> {
                                switchProcessState.setValue(ProcessUiState.fail(throwable));
                            }
                    );
            return Unit.INSTANCE;
        });
    }


    /**
     * 重新设置 watchface 配置，
     */
    private void setWatchfaceConfig() {
        // The whole synchronous setup is wrapped so any exception while gathering device data is
        // logged rather than thrown; errors from the asynchronous read go to its own error
        // handler.
        try {
            AiDeviceInfo aiDeviceInfo = new AiDeviceInfo();
            // With no connected device nothing is built or sent, and AiCenter keeps whatever it
            // had before.
            if (BluetoothSDK.getConnectedDevice() != null) {
                aiDeviceInfo.setMac(BluetoothSDK.getConnectedDevice().getMac());
                aiDeviceInfo.setType(BluetoothSDK.getConnectedDevice().getName());
                aiDeviceInfo.setId(DeviceConnectManager.getConnectDevice().deviceId);
                aiDeviceInfo.setWidth(DeviceConfigManager.getProductConfigs().getWidth());
                aiDeviceInfo.setHeight(DeviceConfigManager.getProductConfigs().getHeight());
                aiDeviceInfo.setCornerRadius(DeviceConfigManager.getProductConfigs().getRadius());
                aiDeviceInfo.setThumbnailWidth(DeviceConfigManager.getProductConfigs().getThumbnailWidth());
                aiDeviceInfo.setThumbnailHeight(DeviceConfigManager.getProductConfigs().getThumbnailHeight());
                aiDeviceInfo.setThumbnailCornerRadius(DeviceConfigManager.getProductConfigs().getThumbnailRadius());

                /*矩形屏、且有QJS，需要设置框子*/
                if (DeviceDifferenceManager.isRectangularScreen() && DeviceDifferenceManager.hasQJSFeature()) {
                    // Set only for a rectangular screen that also has the QJS feature; otherwise
                    // the flag is left as AiDeviceInfo initialises it.
                    aiDeviceInfo.setNeedPreviewBorder(true);
                }

                /*主要获取 获取设备的语言 */
                CodeWrapper.speedLimit(true, DeviceManager.getDeviceLanguage())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deviceLanguage -> {
                                    // FOLLOW uses the phone locale: a TW, HK or MO country gives
                                    // "zh-Hant", otherwise the first two letters of the phone
                                    // language, e.g. a French phone gives "fr".
                                    if (DeviceLanguage.FOLLOW == deviceLanguage) {
                                        /*跟随系统*/
                                        if (Locale.getDefault().getCountry().equals("TW") || Locale.getDefault().getCountry().equals("HK") || Locale.getDefault().getCountry().equals("MO")) {
                                            DeviceLogger.info("【MainActivity - setWatchfaceConfig】跟随系统，用手机的，用繁体：");
                                            aiDeviceInfo.setCurrentLocale("zh-Hant");
                                        } else {
                                            DeviceLogger.info("【MainActivity - setWatchfaceConfig】跟随系统，用手机的 : " + Locale.getDefault().getLanguage());
                                            aiDeviceInfo.setCurrentLocale(Locale.getDefault().getLanguage().substring(0, 2));
                                        }
                                        AiCenter.getInstance().setDeviceInfo(aiDeviceInfo);
                                    } else {
                                        DeviceLogger.info("【DeviceLanguageViewModel - setWatchfaceConfig】 : " + Locale.getDefault().getLanguage().substring(0, 2));
                                        // An empty or one-character code returns without calling
                                        // setDeviceInfo, so AiCenter keeps its previous info.
                                        if (TextUtils.isEmpty(deviceLanguage.code) || deviceLanguage.code.length() < 2)
                                            return;
                                        // Codes starting with "zh" map to "zh" only for "zh-Hans"
                                        // (case-insensitive) and to "zh-HK" for every other
                                        // variant; any other code keeps its first two characters,
                                        // e.g. "es-ES" gives "es".
                                        if (deviceLanguage.code.startsWith("zh")) {
                                            if (deviceLanguage.code.equalsIgnoreCase("zh-Hans"))
                                                aiDeviceInfo.setCurrentLocale("zh");
                                            else
                                                aiDeviceInfo.setCurrentLocale("zh-HK");
                                        } else
                                            aiDeviceInfo.setCurrentLocale(deviceLanguage.code.substring(0, 2));
                                        AiCenter.getInstance().setDeviceInfo(aiDeviceInfo);
                                    }
                                }, throwable -> {
                                    // If the device language cannot be read, the phone's
                                    // two-letter language is used instead and the info is still
                                    // sent.
                                    DeviceLogger.info("【DeviceLanguageViewModel - setWatchfaceConfig】   获取不到手表的，用手机系统的 : " + Locale.getDefault().getLanguage().substring(0, 2));
                                    aiDeviceInfo.setCurrentLocale(Locale.getDefault().getLanguage().substring(0, 2));
                                    AiCenter.getInstance().setDeviceInfo(aiDeviceInfo);

                                }
                        );

            }
        } catch (Exception e) {
            DeviceLogger.error("【DeviceLanguageViewModel - setWatchfaceConfig】   ILog ", e);
        }
    }


    /**
     * @param language 语言
     * @return 第一个语言名称
     */
    public static String fetchLanguageName1(DeviceLanguage language) {
        // Returns each language's name in its own script, or the follow-system resource string for
        // FOLLOW; any value not listed returns null, which the bean then stores as its name.
        switch (language) {
            case FOLLOW:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_follow);
            case CHINESE:
                return "简体中文";
            case ENGLISH:
                return "English";
            case SPANISH:
                return "Español";
            case ITALIAN:
                return "Italiano";
            case HINDI:
                return "हिन्दी";
            case POLISH:
                return "Polski";
            case CZECH:
                return "Čeština";
            case TRADITIONAL_CHINESE:
                return "繁體中文";
            case BENGALI:
                return "বাংলা";
            case GERMAN:
                return "Deutsch";
            case FRENCH:
                return "Français";
            case ARABIC:
                return "اللغة العربية";
            case INDONESIAN:
                return "Bahasa Indonesia";
            case THAI:
                return "ไทย";
            case PORTUGUESE:
                return "Português";
            case RUSSIAN:
                return "Русский";
            case VIETNAMESE:
                return "Tiếng Việt";
            case TURKISH:
                return "Türkçe";
            case HEBREW:
                return "עִבְרִית";
            case PERSIAN:
                return "فارسی";
            case KHMER:
                return "ខ្មែរ";
            case KOREN:
                return "한국어";
            case JAPANESE:
                return "日本語";
            case NETHERLANDS:
                return "Nederlands";
            case MALAYSIA:
                return "Melayu";
            case UKRAINE:
                return "Український";
            case SLOVAK:
                return "Slovenčina";
            case HUNGARIAN:
                return "Magyar";
            case ROMANIAN:
                return "Română";
            case SLOVENIAN:
                return "Slovenščina";
            case CROATIAN:
                return "Hrvatski";
            case BULGARIAN:
                return "български";
            case DANISH:
                return "Dansk";
            case GREEK:
                return "Ελληνικά";
            default:
                return null;
        }
    }

    /**
     * @param language 语言
     * @return 第二个语言名称
     */
    public static String fetchLanguageName2(DeviceLanguage language) {
        // Returns the language name from app string resources, so it appears in the app's current
        // locale; any value not listed returns null.
        switch (language) {
            case FOLLOW:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_follow);
            case CHINESE:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_chinese_simplified);
            case ENGLISH:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_english);
            case SPANISH:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_spanish);
            case ITALIAN:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_italian);
            case HINDI:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_hindi);
            case POLISH:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_polish);
            case CZECH:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_czech);
            case TRADITIONAL_CHINESE:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_chinese_traditional);
            case BENGALI:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_bengali);
            case GERMAN:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_grman);
            case FRENCH:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_french);
            case ARABIC:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_arabic);
            case INDONESIAN:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_indonesian);
            case THAI:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_thai);
            case PORTUGUESE:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_portuguese);
            case RUSSIAN:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_russian);
            case VIETNAMESE:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_vietnamese);
            case TURKISH:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_turkish);
            case HEBREW:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_hebrew);
            case PERSIAN:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_persian);
            case KHMER:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_khmer);
            case KOREN:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_koren);
            case JAPANESE:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_japanese);
            case NETHERLANDS:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_netherlands);
            case MALAYSIA:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_malaysia);
            case UKRAINE:
                return ResourceUtils.getString(R.string.device_ui_module_device_language_ukraine);
            case SLOVAK:
                return ResourceUtils.getString(R.string.hw_slovak);
            case HUNGARIAN:
                return ResourceUtils.getString(R.string.hw_hungarian);
            case ROMANIAN:
                return ResourceUtils.getString(R.string.hw_romanian);
            case SLOVENIAN:
                return ResourceUtils.getString(R.string.hw_slovenian);
            case CROATIAN:
                return ResourceUtils.getString(R.string.hw_croatian);
            case BULGARIAN:
                return ResourceUtils.getString(R.string.hw_bulgarian);
            case DANISH:
                return ResourceUtils.getString(R.string.hw_danish);
            case GREEK:
                return ResourceUtils.getString(R.string.hw_greek);
            default:
                return null;
        }
    }

}
