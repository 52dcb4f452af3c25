/*
 * Declares the local persistence contract for custom watch faces and their collect records. Every
 * call returns an RxJava Single or Completable, so nothing runs until a caller subscribes.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.bean.WatchfaceCollects;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface WatchfaceLocal {
    // 获取自定义表盘列表
    Single<List<Watchface>> selectAll(String userId, String deviceId);

    // 根据id查询表盘
    Single<Watchface> select(int id, String deviceId, String userId);

    Single<Long> insert(Watchface watchface);

    Completable update(Watchface watchface);

    Completable delete(Watchface watchface);

    /**
     * Takes device id before user id, as selectCollects does, while selectAll takes user id first.
     */
    Single<List<WatchfaceCollects>> selectAllCollects(String deviceId, String userId);

    Single<WatchfaceCollects> selectCollects(String deviceId, String userId, String watchfaceId);

    Completable insertCollects(WatchfaceCollects watchfaceCollects);

    Completable deleteCollects(WatchfaceCollects watchfaceCollects);

    /**
     * Overload of insertCollects that writes a whole list in one Completable.
     */
    Completable insertCollects(List<WatchfaceCollects> watchfaceCollectsList);
    Completable updateLike(String userId,String deviceId, String watchfaceId, boolean like);
}
