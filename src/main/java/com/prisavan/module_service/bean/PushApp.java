/*
 * Describes one app entry: names, two bundle ids, an icon URL, a binary URL with its MD5, type,
 * platform, paixu and productCode, all as public mutable fields. equals, hashCode and toString
 * each cover all thirteen fields.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class PushApp implements Serializable {
    public String id;

    public Long createTime;

    public Long updateTime;

    public String name;

    public String apkBundleId;

    public String appBundleId;

    public String iconUrl;

    public Integer type;

    public String binUrl;

    public String binMd5;

    public Integer platform;

    public Integer paixu;

    public String productCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushApp pushApp = (PushApp) o;
        // id is dereferenced directly, so once the class check passes, a null id on this instance
        // throws NullPointerException. The remaining fields go through Objects.equals, which
        // accepts nulls.
        return id.equals(pushApp.id) &&
                Objects.equals(createTime, pushApp.createTime) &&
                Objects.equals(updateTime, pushApp.updateTime) &&
                Objects.equals(name, pushApp.name) &&
                Objects.equals(apkBundleId, pushApp.apkBundleId) &&
                Objects.equals(appBundleId, pushApp.appBundleId) &&
                Objects.equals(iconUrl, pushApp.iconUrl) &&
                Objects.equals(type, pushApp.type) &&
                Objects.equals(binUrl, pushApp.binUrl) &&
                Objects.equals(binMd5, pushApp.binMd5) &&
                Objects.equals(platform, pushApp.platform) &&
                Objects.equals(paixu, pushApp.paixu) &&
                Objects.equals(productCode, pushApp.productCode);
    }

    /**
     * Objects.hash accepts a null id, so hashing still works on an instance whose equals would
     * throw.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                createTime,
                updateTime,
                name,
                apkBundleId,
                appBundleId,
                iconUrl,
                type,
                binUrl,
                binMd5,
                platform,
                paixu,
                productCode
        );
    }

    /**
     * Quotes the String fields and prints null fields as the word null.
     */
    @Override
    public String toString() {
        return "PushApp{" +
                "id='" + id + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", name='" + name + '\'' +
                ", apkBundleId='" + apkBundleId + '\'' +
                ", appBundleId='" + appBundleId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", type=" + type +
                ", binUrl='" + binUrl + '\'' +
                ", binMd5='" + binMd5 + '\'' +
                ", platform=" + platform +
                ", paixu=" + paixu +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}
