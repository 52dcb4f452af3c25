/*
 * Declares the Retrofit call that fetches a product's configuration by product id, together with
 * the classes that hold the decoded result. ProductConfig carries screen geometry, feature flags
 * and the list of built-in faces as ProductFaceItem entries, each with preview and package URLs.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

//系统表盘拉取
public interface WatchFaceSystemOnLine {

    /**
     * Returns a single RemoteResponse rather than a list wrapper, because one product id maps to
     * one configuration.
     */
    @GET("api/v1/products/configs/{productId}")
    Observable<RemoteResponse<ProductConfig>> getOnlineSystemWatch(@Path("productId") String productId);

    /**
     * Feature flags are plain booleans, so any flag missing from the response reads as false.
     */
    public static class ProductConfig {

        public String id;
        public String productCode;
        public String productName;
        public String screen;
        public String mcu;
        public String languages;
        /**
         * Integer dimensions; the thumbnail fields describe the preview image, separate from the
         * screen size.
         */
        public int width;
        public int height;
        public int radius;
        public int thumbnailWidth;
        public int thumbnailHeight;
        public int thumbnailRadius;
        public int watchfaceEditor;

        public boolean hasAltitude; //有没有海拔
        public boolean hasBloodPressure;//有没有血压
        public boolean hasCompass;//有没有指南针
        public boolean hasGPS;
        public boolean hasBT;//有没有蓝牙对勾
        public boolean hasStress;//有没有压力数据对勾
        public boolean hasPhysiologicalCycle;//有没有生理周期对勾
        public boolean hasNFC;//有没有NFC对勾
        public boolean hasSpO2;
        public boolean hasPasscode;
        public boolean hasSOS; //有没有SOS
        public boolean hasQrCard;//有没有二维码
        public boolean broadcastMac;
        public boolean workoutTrack;
        public String iconUrl;
        public List<ProductFaceItem> productFaceList;
    }

    public static class ProductFaceItem {

        //线上配置表盘信息
        /**
         * "id": "string",
         * "configId": "string",
         * "byteSize": "string",
         * "previewUrl": "string",
         * "packageUrl": "string",
         * "packageMd5": "string",
         * "name": "string",
         * "paixu": "int",
         * "aodPreviewUrl": "string",
         */
        public String id;
        /**
         * byteSize is a string here, while the catalog rows hold it as a Long, so callers must
         * parse it before doing arithmetic.
         */
        public String configId;
        public String byteSize;
        public String previewUrl;
        public String packageUrl;
        public String packageMd5;
        public String name;
        public int paixu;

        /**
         * A Boolean object rather than a primitive, so it stays null when the response omits it.
         */
        public Boolean like;
        public String aodPreviewUrl;


        /**
         * Lists every field except like and aodPreviewUrl.
         */
        @Override
        public String toString() {
            return "ProductFaceItem{" +
                    "id='" + id + '\'' +
                    ", configId='" + configId + '\'' +
                    ", byteSize='" + byteSize + '\'' +
                    ", previewUrl='" + previewUrl + '\'' +
                    ", packageUrl='" + packageUrl + '\'' +
                    ", packageMd5='" + packageMd5 + '\'' +
                    ", name='" + name + '\'' +
                    ", paixu=" + paixu +
                    '}';
        }
    }
}
