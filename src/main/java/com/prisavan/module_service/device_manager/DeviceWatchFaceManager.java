/*
 * Fetches watch-face lists, categories and favourites for the bound device from remote endpoints,
 * keeps a copy of most fetched lists in the local watchfaceLocal table, and reads that table back
 * when the network fails. Each method returns an Observable or Completable running on the io
 * scheduler; most list methods make one Retrofit call with up to three retries, map the rows to
 * result types, replace every cached row under the key (userId, splitString + deviceId) with newly
 * encoded WatchfaceCollects, and emit the mapped list. Cached rows pack two values into one column
 * joined by splitString, and the *DaoList readers split them back out, so a writer and its reader
 * must agree on the layout. On transport failure several methods fall back to
 * getQJSWatchfaceDaoList or getMyWatchfaceDaoList, which end with an error when nothing is cached.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.WatchfaceCategories;
import com.prisavan.module_service.bean.WatchfaceCenter;
import com.prisavan.module_service.bean.WatchfaceCenterOnline;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.WatchFaceOnLine;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine.ProductFaceItem;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so it keeps no state between calls; what the methods
 * share is the watchfaceLocal table, the bound device from DeviceBindManager and the signed-in
 * user from SecurityContextHolder, all read each time a returned stream is subscribed.
 */
public class DeviceWatchFaceManager {

