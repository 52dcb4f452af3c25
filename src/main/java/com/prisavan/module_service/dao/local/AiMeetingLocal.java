package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.AiMeeting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * AI meeting records, newest first.
 */
public interface AiMeetingLocal {

    /** Inserts, or replaces the row with the same id. */
    Completable insert(AiMeeting aiMeeting);

    Single<List<AiMeeting>> select(long userId, String userInfoId, String deviceId);

    Completable delete(AiMeeting aiMeeting);

    Completable delete(List<AiMeeting> aiMeetings);
}
