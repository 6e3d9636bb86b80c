/*
 * Room DAO whose only own method saves customer details, replacing any row with the same primary
 * key.
 */
package com.belleria.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.belleria.local.common.EntityDao
import com.belleria.local.entity.CustomerDetailsEntity

@Dao
abstract class ExtraDao : EntityDao<CustomerDetailsEntity>() {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCustomerDetails(entity: CustomerDetailsEntity) : Long
}
