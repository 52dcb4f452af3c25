package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The access token of the signed-in user, keyed by userId.
 */
public interface TokenLocal {

    Completable insert(Token token);

    Completable delete(List<Token> tokens);

    Single<List<Token>> selectAll();

    Single<Token> selectFirst();
}
