/*
 * Room DAO that saves application state rows and reads back the newest row for a customer, either
 * whole or as three status columns.
 */
package com.belleria.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belleria.local.common.EntityDao
import com.belleria.local.entity.ApplicationStateEntity
import com.belleria.local.entity.ApplicationStateMinimum

@Dao
abstract class ApplicationStateDao : EntityDao<ApplicationStateEntity>() {

    /**
     * The highest rowId wins, so the row inserted last for the customer is returned, or null when
     * there is none.
     */
    @Query("SELECT * FROM applicationState WHERE customerId = :customerId ORDER BY rowId DESC LIMIT 1")
    abstract suspend fun getApplicationState(customerId : String) : ApplicationStateEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertState(entity: ApplicationStateEntity) : Long

    /**
     * The selected column names must match ApplicationStateMinimum's property names for Room to
     * fill it.
     */
    @Query("SELECT applicationStatus,creditLineStatus,applicationStatusCode from applicationState where customerId = :customerId ORDER BY rowId DESC LIMIT 1")
    abstract suspend fun getMinimumState(customerId: String) : ApplicationStateMinimum?


}
