/*
 * Carries the description of a GPS upgrade package for one product: name, clip type, download url,
 * md5, size, version and build, a force-update flag, release notes and status, plus creator and
 * time fields. Every field is public and also has a plain getter and setter, so callers can use
 * either path and both touch the same state. equals and hashCode cover all twenty fields. Unlike
 * the sleep and sport beans, it does not implement Serializable.
 */
package com.prisavan.module_service.bean;

import java.util.Objects;

public class DeviceUpgradeGpsInfo {

    // gps 升级
    public String id;
    /**
     * companyId, creator, updator, fullVersionString, updateContentKey and groupId are typed
     * Object, so any assigned value is kept as it is and is compared and hashed through that
     * value's own equals and hashCode.
     */
    public Object companyId;
    public Object creator;
    public Object updator;
    /**
     * createTime and updateTime are kept exactly as assigned; this class applies no unit or
     * conversion to them.
     */
    public Long createTime;
    public Long updateTime;
    public String name;
    public String gpsClipType;
    public String md5;
    public String url;
    /**
     * byteSize is an Integer, so it holds sizes only up to Integer.MAX_VALUE and may be null.
     */
    public Integer byteSize;
    public String version;
    /**
     * build here is an Integer, while DeviceUpgradeInfo.build is a Long; moving a value between
     * them needs an explicit conversion.
     */
    public Integer build;
    /**
     * The field keeps the is prefix, but its accessors are getForceUpdate and setForceUpdate; as a
     * boxed Boolean, it can be null.
     */
    public Boolean isForceUpdate;
    public Object fullVersionString;
    public Integer status;
    public String productId;
    public String updateContent;
    public Object updateContentKey;
    public Object groupId;

    /**
     * Plain accessors with no checks; setting a value through them has the same effect as
     * assigning the public field directly.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public Object getCreator() {
        return creator;
    }

    public void setCreator(Object creator) {
        this.creator = creator;
    }

    public Object getUpdator() {
        return updator;
    }

    public void setUpdator(Object updator) {
        this.updator = updator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGpsClipType() {
        return gpsClipType;
    }

    public void setGpsClipType(String gpsClipType) {
        this.gpsClipType = gpsClipType;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getByteSize() {
        return byteSize;
    }

    public void setByteSize(Integer byteSize) {
        this.byteSize = byteSize;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getBuild() {
        return build;
    }

    public void setBuild(Integer build) {
        this.build = build;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it to boolean gets a NullPointerException
     * when the flag was never set.
     */
    public Boolean getForceUpdate() {
        return isForceUpdate;
    }

    /**
     * The parameter is named forceUpdate, not isForceUpdate, so the field can be assigned without
     * this.
     */
    public void setForceUpdate(Boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public Object getFullVersionString() {
        return fullVersionString;
    }

    public void setFullVersionString(Object fullVersionString) {
        this.fullVersionString = fullVersionString;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public Object getUpdateContentKey() {
        return updateContentKey;
    }

    public void setUpdateContentKey(Object updateContentKey) {
        this.updateContentKey = updateContentKey;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    /**
     * The getClass() comparison, rather than instanceof, means an instance of a subclass never
     * equals a plain DeviceUpgradeGpsInfo, which keeps equals symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUpgradeGpsInfo that = (DeviceUpgradeGpsInfo) o;
        // Compares all twenty fields with Objects.equals, so two nulls count as equal, and a
        // change to any field, status or updateTime included, makes the objects differ.
        return Objects.equals(id, that.id)
                && Objects.equals(companyId, that.companyId)
                && Objects.equals(creator, that.creator)
                && Objects.equals(updator, that.updator)
                && Objects.equals(createTime, that.createTime)
                && Objects.equals(updateTime, that.updateTime)
                && Objects.equals(name, that.name)
                && Objects.equals(gpsClipType, that.gpsClipType)
                && Objects.equals(md5, that.md5)
                && Objects.equals(url, that.url)
                && Objects.equals(byteSize, that.byteSize)
                && Objects.equals(version, that.version)
                && Objects.equals(build, that.build)
                && Objects.equals(isForceUpdate, that.isForceUpdate)
                && Objects.equals(fullVersionString, that.fullVersionString)
                && Objects.equals(status, that.status)
                && Objects.equals(productId, that.productId)
                && Objects.equals(updateContent, that.updateContent)
                && Objects.equals(updateContentKey, that.updateContentKey)
                && Objects.equals(groupId, that.groupId);
    }



    @Override
    public int hashCode() {
        // Hashes the same twenty fields as equals, so equal objects always produce equal hashes.
        return Objects.hash(
                id,
                companyId,
                creator,
                updator,
                createTime,
                updateTime,
                name,
                gpsClipType,
                md5,
                url,
                byteSize,
                version,
                build,
                isForceUpdate,
                fullVersionString,
                status,
                productId,
                updateContent,
                updateContentKey,
                groupId
        );
    }

    @Override
    public String toString() {
        // Only the String fields are wrapped in quotes; Object-typed fields print through their
        // own toString, and nulls print as null.
        return "DeviceUpgradeGpsInfo{" +
                "id='" + id + '\'' +
                ", companyId=" + companyId +
                ", creator=" + creator +
                ", updator=" + updator +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", name='" + name + '\'' +
                ", gpsClipType='" + gpsClipType + '\'' +
                ", md5='" + md5 + '\'' +
                ", url='" + url + '\'' +
                ", byteSize=" + byteSize +
                ", version='" + version + '\'' +
                ", build=" + build +
                ", isForceUpdate=" + isForceUpdate +
                ", fullVersionString=" + fullVersionString +
                ", status=" + status +
                ", productId='" + productId + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", updateContentKey=" + updateContentKey +
                ", groupId=" + groupId +
                '}';
    }
}
