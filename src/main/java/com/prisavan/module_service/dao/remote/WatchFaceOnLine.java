/*
 * Declares the Retrofit endpoints for the online watch face catalog: listing faces per device
 * type, liking and unliking them, browsing categories, querying a user's own configurations and
 * downloading face files. Calls return RxJava Observables that wrap RemoteListResponse lists of
 * the nested DTO classes, which hold the decoded rows as public fields. The map built by
 * queryByOnlineWatchfaceRequestBody is the body that getOnlineWatchfaceList2 expects. The file URL
 * found in a row is handed to download.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.bean.WatchfaceCategories;
import com.prisavan.module_service.bean.WatchfaceCenterOnline;
import com.prisavan.module_service.core.http.RemoteListResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface WatchFaceOnLine {

    /**
     * 用户收藏的表盘
     */
    @GET("api/v1/products/{deviceType}/watchfaces/likes")
    Observable<RemoteListResponse<RowsDTO>> getCollectsWatchFaceList(@Path("deviceType") String deviceType, @Query("t") String t, @Query("customerCode") String customerCode, @Query("locale") String locale);


    /**
     * Removes the like for one face; the device type and face id both go into the path, while
     * customerCode and locale go in the query.
     */
    @DELETE("api/v1/products/{deviceType}/watchfaces/likes/{watchId}")
    Observable<RemoteListResponse<RowsDTO>> deleteCollectsWatchFaceList(@Path("deviceType") String deviceType, @Path("watchId") String watchId, @Query("customerCode") String customerCode, @Query("locale") String locale);

    /**
     * Adds the like for one face; it uses the same path as the delete call and differs only by
     * HTTP method.
     */
    @PUT("api/v1/products/{deviceType}/watchfaces/likes/{watchId}")
    Observable<RemoteListResponse<RowsDTO>> putCollectsWatchFaceList(@Path("deviceType") String deviceType, @Path("watchId") String watchId, @Query("customerCode") String customerCode, @Query("locale") String locale);


    /**
     * 查询线上表盘
     */
    @GET("api/v1/products/{deviceType}/watchfaces")
    Observable<RemoteListResponse<RowsDTO>> getOnlineWatchFaceList(@Path("deviceType") String deviceType, @Query("customerCode") String customerCode, @Query("locale") String locale);

    /**
     * 线上表盘
     *
     * @param categoryId
     * @param version
     * @param start
     * @param limit
     * @return
     */
    static Map<String, Object> queryByOnlineWatchfaceRequestBody(String categoryId, int version, int start, int limit, String language) {
        // Unlike the other body builders, locale comes from the language argument and no
        // customerCode is added.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("version", version);
        map.put("start", start);
        map.put("limit", limit);
        map.put("locale", language);
        return map;
    }

    /**
     * @param broadcastData
     * @return
     */
    @POST("api/v1/watchfaces")
    Observable<RemoteListResponse<RowsDTOOn>> getOnlineWatchfaceList2(@Body Map<String, Object> broadcastData);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * prefix of the base URL. A null version leaves that query parameter out.
     */
    @GET("/api/v1/watchfaces/categoriesWithWatchfaces")
    Observable<RemoteListResponse<WatchfaceCenterOnline>> getOnlineWatchfaceListCenter(@Query("productCode") String productCode, @Query("locale") String locale, @Query("version") Integer version);

    @GET("api/v1/watchfaces/categories")
    Observable<RemoteListResponse<WatchfaceCategories>> getOnlineWatchfaceCategoriesList(@Query("productCode") String productCode, @Query("locale") String locale);

    /**
     * 我的表盘
     * <p>
     * 查询所有自建配置
     */
    @GET("api/v1/watchfaces/{deviceType}")
    Observable<RemoteListResponse<RowsDTOS>> getMyWatchfaceList(@Path("deviceType") String deviceType, @Query("locale") String locale);


    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);


    /**
     * A face row returned by the list, like and unlike endpoints. Fields typed Object accept any
     * JSON value without a type mismatch, and like reports whether the current user has liked the
     * face.
     */
    public static class RowsDTO {

        public String id;
        public String productId;
        public String name;
        public Object fileId;
        public Object descri;
        public Object tag;
        public String bin;
        public String thumbnail;
        public Object status;
        public Object remark;
        public String binMd5;
        public Long byteSize;
        public String aodThumbnail;
        public Object author;
        public boolean like;
        /**
         * "id": "string",
         * "productId": "string",
         * "name": "string",
         * "fileId": "string",
         * "descri": "string",
         * "tag": "string",
         * "bin": "string",
         * "thumbnail":"string",
         * "status":"string",
         * "remark":"string",
         * "binMd5":"string",
         * "byteSize":0,
         * "aodThumbnail":"string",
         * "author":"string",
         * "like":true
         */
    }


    /**
     * A group of faces from the user's own configurations, with its face rows nested in
     * watchfaceVos.
     */
    public static class RowsDTOS {
        public String id;
        public String name;
        public String nameKey;
        public String productId;

        public List<RowsDTO> watchfaceVos;

    }
    /**
     * A face row from the category query, carrying timestamps, category name, version and use
     * count on top of the fields of RowsDTO.
     */
    public static class RowsDTOOn {
        public String name;
        public String id;
        public String bin;
        public String remark;
        public String thumbnail;
        public Long byteSize;
        public Long createTime;
        public Long updateTime;
        public String categoryName;
        public String aodThumbnail;
        public String descri;
        public Integer paixu;
        public boolean like;
        public String binMd5;

        public Long productId;
        public String status;
        public String fileId;
        public Integer useCount;
        public String author;
        public String tag;
        public Integer version;

    }


    /**
     * Declared without modifiers, but as a member of an interface it is implicitly public and
     * static.
     */
    class RowsDTOC {
        public String id;
        public String name;
        public String nameKey;
        public Integer paixu;
        public Long productId;
        public Long createTime;
        public Long updateTime;

        public String country;

    }


}
