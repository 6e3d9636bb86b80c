/*
 * Room DAO that reads the newest sessionState row and writes changes back to it.
 */
package com.belleria.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.belleria.local.common.EntityDao
import com.belleria.local.session.UserSessionEntity

@Dao
abstract class SessionStateDao : EntityDao<UserSessionEntity>() {

    /**
     * The newest row is chosen by rowId; null when the table is empty.
     */
    @Query("SELECT * FROM sessionState ORDER BY rowId DESC LIMIT 1")
    abstract suspend fun getSession() : UserSessionEntity?

    @Update
    abstract suspend fun updateSession(session : UserSessionEntity)
}
