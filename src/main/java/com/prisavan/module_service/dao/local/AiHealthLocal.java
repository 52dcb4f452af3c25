package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.AiHealth;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * AI health analysis results, newest first.
 */
public interface AiHealthLocal {

    /** Inserts, or replaces the row with the same id. */
    Completable insert(AiHealth aiHealth);

    Single<List<AiHealth>> select(long userId, String userInfoId, String deviceId);

    /** Results whose time falls on today (local time). */
    Single<List<AiHealth>> getTodayData(long userId, String userInfoId, String deviceId);
}
