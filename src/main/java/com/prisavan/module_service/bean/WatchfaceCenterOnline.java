/*
 * Holds one online watchface-center record: nullable Long timestamps and product id, a name and
 * its key, and its list of watchface entries. country is typed as Object, so it accepts a value of
 * any type. WatchfaceVosDTO describes one entry, and WatchfaceCenter reuses it for its online
 * center list.
 */
package com.prisavan.module_service.bean;

import java.util.List;

/**
 * 在线表盘中心信息
 */
public class WatchfaceCenterOnline {

    public String id;
    public Long createTime;
    public Long updateTime;
    public Long productId;
    public String nameKey;
    public String name;
    public Object country;
    public Integer paixu;
    public List<WatchfaceVosDTO> watchfaceVos;

    @Override
    public String toString() {
        // The watchfaceVos list prints through each element's toString; WatchfaceVosDTO does not
        // override it, so entries show as class name and hash code.
        return "WatchfaceCenterOnline{" +
                "id='" + id + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", productId=" + productId +
                ", nameKey='" + nameKey + '\'' +
                ", name='" + name + '\'' +
                ", country=" + country +
                ", paixu=" + paixu +
                ", watchfaceVos=" + watchfaceVos +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer instance. Its wrapper-typed
     * fields such as Integer, Boolean and Long stay null when unset, not 0 or false, and its
     * Object-typed fields hold whatever value is assigned.
     */
    public static class WatchfaceVosDTO {

        public String id;
        public Object createTime;
        public Object updateTime;
        public Object productId;
        public Object status;
        public Object tag;
        public Object remark;
        public Object fileId;
        public String name;
        public String thumbnail;
        public Object categoryName;
        public Integer useCount;
        public Boolean like;
        public Object author;
        public Object descri;
        public String bin;
        public Integer version;
        public String binMd5;
        public Long byteSize;
        public Integer paixu;
        public String aodThumbnail;

    }
}
