package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.AiHealth;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * AI health analysis results.
 */
public interface AiHealthLocal {

    /** Inserts, or replaces the row with the same id. */
    Completable insert(AiHealth aiHealth);

    /** Oldest first: the detail shows the last as the newest; the list sorts for itself. */
    Single<List<AiHealth>> select(long userId, String userInfoId, String deviceId);

    /** Results whose time falls on today (local time). */
    Single<List<AiHealth>> getTodayData(long userId, String userInfoId, String deviceId);
}
