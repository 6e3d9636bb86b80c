/*
 * Supplies the app database by delegating to AppModule, with Dagger's null check throwing if
 * AppModule returns null.
 */
package com.belleria.local.di;

import android.content.Context;

import com.belleria.local.db.BelleRiaDb;

import dagger.internal.Preconditions;


public final class BelleRiaDbFactory {
    public static BelleRiaDb provideBelleRiaDb(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBelleRiaDb(context));
    }
}
