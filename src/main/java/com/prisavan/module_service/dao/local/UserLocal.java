package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The signed-in user, keyed by id.
 */
public interface UserLocal {

    Completable insert(User user);

    Completable delete(List<User> users);

    Single<List<User>> selectAll();

    /**
     * Fails with EmptyResultSetException when no user has this id.
     */
    Single<User> find(long id);

    /**
     * The first stored user; fails with EmptyResultSetException when none is stored.
     */
    Single<User> selectFirst();
}
