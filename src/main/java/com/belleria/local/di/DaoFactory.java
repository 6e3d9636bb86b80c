/*
 * Takes an already built database and returns its AppPermissionDao through AppModule, throwing if
 * AppModule yields null instead of a DAO.
 */
package com.belleria.local.di;

import com.belleria.local.dao.AppPermissionDao;
import com.belleria.local.db.BelleRiaDb;

import dagger.internal.Preconditions;


public final class DaoFactory {
    public static AppPermissionDao provideDao(BelleRiaDb db) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppPermissionDao(db));
    }
}
