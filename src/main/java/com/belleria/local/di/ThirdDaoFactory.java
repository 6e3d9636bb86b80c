/*
 * Hands back the CustomerDao that AppModule derives from the supplied database, with Dagger's
 * check rejecting a null DAO.
 */
package com.belleria.local.di;

import com.belleria.local.dao.CustomerDao;
import com.belleria.local.db.BelleRiaDb;

import dagger.internal.Preconditions;


public final class ThirdDaoFactory {
    public static CustomerDao provideThirdDao(BelleRiaDb db) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomerDao(db));
    }
}
