/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): a registered watch. */
package com.qw.lib.data;

import com.qw.lib.enums.LicenseModel;
import com.qw.lib.enums.PaymentModel;

public class WatchInfo {
    private PaymentModel payModel;
    private String wid;
    private String name, avatarUrl, resolution, thuResolution, language, supportedLanguages, thirdUuid;
    private LicenseModel licenseModel;
    private SubscriptionInfo subscriptionInfo;

    public WatchInfo(PaymentModel payModel, String wid) {
        this.payModel = payModel;
        this.wid = wid;
    }

    public PaymentModel getPayModel() { return payModel; }
    public void setPayModel(PaymentModel value) { payModel = value; }
    public String getWid() { return wid; }
    public void setWid(String value) { wid = value; }
    public String getName() { return name; }
    public void setName(String value) { name = value; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String value) { avatarUrl = value; }
    public String getResolution() { return resolution; }
    public void setResolution(String value) { resolution = value; }
    public String getThuResolution() { return thuResolution; }
    public void setThuResolution(String value) { thuResolution = value; }
    public String getLanguage() { return language; }
    public void setLanguage(String value) { language = value; }
    public String getSupportedLanguages() { return supportedLanguages; }
    public void setSupportedLanguages(String value) { supportedLanguages = value; }
    public String getThirdUuid() { return thirdUuid; }
    public void setThirdUuid(String value) { thirdUuid = value; }
    public LicenseModel getLicenseModel() { return licenseModel; }
    public void setLicenseModel(LicenseModel value) { licenseModel = value; }
    public SubscriptionInfo getSubscriptionInfo() { return subscriptionInfo; }
    public void setSubscriptionInfo(SubscriptionInfo value) { subscriptionInfo = value; }
}
