/*
 * Holds the upgrade record the server returns, with the Android details nested in AndroidVoDTO.
 * Both classes are Serializable, so the record can be passed in an Intent or Bundle.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;

/**
 * The app's own upgrade info as the server's app-version endpoint gives it.
 */
public class AppUpgradeInfo implements Serializable {
    public String name;
    public String customerCode;
    public String h5;
    public AndroidVoDTO androidVo;

    public static class AndroidVoDTO implements Serializable {
        public String id;
        public String appId;
        public String version;
        public String forceUpdateVersion;
        public String updateContentKey;
        public String updateContent;
        public String googlePlayUrl;
        public String qqUrl;
        public String huaweiUrl;
        public String xiaomiUrl;
        public String vivoUrl;
        public String oppoUrl;
    }

    @Override
    public String toString() {
        // Only the Android version is printed, null when androidVo is missing, which keeps the log
        // line short.
        return "AppUpgradeInfo{name='" + name + "', customerCode='" + customerCode + "', androidVo="
                + (androidVo == null ? null : androidVo.version) + '}';
    }
}
