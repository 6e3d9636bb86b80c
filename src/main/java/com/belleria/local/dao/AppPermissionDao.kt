/*
 * Room DAO that reads the appPermission table.
 */
package com.belleria.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.belleria.local.common.EntityDao
import com.belleria.local.entity.AppPermissionEntity

@Dao
abstract class AppPermissionDao : EntityDao<AppPermissionEntity>() {

    /**
     * Because of LIMIT 1 the list holds at most one row, however many rows are stored.
     */
    @Query("SELECT * FROM appPermission LIMIT 1")
    abstract suspend fun getAll() : List<AppPermissionEntity>?

}
