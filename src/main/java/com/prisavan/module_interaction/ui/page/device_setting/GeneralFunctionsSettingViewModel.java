/*
 * Builds the state of the general functions screen: refresh first sets feature flags from
 * DeviceDifferenceManager and the product configs, then, when a device is bound, overrides some
 * flags with that device's own support and fills each row's text from cached device data. Rows
 * whose cache entry is missing, or whose read throws, get null text; the telephone, card and
 * passcode rows are filled asynchronously on the main thread.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONArray;

public class GeneralFunctionsSettingViewModel extends MyBaseViewModel {

    /**
     * Row text bound to the layout; null means no value is shown for that row.
     */
    public final ObservableField<String> telephoneValue = new ObservableField<>();
    public final ObservableField<String> passwordValue = new ObservableField<>();
    public final ObservableField<String> contactValue = new ObservableField<>();
    public final ObservableField<String> sosTelephoneValue = new ObservableField<>();
    public final ObservableField<String> weatherValue = new ObservableField<>();
    public final ObservableField<String> cardValue = new ObservableField<>();
    public final ObservableField<String> cameraName = new ObservableField<>();

    /**
     * Feature flags bound to the layout; refresh sets each one on every call.
     */
    public final ObservableBoolean hasTelephoneFeature = new ObservableBoolean();
    public final ObservableBoolean hasContactFeature = new ObservableBoolean();
    public final ObservableBoolean hasSOSFeature = new ObservableBoolean();
    public final ObservableBoolean hasPasscodeLockFeature = new ObservableBoolean();
    public final ObservableBoolean hasSmsReplyFeature = new ObservableBoolean();
    public final ObservableBoolean hasCardFeature = new ObservableBoolean();
    public final ObservableBoolean hasMusicFeature = new ObservableBoolean();
    public final ObservableBoolean hasPictureFeature = new ObservableBoolean();
    public final ObservableBoolean hasOfflineMap = new ObservableBoolean();
    public final ObservableBoolean hasBullets = new ObservableBoolean();

    public GeneralFunctionsSettingViewModel(final Application application) {
        super(application);
    }

    public void refresh() {

        cameraName.set(DeviceDifferenceManager.Camera.getCameraName());
        hasTelephoneFeature.set(DeviceDifferenceManager.hasTelephoneFeature());
        hasContactFeature.set(DeviceDifferenceManager.hasContactFeature());
        hasSmsReplyFeature.set(DeviceDifferenceManager.hasSmsReplyFeature());
        hasCardFeature.set(DeviceDifferenceManager.hasCardFeature());
        hasSOSFeature.set(DeviceDifferenceManager.hasSOSFeature());
        hasPasscodeLockFeature.set(DeviceDifferenceManager.hasPasscodeLockFeature());
        // Music and picture start from the product config and may be replaced below by the bound
        // device's own flags.
        hasMusicFeature.set(DeviceConfigManager.getProductConfigs().getHasMusicTransmission());
        hasPictureFeature.set(DeviceConfigManager.getProductConfigs().getHasAlbumTransmission());
        hasOfflineMap.set(DeviceConfigManager.getProductConfigs().getHasOfflineMap());
        hasBullets.set(DeviceConfigManager.getProductConfigs().getHasBullets());
        BindDevice device = DeviceBindManager.getBindDevice();
        // With no bound device the whole block is skipped: the row text fields keep whatever an
        // earlier refresh set, and music and picture keep their product config values.
        if (device != null){
            hasMusicFeature.set(device.isMusicSupported());
            hasPictureFeature.set(device.isAlbumSupported());
            // Checked after the device flag so that, for this product code, the music row is
            // enabled even when the device reports no music support.
            if ("KW258A_MW".equals(DeviceConfigManager.getProductConfigs().getProductCode())){
                hasMusicFeature.set(true);
            }

            // 电话
            try {
                // Telephone state is read only when the device supports Bluetooth bonding and a
                // cached connection state exists; true shows on, false shows off.
                if (DeviceDifferenceManager.hasBluetoothBondFeature() && DeviceCacheUtils.hasCache(DeviceManager.CK_BT_CONNECT_STATE)) {
                    DeviceSDKProxy.getBTConnectState().observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                        if (value) {
                            telephoneValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
                        } else {
                            telephoneValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                        }
                    }, error -> telephoneValue.set(null));
                } else {
                    telephoneValue.set(null);
                }
            } catch (Exception e) {
                telephoneValue.set(null);
            }

            // 联系人
            try {
                if (DeviceCacheUtils.hasCache(DeviceManager.CK_CONTACTS_APPS)) {
                    // One is subtracted from the array length and the result clamped at 0, so a
                    // length of 4 shows 3 and a length of 0 shows 0, followed by the unit string.
                    int count = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_CONTACTS_APPS, JSONArray::length) - 1;
                    contactValue.set(Math.max(count, 0) + getApplication().getString(R.string.app_main_device_menu_value_unit_ge));
                } else {
                    contactValue.set(null);
                }
            } catch (Exception e) {
                contactValue.set(null);
            }

            // 手表SOS
            try {
                if (DeviceCacheUtils.hasCache(DeviceManager.CK_SOS_TELEPHONE)) {
                    DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_SOS_TELEPHONE, jsonObject -> {
                        // org.json's getString throws when a key is absent; if that exception
                        // reaches the surrounding try, the SOS text is cleared to null.
                        String name = jsonObject.getString("name");
                        String phone = jsonObject.getString("phone");

                        // Only when both name and phone are empty does the row say not added;
                        // either one alone counts as added.
                        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
                            sosTelephoneValue.set(ResourceUtils.getString(R.string.device_ui_module_sos_telephone_not_added));
                        } else {
                            sosTelephoneValue.set(ResourceUtils.getString(R.string.device_ui_module_sos_telephone_added));
                        }

                        // The callback has to return a value; null is returned because the result
                        // is not used here.
                        return null;
                    });
                } else {
                    sosTelephoneValue.set(null);
                }
            } catch (Exception e) {
                sosTelephoneValue.set(null);
            }

            // 天气
            weatherValue.set(DeviceWeatherManager.getLatestWeather());

            // 卡包
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_ELECTRONIC_CARD)) {
                // Shows the card count followed by the sheet unit string, so a list of 2 gives 2
                // and the unit; a null list or an error clears the text.
                DeviceManager.getCachedElectronicCard().observeOn(AndroidSchedulers.mainThread()).subscribe(valueBean -> {
                    if (valueBean != null) {
                        cardValue.set(valueBean.size() + ResourceUtils.getString(R.string.interaction_main_device_card_sheet));
                    } else {
                        cardValue.set(null);
                    }
                }, e -> cardValue.set(null));
            } else {
                cardValue.set(null);
            }

            // 密码锁
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_PASSCODE)) {
                // An empty passcode shows off and any non-empty one shows on; when no passcode
                // entry is cached, the else branch leaves the row null.
                DeviceManager.getCachedPasscode().observeOn(AndroidSchedulers.mainThread()).subscribe(value -> passwordValue.set(
                        value.isEmpty()
                                ? getApplication().getString(R.string.app_main_device_menu_value_off)
                                : getApplication().getString(R.string.app_main_device_menu_value_on)
                ), e -> passwordValue.set(null));
            } else {
                passwordValue.set(null);
            }
        }
    }
}
