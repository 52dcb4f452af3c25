/*
 * Backs a device language settings page: loadData publishes the rows for the languages the device
 * supports and then fetches the language the device currently uses, and switchLanguage asks the
 * device to change it. Each device call is wrapped by CodeWrapper.speedLimit, subscribed on the io
 * scheduler and delivered on the main thread, where results go into LiveData fields the page
 * observes. loadProcessState and switchProcessState carry running, success or fail for the two
 * operations separately, while currentLanguage is written by both, so it holds whichever
 * successful read or switch finished last. The two static lookups give each row a native name and
 * a localized name.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;

public class DeviceUnitViewModel extends MyBaseViewModel {

    /**
     * Progress of loadData and switchLanguage respectively; each goes to running first, then to
     * success or fail, and the running state also carries the mayFast flag read when the call
     * started.
     */
    public final MutableLiveData<ProcessUiState<?>> loadProcessState = new MutableLiveData<ProcessUiState<?>>();
    public final MutableLiveData<ProcessUiState<?>> switchProcessState = new MutableLiveData<ProcessUiState<?>>();

    /**
     * Set only after a successful read or a successful switch, so a failed call leaves the
     * previous value in place.
     */
    public final MutableLiveData<DeviceLanguage> currentLanguage = new MutableLiveData<DeviceLanguage>();

    /**
     * Rows built by getCurrentSupportLanguage; this is set before the device is queried, so the
     * list is available while the current language is still unknown.
     */
    public final MutableLiveData<ArrayList<DeviceLanguageBean>> dataList = new MutableLiveData<ArrayList<DeviceLanguageBean>>();

    public DeviceUnitViewModel(Application application) {
        super(application);
    }

    /**
     * Must be called on the main thread, because it calls setValue directly before any scheduler
     * hop.
     */
    public void loadData() {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        loadProcessState.setValue(ProcessUiState.running().withMayFast(mayFast));
        dataList.setValue(getCurrentSupportLanguage());
        CodeWrapper.speedLimit(mayFast, DeviceManager.getDeviceLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(language -> {
                    // Success is posted before the language value, so an observer reacting to
                    // loadProcessState still sees the old currentLanguage at that moment.
                    loadProcessState.setValue(ProcessUiState.success());
                    currentLanguage.setValue(language);
                }, error -> {
                    loadProcessState.setValue(ProcessUiState.fail(error));
                });
    }

    /**
     * Builds one bean per supported language in the order DeviceDifferenceManager returns them,
     * except that the default language is moved to the second slot. Example: supported [A, B, C]
     * with C default adds A and B, then puts C at index 1, giving [A, C, B]; with B default the
     * order stays [A, B, C]. If more than one language counts as default, each later one lands at
     * index 1, ahead of the earlier one.
     */
    private ArrayList<DeviceLanguageBean> getCurrentSupportLanguage() {
        ArrayList<DeviceLanguageBean> list = new ArrayList<DeviceLanguageBean>();
        ArrayList<DeviceLanguage> supportLanguages = DeviceDifferenceManager.supportLanguageList();
        for (int i = 0, s = supportLanguages.size(); i < s; i++) {
            DeviceLanguage language = supportLanguages.get(i);
            DeviceLanguageBean exlibrisBean = new DeviceLanguageBean();
            // Name1 is the language written in itself and name2 its name in the app's current
            // locale; the adapter shows both on one row.
            exlibrisBean.setName1(fetchLanguageName1(language));
            exlibrisBean.setName2(fetchLanguageName2(language));
            exlibrisBean.setCurrentLanguage(language);
            if (DeviceDifferenceManager.isDefaultLanguage(language)) {
                // Index 1 needs at least one row already in the list. If the default language
                // comes first, it goes to index 0 instead.
                list.add(Math.min(1, list.size()), exlibrisBean);
            } else {
                list.add(exlibrisBean);
            }
        }
        return list;
    }

    /**
     * The work runs inside sharedThrottledActionProxy from the base view model; the block returns
     * Unit.INSTANCE because the proxy takes a Kotlin function that returns Unit.
     */
    public void switchLanguage(DeviceLanguage language) {
        sharedThrottledActionProxy.run(() -> {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            switchProcessState.setValue(ProcessUiState.running().withMayFast(mayFast));
            // currentLanguage is not touched until the device confirms the switch, so it keeps the
            // old value while the call runs and after a failure.
            CodeWrapper.speedLimit(mayFast, DeviceManager.switchDeviceLanguage(language))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Here the language is set before success, the reverse of loadData, so the
                        // page already has the new language when it reacts to success.
                        currentLanguage.setValue(language);
                        switchProcessState.setValue(ProcessUiState.success());
                    }, error -> {
                        switchProcessState.setValue(ProcessUiState.fail(error));
                    });
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the language's own name as a fixed string, so it reads the same whatever the app
     * locale; only FOLLOW comes from a string resource. A constant not listed returns null, which
     * the adapter then sets as the row text.
     */
    public static String fetchLanguageName1(DeviceLanguage language) {
        switch (language) {
            case FOLLOW: return ResourceUtils.getString(R.string.device_ui_module_device_language_follow);
            case CHINESE: return "简体中文";
            case ENGLISH: return "English";
            case SPANISH: return "Español";
            case ITALIAN: return "Italiano";
            case HINDI: return "हिन्दी";
            case POLISH: return "Polski";
            case CZECH: return "Čeština";
            case TRADITIONAL_CHINESE: return "繁體中文";
            case BENGALI: return "বাংলা";
            case GERMAN: return "Deutsch";
            case FRENCH: return "Français";
            case ARABIC: return "اللغة العربية";
            case INDONESIAN: return "Bahasa Indonesia";
            case THAI: return "ไทย";
            case PORTUGUESE: return "Português";
            case RUSSIAN: return "Русский";
            case VIETNAMESE: return "Tiếng Việt";
            case TURKISH: return "Türkçe";
            case HEBREW: return "עִבְרִית";
            case PERSIAN: return "فارسی";
            case KHMER: return "ខ្មែរ";
            case KOREN: return "한국어";
            case JAPANESE: return "日本語";
            case NETHERLANDS: return "Nederlands";
            case MALAYSIA: return "Melayu";
            case UKRAINE: return "Український";
            default: return null;
        }
    }

    /**
     * Returns the name from string resources, so it follows the app's locale, and like
     * fetchLanguageName1 gives null for constants not listed. For FOLLOW both lookups return the
     * same text, which the adapter relies on to recognise that row.
     */
    public static String fetchLanguageName2(DeviceLanguage language) {
        switch (language) {
            case FOLLOW: return ResourceUtils.getString(R.string.device_ui_module_device_language_follow);
            case CHINESE: return ResourceUtils.getString(R.string.device_ui_module_device_language_chinese_simplified);
            case ENGLISH: return ResourceUtils.getString(R.string.device_ui_module_device_language_english);
            case SPANISH: return ResourceUtils.getString(R.string.device_ui_module_device_language_spanish);
            case ITALIAN: return ResourceUtils.getString(R.string.device_ui_module_device_language_italian);
            case HINDI: return ResourceUtils.getString(R.string.device_ui_module_device_language_hindi);
            case POLISH: return ResourceUtils.getString(R.string.device_ui_module_device_language_polish);
            case CZECH: return ResourceUtils.getString(R.string.device_ui_module_device_language_czech);
            case TRADITIONAL_CHINESE: return ResourceUtils.getString(R.string.device_ui_module_device_language_chinese_traditional);
            case BENGALI: return ResourceUtils.getString(R.string.device_ui_module_device_language_bengali);
            case GERMAN: return ResourceUtils.getString(R.string.device_ui_module_device_language_grman);
            case FRENCH: return ResourceUtils.getString(R.string.device_ui_module_device_language_french);
            case ARABIC: return ResourceUtils.getString(R.string.device_ui_module_device_language_arabic);
            case INDONESIAN: return ResourceUtils.getString(R.string.device_ui_module_device_language_indonesian);
            case THAI: return ResourceUtils.getString(R.string.device_ui_module_device_language_thai);
            case PORTUGUESE: return ResourceUtils.getString(R.string.device_ui_module_device_language_portuguese);
            case RUSSIAN: return ResourceUtils.getString(R.string.device_ui_module_device_language_russian);
            case VIETNAMESE: return ResourceUtils.getString(R.string.device_ui_module_device_language_vietnamese);
            case TURKISH: return ResourceUtils.getString(R.string.device_ui_module_device_language_turkish);
            case HEBREW: return ResourceUtils.getString(R.string.device_ui_module_device_language_hebrew);
            case PERSIAN: return ResourceUtils.getString(R.string.device_ui_module_device_language_persian);
            case KHMER: return ResourceUtils.getString(R.string.device_ui_module_device_language_khmer);
            case KOREN: return ResourceUtils.getString(R.string.device_ui_module_device_language_koren);
            case JAPANESE: return ResourceUtils.getString(R.string.device_ui_module_device_language_japanese);
            case NETHERLANDS: return ResourceUtils.getString(R.string.device_ui_module_device_language_netherlands);
            case MALAYSIA: return ResourceUtils.getString(R.string.device_ui_module_device_language_malaysia);
            case UKRAINE: return ResourceUtils.getString(R.string.device_ui_module_device_language_ukraine);
            default: return null;
        }
    }

}