    /**
     * Reads cached rows and unpacks each into a ProductFaceItem. Its query keys differ from the
     * other readers: the separator is prefixed to the user id and the device id is passed bare,
     * the reverse of the (userId, splitString + deviceId) form the writers in this class use.
     * Unlike those readers it checks the user and bound device first, and it emits an empty list,
     * not an error, when nothing matches.
     */
    public static Observable<List<ProductFaceItem>> getOnLineLog(String splitString){
        return  Observable.<List<ProductFaceItem>>create(emitter -> {
            try {
                // A missing user or bound device ends the stream with a NullPointerException
                // carrying a tag message, before the database is touched; getUser is called a
                // second time below, after this check has passed.
                if  (SecurityContextHolder.getUser() == null) {
                    emitter.onError(new NullPointerException("WFM getOnLineLog user null"));
                    return;
                }
                String userId = SecurityContextHolder.getUser().userInfoId;

                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    emitter.onError(new NullPointerException("WFM getOnLineLog bindDevice null"));
                    return;
                }
                String productCode = bindDevice.deviceId;

                // blockingGet runs on the io thread chosen by subscribeOn at the end, so it blocks
                // that worker and not the caller's thread.
                List<WatchfaceCollects> watchfaceCollectsList = DatabaseManager.database().watchfaceLocal().selectAllCollects(splitString + userId, productCode).blockingGet();

                List<ProductFaceItem> productFaceItemList = new ArrayList<>();

                // Both branches emit the list, so an empty result is delivered through onNext; no
                // onComplete follows in either branch.
                if (!watchfaceCollectsList.isEmpty()){
                    for (WatchfaceCollects watchfaceCollects : watchfaceCollectsList) {

                        ProductFaceItem productFaceItem = new ProductFaceItem();

                        // Defaults apply when a column lacks the separator: the whole column
                        // becomes the first part, and the second part stays "0" or empty.
                        String packageMd5  = watchfaceCollects.getName();
                        String previewUrl = watchfaceCollects.getThumbnail();

                        String name = "0";
                        String byteSize = "0";

                        // Name column layout is packageMd5 + separator + name; with separator "|"
                        // the value "ab12|Sport" gives packageMd5 "ab12" and name "Sport". Only
                        // the first separator splits, so later occurrences stay inside name.
                        if (watchfaceCollects.getName().contains(splitString)){
                            packageMd5 = watchfaceCollects.getName().substring(0, watchfaceCollects.getName().indexOf(splitString));
                            name = watchfaceCollects.getName().substring(watchfaceCollects.getName().indexOf(splitString) + splitString.length());
                        }

                        String thumbnailSuffix = "0";

                        // Thumbnail column layout is previewUrl + separator + size text; the part
                        // after the separator feeds byteSize further down.
                        if (watchfaceCollects.getThumbnail().contains(splitString)){
                            previewUrl = watchfaceCollects.getThumbnail().substring(0, watchfaceCollects.getThumbnail().indexOf(splitString));
                            thumbnailSuffix = watchfaceCollects.getThumbnail().substring(watchfaceCollects.getThumbnail().indexOf(splitString) + splitString.length());
                        }

                        String configId = "";
                        String aodPreviewUrl = "";

                        String packgeUrl = watchfaceCollects.getBin();

                        // Bin column layout is packageUrl + separator + aodPreviewUrl.
                        if (watchfaceCollects.getBin().contains(splitString)){
                            packgeUrl = watchfaceCollects.getBin().substring(0, watchfaceCollects.getBin().indexOf(splitString));
                            aodPreviewUrl = watchfaceCollects.getBin().substring(watchfaceCollects.getBin().indexOf(splitString) + splitString.length());
                        }

                        // configId is the last path segment of the package URL with ".zip"
                        // removed: "files/v2/face123.zip" gives "face123". replace drops every
                        // ".zip" occurrence in that segment, and a URL without ".zip" leaves
                        // configId empty.
                        if (packgeUrl.contains(".zip")) {
                            String[] parts = packgeUrl.split("/");
                            configId = parts[parts.length - 1].replace(".zip", "");
                        }

                        String id = watchfaceCollects.getId();

                        // Only the part after the separator is kept as the item id; the prefix
                        // before it is dropped.
                        if (watchfaceCollects.getId().contains(splitString)){
                            id = watchfaceCollects.getId().substring(watchfaceCollects.getId().indexOf(splitString) + splitString.length());
                        }

                        // A literal "null" comes from a null size that was string-concatenated
                        // when the row was written; it leaves byteSize at "0". With no separator
                        // in the thumbnail, thumbnailSuffix is already "0", so byteSize ends as
                        // "0" either way.
                        if (!"null".equals(thumbnailSuffix)){
                            byteSize = thumbnailSuffix;
                        }

                        productFaceItem.name = name;
                        productFaceItem.byteSize = byteSize;
                        productFaceItem.packageMd5 = packageMd5;
                        productFaceItem.packageUrl = packgeUrl;
                        productFaceItem.configId = configId;
                        productFaceItem.id = id;
                        productFaceItem.previewUrl = previewUrl;
                        productFaceItem.aodPreviewUrl = aodPreviewUrl;
                        // like is copied from its own column without unpacking.
                        productFaceItem.like = watchfaceCollects.getLike();

                        productFaceItemList.add(productFaceItem);

                    }
                    Logger.Companion.info("WFM getOnLineLog productFaceItemList size: "+ productFaceItemList.size());
                    emitter.onNext(productFaceItemList);
                }else{
                    emitter.onNext(productFaceItemList);
                }
            } catch (Exception e) {
                // Any exception in the loop, such as a null column reaching contains, is logged
                // and ends the stream with onError.
                DeviceLogger.error("WFM getOnLineLog error:",e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());

    }


    /**
     * Reads the rows getQJSWatchfaceList caches under (userId, splitString + deviceId) and unpacks
     * each into a ProductFaceItem. The unpacking matches getQJSWatchfaceDaoList; this variant
     * emits an empty list instead of an error when the cache holds no rows.
     */
    public static  Observable<List<ProductFaceItem>> getQJSWatchfaceDaoListNew(String splitString){
        return  Observable.<List<ProductFaceItem>>create(emitter -> {
            try {
                // No null check precedes these lookups: a missing user or bound device throws
                // here, and the catch logs it and emits onError.
                String userId = SecurityContextHolder.getUser().userInfoId;
                String productCode = DeviceBindManager.getBindDevice().deviceId;

                List<WatchfaceCollects> watchfaceCollectsList = DatabaseManager.database().watchfaceLocal().selectAllCollects(userId,splitString+productCode).blockingGet();

                // Each returned list is newly built on every subscription, so subscribers may
                // modify it without touching the cache.
                if (!watchfaceCollectsList.isEmpty()){
                    List<ProductFaceItem> productFaceItemList = new ArrayList<>();

                    for (WatchfaceCollects watchfaceCollects : watchfaceCollectsList){
                        ProductFaceItem productFaceItem = new ProductFaceItem();
                        String productFaceId = watchfaceCollects.getId();
                        String packageMd5 = watchfaceCollects.getName();
                        String byteSize = "";

                        // Name column layout is byteSize + separator + packageMd5, as
                        // getQJSWatchfaceList writes it; packageMd5 is the part after the
                        // separator.
                        if (watchfaceCollects.getName().contains(splitString)){
                            packageMd5 = watchfaceCollects.getName().substring(watchfaceCollects.getName().indexOf(splitString) + splitString.length());
                        }

                        String id = watchfaceCollects.getId();

                        // Id column layout is face name + separator + face id; the prefix becomes
                        // ProductFaceItem.name and the suffix its id. Without a separator both
                        // keep the whole id.
                        if (watchfaceCollects.getId().contains(splitString)){
                            productFaceId = watchfaceCollects.getId().substring(0,watchfaceCollects.getId().indexOf(splitString));
                            id = watchfaceCollects.getId().substring(watchfaceCollects.getId().indexOf(splitString) + splitString.length());
                        }

                        // This substring has no contains guard; for a name without the separator
                        // indexOf returns -1, substring(0, -1) throws
                        // StringIndexOutOfBoundsException, and the catch turns the whole read into
                        // onError, dropping every row.
                        byteSize = watchfaceCollects.getName().substring(0,watchfaceCollects.getName().indexOf(splitString));

                        // A null size concatenated at write time is stored as the text "null" and
                        // is mapped to "0" so byteSize stays numeric text. Example: name
                        // "null|ab12" gives byteSize "0" and packageMd5 "ab12".
                        if ("null".equals(byteSize)){
                            byteSize = "0";
                        }

                        productFaceItem.name = productFaceId;
                        productFaceItem.byteSize = byteSize;
                        productFaceItem.packageMd5 = packageMd5;
                        // packageUrl, previewUrl and aodPreviewUrl come straight from their own
                        // columns, since getQJSWatchfaceList stores those three values unpacked.
                        productFaceItem.packageUrl = watchfaceCollects.getBin();
                        productFaceItem.id = id;
                        productFaceItem.previewUrl = watchfaceCollects.getThumbnail();
                        productFaceItem.aodPreviewUrl = watchfaceCollects.getAodThumbnail();
                        productFaceItemList.add(productFaceItem);
                    }
                    Logger.Companion.info("WFM getQJSWatchfaceDaoListNew size: "+ productFaceItemList.size());
                    emitter.onNext(productFaceItemList);
                }else{
                    emitter.onNext(new ArrayList<>());
                }

            } catch (Exception e) {
                DeviceLogger.error("WFM getQJSWatchfaceDaoListNew error:",e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Same unpacking as getQJSWatchfaceDaoListNew, but an empty cache ends with a
     * NullPointerException. getQJSWatchfaceList and getQJSWatchfaceListNoCache use it as their
     * offline fallback and forward that error to their own subscribers, so "no cache" reaches the
     * caller as a failure.
     */
    public static  Observable<List<ProductFaceItem>> getQJSWatchfaceDaoList(String splitString){
        return  Observable.<List<ProductFaceItem>>create(emitter -> {
            try {
                String userId = SecurityContextHolder.getUser().userInfoId;
                String productCode = DeviceBindManager.getBindDevice().deviceId;

                // Key form matches the one getQJSWatchfaceList writes, so only rows cached with
                // the same splitString are found.
                List<WatchfaceCollects> watchfaceCollectsList = DatabaseManager.database().watchfaceLocal().selectAllCollects(userId,splitString+productCode).blockingGet();

                if (!watchfaceCollectsList.isEmpty()){

                    List<ProductFaceItem> productFaceItemList = new ArrayList<>();

                    for (WatchfaceCollects watchfaceCollects : watchfaceCollectsList){
                        ProductFaceItem productFaceItem = new ProductFaceItem();
                        String productFaceId = watchfaceCollects.getId();
                        String packageMd5 = watchfaceCollects.getName();
                        String byteSize = "";

                        if (watchfaceCollects.getName().contains(splitString)){
                            packageMd5 = watchfaceCollects.getName().substring(watchfaceCollects.getName().indexOf(splitString) + splitString.length());
                        }

                        String id = watchfaceCollects.getId();

                        if (watchfaceCollects.getId().contains(splitString)){
                            productFaceId = watchfaceCollects.getId().substring(0,watchfaceCollects.getId().indexOf(splitString));
                            id = watchfaceCollects.getId().substring(watchfaceCollects.getId().indexOf(splitString) + splitString.length());
                        }

                        // Same unguarded split as in getQJSWatchfaceDaoListNew: one row whose name
                        // lacks the separator fails the whole read.
                        byteSize = watchfaceCollects.getName().substring(0,watchfaceCollects.getName().indexOf(splitString));

                        if ("null".equals(byteSize)){
                            byteSize = "0";
                        }

                        productFaceItem.name = productFaceId;
                        productFaceItem.byteSize = byteSize;
                        productFaceItem.packageMd5 = packageMd5;
                        productFaceItem.packageUrl = watchfaceCollects.getBin();
                        productFaceItem.id = id;
                        productFaceItem.previewUrl = watchfaceCollects.getThumbnail();
                        productFaceItem.aodPreviewUrl = watchfaceCollects.getAodThumbnail();
                        productFaceItemList.add(productFaceItem);
                    }
                    Logger.Companion.info("WFM getQJSWatchfaceDaoList size: "+ productFaceItemList.size());
                    emitter.onNext(productFaceItemList);
                }else{
                    emitter.onError(new NullPointerException("WFM getQJSWatchfaceDaoList watchfaceCollects is null"));
                }

            } catch (Exception e) {
                DeviceLogger.error("WFM getQJSWatchfaceDaoList error:",e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Fetches the system watch-face list for the bound device's productCode and emits the server's
     * productFaceList without writing it to the database. After retries are exhausted it emits
     * whatever getQJSWatchfaceDaoList reads from the cache instead.
     */
    public static Observable<List<ProductFaceItem>> getQJSWatchfaceListNoCache(String splitString) {
        return Observable.<List<ProductFaceItem>>create(emitter -> {
            // User and bound device are read before the try, outside its catch; an exception there
            // still reaches the subscriber as onError, because Observable.create routes exceptions
            // thrown by its source to onError.
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String productFaceId = bindDevice.deviceId;

            try {
                // retry(3) resubscribes up to three more times on error, so the request is
                // attempted at most four times before the error handler below runs.
                RetrofitClient.retrofit().create(WatchFaceSystemOnLine.class).getOnlineSystemWatch(productCode)
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(remoteResponse -> {
                            // A response that arrives but is not ok ends with
                            // RemoteResponseException and gets no cache fallback; only errors
                            // reach the second handler.
                            if (remoteResponse.isOk()) {
                                List<ProductFaceItem> productFaceList = remoteResponse.getData().productFaceList;

                                List<WatchfaceCollects> watchFaceWidgetList = new ArrayList<>();
                                if (productFaceList != null && !productFaceList.isEmpty()) {
                                    for (ProductFaceItem productFaceItem : productFaceList) {
                                        WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                        watchfaceCollects.setBin(productFaceItem.packageUrl);
                                        watchfaceCollects.setId(productFaceItem.name + splitString + productFaceItem.id);
                                        watchfaceCollects.setName(productFaceItem.byteSize + splitString + productFaceItem.packageMd5);
                                        watchfaceCollects.setThumbnail(productFaceItem.previewUrl);
                                        watchfaceCollects.setAodThumbnail(productFaceItem.aodPreviewUrl);
                                        watchfaceCollects.setDeviceType(splitString + productFaceId);
                                        watchfaceCollects.setUserId(userId);
                                        watchFaceWidgetList.add(watchfaceCollects);
                                    }
                                }
                                emitter.onNext(productFaceList);
                            } else {
                                Logger.Companion.info("WFM getQJSWatchfaceListNoCache response error:" + remoteResponse +"--" + new RemoteResponseException(remoteResponse));
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            // The cached list stands in for the network result. When the cache is
                            // empty or unreadable, the cache's error is emitted and the network
                            // error t is only logged.
                            getQJSWatchfaceDaoList(splitString).subscribe(watchfaceEntities -> {
                                emitter.onNext(watchfaceEntities);
                            }, throwable -> {
                                emitter.onError(throwable);
                                DeviceLogger.error("WFM getQJSWatchfaceListNoCache throwable", t);
                            });
                            DeviceLogger.error("WFM getQJSWatchfaceListNoCach onError", t);
                        });
            } catch (Exception e) {
                DeviceLogger.error("WFM getQJSWatchfaceListNoCach catch:", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same request and emission as getQJSWatchfaceListNoCache, plus it replaces the rows cached
     * for this user and device with the fetched list, which getQJSWatchfaceDaoList and
     * getQJSWatchfaceDaoListNew later unpack.
     */
    public static Observable<List<ProductFaceItem>> getQJSWatchfaceList(String splitString) {
        return Observable.<List<ProductFaceItem>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            // productFaceId holds the bound device's deviceId and is used only for the cache key;
            // productCode is what goes to the server.
            String productFaceId = bindDevice.deviceId;

            try {
                RetrofitClient.retrofit().create(WatchFaceSystemOnLine.class).getOnlineSystemWatch(productCode)
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(remoteResponse -> {
                            if (remoteResponse.isOk()) {
                                List<ProductFaceItem> productFaceList = remoteResponse.getData().productFaceList;

                                List<WatchfaceCollects> watchFaceWidgetList = new ArrayList<>();
                                // A null or empty list skips the cache update, so rows cached by
                                // an earlier fetch stay in place.
                                if (productFaceList != null && !productFaceList.isEmpty()) {
                                    for (ProductFaceItem productFaceItem : productFaceList) {
                                        WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                        watchfaceCollects.setBin(productFaceItem.packageUrl);
                                        // Id column holds name + separator + id and the name
                                        // column byteSize + separator + packageMd5. With separator
                                        // "|", name "Sport", id "7", byteSize "2048" and md5
                                        // "ab12" the row stores "Sport|7" and "2048|ab12"; a null
                                        // byteSize is stored as "null|ab12".
                                        watchfaceCollects.setId(productFaceItem.name + splitString + productFaceItem.id);
                                        watchfaceCollects.setName(productFaceItem.byteSize + splitString + productFaceItem.packageMd5);
                                        watchfaceCollects.setThumbnail(productFaceItem.previewUrl);
                                        watchfaceCollects.setAodThumbnail(productFaceItem.aodPreviewUrl);
                                        // deviceType starts with the separator, so splitString is
                                        // part of the cache key: rows written with one separator
                                        // are not returned by reads that use another.
                                        watchfaceCollects.setDeviceType(splitString + productFaceId);
                                        watchfaceCollects.setUserId(userId);
                                        watchFaceWidgetList.add(watchfaceCollects);
                                    }
                                    //table item clear
                                    DatabaseManager.database().watchfaceLocal().selectAllCollects(userId, splitString + productFaceId).subscribeOn(Schedulers.io()).subscribe(collects -> {
                                        try {
                                            for (WatchfaceCollects entity : collects) {
                                                DatabaseManager.database().watchfaceLocal().deleteCollects(entity).blockingGet();
                                            }
                                            DeviceLogger.info("WFM getQJSWatchfaceList clear dao ");
                                            //save list data
                                            DatabaseManager.database().watchfaceLocal().insertCollects(watchFaceWidgetList).blockingGet();
                                            DeviceLogger.info("WFM getQJSWatchfaceList install dao ");
                                        } catch (Exception e) {
                                            DeviceLogger.info("WFM getQJSWatchfaceList  dao error ", e);
                                        }
                                    }, t -> {
                                        DeviceLogger.info("WFM getQJSWatchfaceList  get dao error ", t);
                                    });
                                    DeviceLogger.info("DeviceWatchFaceManager getQJSWatchfaceList 2 saveData: success " + productFaceList.size());
                                }

                                // Emits the server list itself, not the cached rows. If
                                // productFaceList is null, RxJava's emitter rejects the null
                                // onNext and delivers a NullPointerException through onError.
                                emitter.onNext(productFaceList);
                            } else {
                                DeviceLogger.info("WFM getQJSWatchfaceList error:" + remoteResponse +"-" + new RemoteResponseException(remoteResponse));
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            // Same fallback as in getQJSWatchfaceListNoCache: cached list on
                            // success, the cache's error otherwise, with t only logged.
                            getQJSWatchfaceDaoList(splitString).subscribe(watchfaceEntities -> {
                                emitter.onNext(watchfaceEntities);
                            }, throwable -> {
                                emitter.onError(throwable);
                                DeviceLogger.error("WFM getQJSWatchfaceList 221 ", t);
                            });
                            DeviceLogger.error("WFM getQJSWatchfaceList 223 ", t);
                        });
            } catch (Exception e) {
                DeviceLogger.error("WFM getQJSWatchfaceList error:" + e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Rebuilds the categorised list from rows cached by getMyWatchfaceList,
     * getOnlineWatchfaceListCenter and getOnLineWatchfaceListNew. Each row's id prefix is its
     * category name, and consecutive rows with the same prefix are grouped into one
     * WatchfaceCenter whose watchfaceCollectsList holds RowsDTO items. An empty cache ends with
     * onError.
     */
    public static Observable<List<WatchfaceCenter>> getMyWatchfaceDaoList(String splitString){
        return  Observable.<List<WatchfaceCenter>>create(emitter -> {
            try {
                String userId = SecurityContextHolder.getUser().userInfoId;
                String productCode = DeviceBindManager.getBindDevice().deviceId;

                List<WatchfaceCollects> watchfaceCollectsList = DatabaseManager.database().watchfaceLocal().selectAllCollects(userId,splitString+productCode).blockingGet();

                if (!watchfaceCollectsList.isEmpty()){
                    List<WatchfaceCenter> watchfaceCenterList = new ArrayList<>();
                    // The first row's category seeds the current group, so the first iteration
                    // never closes an empty group. This substring and the productFaceId one below
                    // throw when an id lacks the separator, and the catch turns that into onError.
                    String productFaceName = watchfaceCollectsList.get(0).getId().substring(0,watchfaceCollectsList.get(0).getId().indexOf(splitString));
                    List<WatchFaceOnLine.RowsDTO> watchFaceOnLineList = new ArrayList<>();
                    for (WatchfaceCollects watchfaceCollects : watchfaceCollectsList){

                        WatchFaceOnLine.RowsDTO watchFaceOnLine = new WatchFaceOnLine.RowsDTO();

                        String productFaceId = watchfaceCollects.getId().substring(0,watchfaceCollects.getId().indexOf(splitString));
                        String binMd5         = watchfaceCollects.getName();
                        String id             = watchfaceCollects.getId();
                        long byteSize         = 0;

                        if (watchfaceCollects.getName().contains(splitString)){
                            // Name column is byteSize + separator + binMd5; binMd5 is the part
                            // after the separator.
                            binMd5         = watchfaceCollects.getName().substring(watchfaceCollects.getName().indexOf(splitString) + splitString.length());
                        }

                        if (watchfaceCollects.getId().contains(splitString)){
                            id           = watchfaceCollects.getId().substring(watchfaceCollects.getId().indexOf(splitString) + splitString.length());
                        }

                        // The size text before the separator is parsed as a long: "null" becomes
                        // 0, and non-numeric text makes parseLong throw NumberFormatException,
                        // ending in onError. Example: "2048|ab12" gives byteSize 2048 and binMd5
                        // "ab12".
                        String ss = watchfaceCollects.getName().substring(0,watchfaceCollects.getName().indexOf(splitString));

                        if ("null".equals(ss)){
                            byteSize = 0;
                        }else {
                            byteSize = Long.parseLong(ss);
                        }

                        String previewUrl = watchfaceCollects.getThumbnail();
                        String aodPreviewUrl = "";

                        // Thumbnail column is thumbnail + separator + aodThumbnail as packed by
                        // the writers; a null aodThumbnail comes back as the text "null", not as
                        // an empty string.
                        if (watchfaceCollects.getThumbnail().contains(splitString)){
                            previewUrl = watchfaceCollects.getThumbnail().substring(0,watchfaceCollects.getThumbnail().indexOf(splitString));
                            aodPreviewUrl = watchfaceCollects.getThumbnail().substring(watchfaceCollects.getThumbnail().indexOf(splitString) + splitString.length());
                        }

                        watchFaceOnLine.name = productFaceId;
                        watchFaceOnLine.byteSize = byteSize;
                        watchFaceOnLine.binMd5 = binMd5;
                        watchFaceOnLine.id = id;
                        watchFaceOnLine.thumbnail = previewUrl;
                        watchFaceOnLine.aodThumbnail = aodPreviewUrl;
                        // bin is stored whole by the writers, so it needs no splitting.
                        watchFaceOnLine.bin = watchfaceCollects.getBin();
                        // A new category closes the current group: its items are copied into a new
                        // WatchfaceCenter before the working list is cleared, since clearing the
                        // shared list itself would empty that center too. Grouping follows query
                        // order: rows A, A, B, A give three centers A(2), B(1), A(1).
                        if (!productFaceName.equals(productFaceId)){

                            WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                            watchfaceCenter.name = productFaceName;
                            watchfaceCenter.watchfaceCollectsList = new ArrayList<>(watchFaceOnLineList);
                            watchFaceOnLineList.clear();
                            watchfaceCenterList.add(watchfaceCenter);
                            productFaceName = productFaceId;
                        }
                        watchFaceOnLineList.add(watchFaceOnLine);
                    }

                    // Closes the last group, named from the last row's prefix, which equals the
                    // current group name. Rows A, A, B give center A with two items and center B
                    // with one.
                    if (watchFaceOnLineList.size() > 0){
                        WatchfaceCollects watchfaceCollects = watchfaceCollectsList.get(watchfaceCollectsList.size() - 1);
                        WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                        watchfaceCenter.name = watchfaceCollects.getId().substring(0,watchfaceCollects.getId().indexOf(splitString));
                        watchfaceCenter.watchfaceCollectsList = new ArrayList<>(watchFaceOnLineList);
                        watchfaceCenterList.add(watchfaceCenter);
                    }

                    Logger.Companion.info("WFM getMyWatchfaceDaoList networkError load  locality: " + watchfaceCenterList.size());
                    emitter.onNext(watchfaceCenterList);
                }else{
                    emitter.onError(new NullPointerException("WFM getMyWatchfaceDaoList  error: watchfaceCollects is null"));
                }
            } catch (Exception e) {
                Logger.Companion.info("WFM getMyWatchfaceDaoList  error:" + e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Fetches the user's categorised faces for productCode and language, emits one WatchfaceCenter
     * per category holding the server's RowsDTO items, and replaces the cache with one packed row
     * per face. Transport failures fall back to the grouped cache from getMyWatchfaceDaoList.
     */
    public static  Observable<List<WatchfaceCenter>> getMyWatchfaceList(String splitString){
        return  Observable.<List<WatchfaceCenter>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String productFaceId = bindDevice.deviceId;

            try {
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).getMyWatchfaceList(productCode, ResourceUtils.getString(R.string.language))
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(remoteResponse ->{
                            // Any exception thrown inside this success handler, including in this
                            // log line, is passed by RxJava to the error handler below, so it also
                            // ends in the cache fallback.
                            Logger.Companion.info("WFM getMyWatchfaceList 1 response:" + remoteResponse.getRows().size());
                            if (remoteResponse.isOk()){
                                List<WatchfaceCenter> watchfaceCenterList = new ArrayList<>();
                                List<WatchFaceOnLine.RowsDTOS> watchFaceOnLineList = remoteResponse.getRows();

                                List<WatchfaceCollects> watchFaceWidgetList = new ArrayList<>();

                                // A null or empty row list emits an empty center list and leaves
                                // the cache untouched.
                                if (watchFaceOnLineList != null && !watchFaceOnLineList.isEmpty()){

                                    for (WatchFaceOnLine.RowsDTOS dto : watchFaceOnLineList){
                                        WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                                        watchfaceCenter.name = dto.name;
                                        List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();

                                        List<WatchFaceOnLine.RowsDTO> watchFaceOnLineItemList = new ArrayList<>();
                                        // Each face yields one packed cache row and is also kept
                                        // unchanged as an item of its center, so the emitted list
                                        // and the cache describe the same faces.
                                        for (WatchFaceOnLine.RowsDTO watchfaceVo : dto.watchfaceVos) {

                                            WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                            watchfaceCollects.setBin(watchfaceVo.bin);
                                            watchfaceCollects.setId(dto.name + splitString + watchfaceVo.id);//dao对应检索id：信息包名+分隔符+产品名
                                            // Packing mirrors what getMyWatchfaceDaoList splits:
                                            // name column byteSize + separator + binMd5, thumbnail
                                            // column thumbnail + separator + aodThumbnail, and bin
                                            // stored whole.
                                            watchfaceCollects.setName(watchfaceVo.byteSize + splitString + watchfaceVo.binMd5);
                                            watchfaceCollects.setThumbnail(watchfaceVo.thumbnail + splitString+ watchfaceVo.aodThumbnail);
                                            watchfaceCollects.setDeviceType(splitString + productFaceId);
                                            watchfaceCollects.setUserId(userId);

                                            watchfaceCollectsList.add(watchfaceCollects);
                                            watchFaceOnLineItemList.add(watchfaceVo);
                                        }

                                        // The center's list holds the server objects themselves,
                                        // so later changes to them are visible through the emitted
                                        // centers.
                                        watchfaceCenter.watchfaceCollectsList = watchFaceOnLineItemList;
                                        watchfaceCenterList.add(watchfaceCenter);
                                        watchFaceWidgetList.addAll(watchfaceCollectsList);
                                    }

                                    // Same delete-then-insert replacement as getQJSWatchfaceList
                                    // under the same key form, so with equal splitString these
                                    // writers overwrite each other's cached rows.
                                    DatabaseManager.database().watchfaceLocal().selectAllCollects(userId, splitString + productFaceId).subscribeOn(Schedulers.io()).subscribe(collects -> {
                                        try {
                                            for (WatchfaceCollects entity : collects) {
                                                DatabaseManager.database().watchfaceLocal().deleteCollects(entity).blockingGet();
                                            }
                                            Logger.Companion.info("WFM getMyWatchfaceList clear dao ");
                                            DatabaseManager.database().watchfaceLocal().insertCollects(watchFaceWidgetList).blockingGet();
                                            Logger.Companion.info("WFM getMyWatchfaceList install dao ");
                                        } catch (Exception e) {
                                            Logger.Companion.info("WFM getMyWatchfaceList dao error ", e);
                                        }
                                    }, t -> {
                                        Logger.Companion.info("WFM getMyWatchfaceList  get dao error ", t);
                                    });
                                    Logger.Companion.info("WFM getMyWatchfaceList 2 saveData: success " + watchfaceCenterList.size());
                                }
                                emitter.onNext(watchfaceCenterList);
                            } else {
                                Logger.Companion.info("WFM getMyWatchfaceList 2_ error:" + remoteResponse +"-" + new RemoteResponseException(remoteResponse));
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            // Falls back to the grouped cache; an empty cache surfaces as the
                            // NullPointerException from getMyWatchfaceDaoList, and the network
                            // error t is only logged.
                            getMyWatchfaceDaoList(splitString).subscribe(watchfaceCenters -> {
                               emitter.onNext(watchfaceCenters);
                            }, throwable -> {
                                emitter.onError(throwable);
                                Logger.Companion.info(null, throwable);
                            });
                            Logger.Companion.info("WFM getMyWatchfaceList error", t);
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Online-catalogue variant of getMyWatchfaceList: the request adds the connected device's
     * watch-face version, each center carries its category id and keeps WatchfaceVosDTO items in
     * watchfaceOnlineCenterList, and cached rows also store like. The cache fallback returns
     * centers from getMyWatchfaceDaoList, whose items sit in watchfaceCollectsList and not in
     * watchfaceOnlineCenterList.
     */
    public static  Observable<List<WatchfaceCenter>> getOnlineWatchfaceListCenter(String splitString){
        return  Observable.<List<WatchfaceCenter>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String productFaceId = bindDevice.deviceId;

            try {
                // getConnectDevice is called inside the try, so an exception while building the
                // request is caught and emitted as onError.
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).getOnlineWatchfaceListCenter(productCode, ResourceUtils.getString(R.string.language),DeviceConnectManager.getConnectDevice().getWatchfaceVersion())
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(remoteResponse ->{
                            // As in getMyWatchfaceList, an exception inside this handler is routed
                            // to the error handler and so to the cache fallback.
                            Logger.Companion.info("WFM getOnlineWatchfaceListCenter 1 response:" + remoteResponse.getRows().size());
                            if (remoteResponse.isOk()){
                                List<WatchfaceCenter> watchfaceCenterList = new ArrayList<>();
                                List<WatchfaceCenterOnline> watchFaceOnLineList = remoteResponse.getRows();

                                List<WatchfaceCollects> watchFaceWidgetList = new ArrayList<>();

                                if (watchFaceOnLineList != null && !watchFaceOnLineList.isEmpty()){

                                    for (WatchfaceCenterOnline watchfaceCenterOnline : watchFaceOnLineList){
                                        WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                                        watchfaceCenter.id = watchfaceCenterOnline.id;
                                        watchfaceCenter.name = watchfaceCenterOnline.name;

                                        List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();

                                        List<WatchfaceCenterOnline.WatchfaceVosDTO> watchFaceOnLineItemList = new ArrayList<>();
                                        for (WatchfaceCenterOnline.WatchfaceVosDTO watchfaceVo : watchfaceCenterOnline.watchfaceVos) {

                                            WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                            watchfaceCollects.setBin(watchfaceVo.bin);
                                            // like gets its own column; getMyWatchfaceDaoList does
                                            // not read it back, so centers built from the cache
                                            // carry no like value.
                                            watchfaceCollects.setLike(watchfaceVo.like);

                                            // Id prefix is the category name, which is what
                                            // getMyWatchfaceDaoList groups by when rebuilding
                                            // centers offline.
                                            watchfaceCollects.setId(watchfaceCenterOnline.name + splitString + watchfaceVo.id);//dao对应检索id：信息包名+分隔符+产品名
                                            watchfaceCollects.setName(watchfaceVo.byteSize + splitString + watchfaceVo.binMd5);
                                            watchfaceCollects.setThumbnail(watchfaceVo.thumbnail + splitString+ watchfaceVo.aodThumbnail);
                                            watchfaceCollects.setDeviceType(splitString + productFaceId);
                                            watchfaceCollects.setUserId(userId);

                                            watchfaceCollectsList.add(watchfaceCollects);
                                            watchFaceOnLineItemList.add(watchfaceVo);
                                        }

                                        watchfaceCenter.watchfaceOnlineCenterList = watchFaceOnLineItemList;
                                        watchfaceCenterList.add(watchfaceCenter);
                                        watchFaceWidgetList.addAll(watchfaceCollectsList);
                                    }

                                    // Replaces all cached rows under the key with this catalogue,
                                    // the same cache used by getMyWatchfaceList and
                                    // getOnLineWatchfaceListNew.
                                    DatabaseManager.database().watchfaceLocal().selectAllCollects(userId, splitString + productFaceId).subscribeOn(Schedulers.io()).subscribe(collects -> {
                                        try {
                                            for (WatchfaceCollects entity : collects) {
                                                DatabaseManager.database().watchfaceLocal().deleteCollects(entity).blockingGet();
                                            }
                                            Logger.Companion.info("WFM getOnlineWatchfaceListCenter clear dao ");
                                            DatabaseManager.database().watchfaceLocal().insertCollects(watchFaceWidgetList).blockingGet();
                                            Logger.Companion.info("WFM getOnlineWatchfaceListCenter install dao ");
                                        } catch (Exception e) {
                                            Logger.Companion.info("WFM getOnlineWatchfaceListCenter  dao error ", e);
                                        }
                                    }, t -> {
                                        Logger.Companion.info("WFM getOnlineWatchfaceListCenter  get dao error ", t);
                                    });
                                    Logger.Companion.info("WFM getOnlineWatchfaceListCenter 2 saveData: success " + watchfaceCenterList.size());
                                }
                                // Emits even when the row list was null or empty, in which case
                                // the list is empty and the cache is unchanged.
                                emitter.onNext(watchfaceCenterList);
                            } else {
                                Logger.Companion.info("WFM getOnlineWatchfaceListCenter 2_ error:" + remoteResponse +"-" + new RemoteResponseException(remoteResponse));
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            getMyWatchfaceDaoList(splitString).subscribe(watchfaceCenters -> {
                                emitter.onNext(watchfaceCenters);
                            }, throwable -> {
                                emitter.onError(throwable);
                                Logger.Companion.info(null, throwable);
                            });
                            Logger.Companion.info("WFM getOnlineWatchfaceListCenter error", t);
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches one page of faces for category id starting at startId and emits a single
     * WatchfaceCenter holding every row of the page in watchfaceOnlineList. Transport failures
     * fall back to getMyWatchfaceDaoList.
     */
    public static  Observable<List<WatchfaceCenter>> getOnLineWatchfaceListNew(String splitString, String id, int startId ){
        return  Observable.<List<WatchfaceCenter>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String productFaceId = bindDevice.deviceId;
            try {
                // The request body is built by WatchFaceOnLine.queryByOnlineWatchfaceRequestBody
                // from the category id, the connected device's watch-face version, startId, the
                // fixed value 63 and the language resource; it is logged before sending.
                Map<String, Object> rb = WatchFaceOnLine.queryByOnlineWatchfaceRequestBody(id,DeviceConnectManager.getConnectDevice().getWatchfaceVersion(), startId, 63, ResourceUtils.getString(R.string.language));
                DeviceLogger.info("WFM getOnLineWatchfaceListNew rb：" + rb);
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).getOnlineWatchfaceList2(rb)
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(remoteResponse ->{
                            Logger.Companion.info("WFM getOnLineWatchfaceListNew 1 response:" + remoteResponse.getRows().size());
                            if (remoteResponse.isOk()){
                                List<WatchfaceCenter> watchfaceCenterList = new ArrayList<>();
                                List<WatchFaceOnLine.RowsDTOOn> watchFaceOnLineList = remoteResponse.getRows();

                                List<WatchfaceCollects> watchFaceWidgetList = new ArrayList<>();

                                if (watchFaceOnLineList != null && !watchFaceOnLineList.isEmpty()){

                                    WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                                    // All rows go into one center named after the first row, so
                                    // rows with other names in the same page are still grouped
                                    // under it.
                                    watchfaceCenter.name = watchFaceOnLineList.get(0).name;

                                    List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();
                                    List<WatchFaceOnLine.RowsDTOOn> watchFaceOnLineItemList = new ArrayList<>();

                                    for (WatchFaceOnLine.RowsDTOOn watchFaceOnLine : watchFaceOnLineList) {

                                        WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                        watchfaceCollects.setBin(watchFaceOnLine.bin);
                                        // Each row's own name is the id prefix, so
                                        // getMyWatchfaceDaoList regroups the cached page by row
                                        // name rather than into the single center emitted here.
                                        watchfaceCollects.setId(watchFaceOnLine.name + splitString + watchFaceOnLine.id);//dao对应检索id：信息包名+分隔符+产品名
                                        watchfaceCollects.setName(watchFaceOnLine.byteSize + splitString + watchFaceOnLine.binMd5);
                                        watchfaceCollects.setThumbnail(watchFaceOnLine.thumbnail + splitString+ watchFaceOnLine.aodThumbnail);
                                        watchfaceCollects.setDeviceType(splitString + productFaceId);
                                        watchfaceCollects.setUserId(userId);

                                        watchfaceCollectsList.add(watchfaceCollects);
                                        watchFaceOnLineItemList.add(watchFaceOnLine);
                                    }

                                    watchfaceCenter.watchfaceOnlineList = watchFaceOnLineItemList;
                                    watchfaceCenterList.add(watchfaceCenter);
                                    watchFaceWidgetList.addAll(watchfaceCollectsList);


                                    // Each page replaces every cached row under the key, so after
                                    // paging only the most recently fetched page remains cached.
                                    DatabaseManager.database().watchfaceLocal().selectAllCollects(userId, splitString + productFaceId).subscribeOn(Schedulers.io()).subscribe(collects -> {
                                        try {
                                            for (WatchfaceCollects entity : collects) {
                                                DatabaseManager.database().watchfaceLocal().deleteCollects(entity).blockingGet();
                                            }
                                            Logger.Companion.info("WFM getOnLineWatchfaceListNew clear dao ");
                                            DatabaseManager.database().watchfaceLocal().insertCollects(watchFaceWidgetList).blockingGet();
                                            Logger.Companion.info("WFM getOnLineWatchfaceListNew install dao ");
                                        } catch (Exception e) {
                                            Logger.Companion.info("WFM getOnLineWatchfaceListNew dao error ", e);
                                        }
                                    }, t -> {
                                        Logger.Companion.info("WFM getOnLineWatchfaceListNew get dao error ", t);
                                    });
                                    Logger.Companion.info("WFM getOnLineWatchfaceListNew 2 saveData: success " + watchfaceCenterList.size());
                                }
                                // An empty page emits an empty list without a center and leaves
                                // the cache untouched.
                                emitter.onNext(watchfaceCenterList);
                            } else {
                                Logger.Companion.info("WFM getOnLineWatchfaceListNew 2_ error:" + remoteResponse +"-" + new RemoteResponseException(remoteResponse));
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            getMyWatchfaceDaoList(splitString).subscribe(watchfaceCenters -> {
                                emitter.onNext(watchfaceCenters);
                            }, throwable -> {
                                emitter.onError(throwable);
                                Logger.Companion.info(null, throwable);
                            });
                            Logger.Companion.info("WFM getOnLineWatchfaceListNew", t);
                        });
            } catch (Exception e) {
                Logger.Companion.info("WFM getOnLineWatchfaceListNew", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** 获取表盘列表 */
    public static  Observable<List<WatchfaceCollects>> getOnLineWatchFace(String splitString){
        // Fetches a flat face list for productCode, the configured customer_code and the language,
        // caches each face as a row, and emits those same rows. On transport failure it reads the
        // cache directly rather than through a *DaoList method, emitting the cached rows or the
        // original error t when none exist.
        return  Observable.<List<WatchfaceCollects>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice==null){
                return;
            }
            String productCode = bindDevice.productCode;
            String productFaceId = bindDevice.deviceId;

            try {
                // The request also sends Environment.server().customer_code, which the categorised
                // list endpoints do not take.
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).getOnlineWatchFaceList(productCode, Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(remoteResponse ->{
                            Logger.Companion.info("WFM getOnLineWatchFace 1 response:" + remoteResponse.getRows().size());
                            if (remoteResponse.isOk()){

                                List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();
                                List<WatchFaceOnLine.RowsDTO> rows = remoteResponse.getRows();

                                if (rows != null && !rows.isEmpty()){
                                    List<WatchfaceCollects> watchfaceCenterList = new ArrayList<>();
                                    for (WatchFaceOnLine.RowsDTO row : rows) {
                                        WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                        watchfaceCollects.setBin(row.bin);
                                        // The id prefix before the separator is empty and the name
                                        // column holds the bare binMd5, so this layout differs
                                        // from the one getQJSWatchfaceDaoList and
                                        // getMyWatchfaceDaoList split; the fallback below returns
                                        // these rows without unpacking.
                                        watchfaceCollects.setId(splitString+row.id);
                                        watchfaceCollects.setName(row.binMd5);
                                        watchfaceCollects.setThumbnail(row.thumbnail);
                                        watchfaceCollects.setDeviceType(splitString + productFaceId);
                                        watchfaceCollects.setUserId(userId);
                                        watchfaceCenterList.add(watchfaceCollects);
                                    }
                                    watchfaceCollectsList.addAll(watchfaceCenterList);
                                    // Replaces the cached rows for the key like the other writers;
                                    // the insert reads the same list that is emitted below, on
                                    // another io thread.
                                    DatabaseManager.database().watchfaceLocal()
                                            .selectAllCollects(userId, splitString + productFaceId)
                                            .subscribeOn(Schedulers.io()).subscribe(collects -> {
                                                try {
                                                    for (WatchfaceCollects entity : collects) {
                                                        DatabaseManager.database().watchfaceLocal().deleteCollects(entity).blockingGet();
                                                    }
                                                    Logger.Companion.info("WFM getOnLineWatchFace clear dao ");
                                                    DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollectsList).blockingGet();
                                                    Logger.Companion.info("WFM getOnLineWatchFace install dao ");
                                                } catch (Exception e) {
                                                    Logger.Companion.info("WFM getOnLineWatchFace dao error ", e);
                                                }
                                    }, t -> {
                                        Logger.Companion.info("WFM getOnLineWatchFace get dao error ", t);
                                    });
                                    Logger.Companion.info("WFM getOnLineWatchFace 2 saveData: success " + watchfaceCollectsList.size());
                                }
                                emitter.onNext(watchfaceCollectsList);
                            } else {
                                Logger.Companion.info("WFM getOnLineWatchFace 2_ error:" + remoteResponse +"-" + new RemoteResponseException(remoteResponse));
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            // Runs on the thread that delivered the error, and blockingGet waits
                            // there for the query.
                            List<WatchfaceCollects> cachedCollectsList  = DatabaseManager.database()
                                    .watchfaceLocal()
                                    .selectAllCollects(userId,splitString + productFaceId)
                                    .blockingGet();
                            // Cached rows are emitted exactly as stored, matching the unpacked
                            // layout written above. An empty cache passes the network error t
                            // through, so the subscriber sees the transport failure.
                            if(!cachedCollectsList.isEmpty()){
                                Logger.Companion.info("WFM getOnLineWatchFace 3 networkError load  locality: " + cachedCollectsList.size());
                                emitter.onNext(cachedCollectsList);
                            }else{
                                Logger.Companion.info("WFM getOnLineWatchFace 3_ error:" +t);
                                emitter.onError(t);
                            }
                            Logger.Companion.info("WFM getOnLineWatchFace", t);
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the user's favourite faces and emits them as WatchfaceCollects with each value in
     * its own column, without reading or writing the cache. A failed request emits an empty list,
     * so a network failure and an empty favourites list look the same to subscribers; a non-ok
     * response still ends with RemoteResponseException.
     */
    public static  Observable<List<WatchfaceCollects>> getCollectsWatchFace(){
        return  Observable.<List<WatchfaceCollects>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String productFaceId = bindDevice.deviceId;

            try {
                // The current time in milliseconds is sent as a parameter, so each request carries
                // a different value; there is no observeOn, so the handlers run on the thread that
                // delivers the response.
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).getCollectsWatchFaceList(productCode,String.valueOf(System.currentTimeMillis()),Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .subscribe(remoteResponse ->{
                            if (remoteResponse.isOk()){
                                List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();
                                List<WatchFaceOnLine.RowsDTO> rows =  remoteResponse.getRows();

                                if (rows != null && !rows.isEmpty()){
                                    List<WatchfaceCollects> watchfaceCenterList = new ArrayList<>();
                                    for (WatchFaceOnLine.RowsDTO row : rows) {
                                        WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                        watchfaceCollects.setBin(row.bin);
                                        // Unlike the cached layouts, id, name and deviceType hold
                                        // plain values with no separator, and the numeric byteSize
                                        // is stored as its text form.
                                        watchfaceCollects.setId(row.id);
                                        watchfaceCollects.setName(row.binMd5);
                                        watchfaceCollects.setThumbnail(row.thumbnail);
                                        watchfaceCollects.setDeviceType(productFaceId);
                                        watchfaceCollects.setUserId(userId);
                                        watchfaceCollects.setAodThumbnail(row.aodThumbnail);
                                        watchfaceCollects.setByteSize(""+row.byteSize);
                                        watchfaceCollects.setLike(row.like);
                                        watchfaceCenterList.add(watchfaceCollects);

                                    }

                                    watchfaceCollectsList.addAll(watchfaceCenterList);
                                }
                                emitter.onNext(watchfaceCollectsList);
                            } else {
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            // The failure is logged after the empty list has been emitted.
                            emitter.onNext(new ArrayList<>());
                            Logger.Companion.info("WFM getCollectsWatchFace", t);
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Adds a face to favourites by sending its id with the bound device's productCode,
     * customer_code and language; completes on an ok response and fails otherwise. No retry is
     * applied, so a single transport failure reaches the subscriber. The id is sent as getId
     * returns it: packed for rows from the cache, plain for rows from getCollectsWatchFace.
     */
    public static Completable putCollectsWatchFace(WatchfaceCollects watchfaceCollects) {
        return Completable.create(emitter -> {
            try {
                // The local named deviceId holds the bound device's productCode; a missing bound
                // device throws here and is caught below.
                String deviceId = DeviceBindManager.getBindDevice().productCode;
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).putCollectsWatchFaceList(deviceId, watchfaceCollects.getId(), Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .subscribeOn(Schedulers.io())
                        .subscribe(remoteResponse -> {
                            if (remoteResponse.isOk()) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            Logger.Companion.info("WFM putCollectsWatchFace", t);
                            emitter.onError(t);
                        });
            } catch (Exception e) {
                Logger.Companion.info(null, e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Removes a face from favourites with the same parameters, lack of retry and completion rules
     * as putCollectsWatchFace.
     */
    public static Completable deleteCollectsWatchFace(WatchfaceCollects watchfaceCollects) {
        return Completable.create(emitter -> {
            try {
                String deviceId = DeviceBindManager.getBindDevice().productCode;
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).deleteCollectsWatchFaceList(deviceId, watchfaceCollects.getId(), Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .subscribeOn(Schedulers.io())
                        .subscribe(remoteResponse -> {
                            if (remoteResponse.isOk()) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            Logger.Companion.info(null, t);
                            emitter.onError(t);
                        });
            } catch (Exception e) {
                Logger.Companion.info(null, e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Fetches the category list for productCode and language and emits the server rows unchanged.
     * There is no cache write or cache fallback, so an error after the retries reaches the
     * subscriber as onError.
     */
    public static  Observable<List<WatchfaceCategories>> getOnlineWatchfaceCategoriesList(String splitString){
        return  Observable.<List<WatchfaceCategories>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String productFaceId = bindDevice.deviceId;

            try {
                RetrofitClient.retrofit().create(WatchFaceOnLine.class).getOnlineWatchfaceCategoriesList(productCode, ResourceUtils.getString(R.string.language))
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(remoteResponse ->{
                            // The row count is logged before isOk is checked; an exception thrown
                            // here is routed to the error handler below and emitted as onError.
                            Logger.Companion.info("WFM getOnlineWatchfaceCategoriesList 1 response:" + remoteResponse.getRows().size());
                            if (remoteResponse.isOk()){
                                emitter.onNext(remoteResponse.getRows());
                            } else {
                                Logger.Companion.info("WFM getOnlineWatchfaceCategoriesList 2_ error:" + remoteResponse +"-" + new RemoteResponseException(remoteResponse));
                                emitter.onError(new RemoteResponseException(remoteResponse));
                            }
                        }, t -> {
                            Logger.Companion.info("WFM getOnlineWatchfaceCategoriesList 3_ error:" + t);
                            emitter.onError(t);
                        });
            } catch (Exception e) {
                Logger.Companion.info("WFM getOnlineWatchfaceCategoriesList 4_ error:" + e +"-");
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
