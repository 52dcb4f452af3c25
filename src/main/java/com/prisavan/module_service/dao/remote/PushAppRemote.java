/*
 * Fetches a product's push-app list and turns the loosely typed rows into PushApp objects. get
 * returns each row as a Map, and parseGetResponseBody then maps the rows one by one, keeping the
 * server's order.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.bean.PushApp;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The apps whose notifications a product can show (with icon and watch-side bin).
 */
public interface PushAppRemote {

    /**
     * customerCode and locale are sent as query parameters. The rows come back inside
     * RemoteListResponse, and the caller unwraps them before parsing.
     */
    @GET("api/v1/products/{productCode}/pushapps")
    Single<RemoteListResponse<Map<String, Object>>> get(@Path("productCode") String productCode, @Query("customerCode") String customerCode, @Query("locale") String locale);

    /** null for null; missing text fields stay null. */
    static List<PushApp> parseGetResponseBody(List<Map<String, Object>> rows) {
        if (rows == null) {
            return null;
        }
        // Builds one PushApp per row, in input order. An empty rows list gives an empty list, not
        // null, and a null row would throw NullPointerException at row.get.
        List<PushApp> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            PushApp app = new PushApp();
            // Objects.toString with a null default turns any non-null value into text, so a
            // numeric id 12 becomes "12", while an absent key gives null.
            app.id = Objects.toString(row.get("id"), null);
            app.createTime = NumberUtils.parseLong(row.get("createTime"));
            app.updateTime = NumberUtils.parseLong(row.get("updateTime"));
            app.name = Objects.toString(row.get("name"), null);
            app.apkBundleId = Objects.toString(row.get("apkBundleId"), null);
            app.appBundleId = Objects.toString(row.get("appBundleId"), null);
            app.iconUrl = Objects.toString(row.get("iconUrl"), null);
            app.type = NumberUtils.parseInteger(row.get("type"));
            app.binUrl = Objects.toString(row.get("binUrl"), null);
            app.binMd5 = Objects.toString(row.get("binMd5"), null);
            app.platform = NumberUtils.parseInteger(row.get("platform"));
            app.paixu = NumberUtils.parseInteger(row.get("paixu"));
            list.add(app);
        }
        return list;
    }
}
