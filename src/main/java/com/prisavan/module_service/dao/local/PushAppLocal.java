package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.PushApp;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Apps whose notifications a product can show, cached per product code.
 */
public interface PushAppLocal {

    Completable insert(List<PushApp> pushApps);

    Single<List<PushApp>> select(String productCode);
}
