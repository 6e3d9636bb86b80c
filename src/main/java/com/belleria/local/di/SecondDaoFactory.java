/*
 * Returns the ApplicationStateDao for a given database through AppModule, so the database must
 * exist first, for example from BelleRiaDbFactory; a null result throws.
 */
package com.belleria.local.di;

import com.belleria.local.dao.ApplicationStateDao;
import com.belleria.local.db.BelleRiaDb;

import dagger.internal.Preconditions;


public final class SecondDaoFactory {
    public static ApplicationStateDao provideSecondDao(BelleRiaDb db) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationStateDao(db));
    }
}
