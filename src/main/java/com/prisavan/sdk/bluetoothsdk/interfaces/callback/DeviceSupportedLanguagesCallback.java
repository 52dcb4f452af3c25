/*
 * Request result giving the current and default language codes plus the supported list, all as
 * Integer.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.List;

public interface DeviceSupportedLanguagesCallback extends BaseInterfaceCallback {
    void onSuccess(Integer currentLanguage, Integer defaultLanguage, List<Integer> supportedLanguages);
}
