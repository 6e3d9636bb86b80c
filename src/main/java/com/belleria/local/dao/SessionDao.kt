package com.belleria.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.belleria.local.common.EntityDao
import com.belleria.local.session.UserAuthEntity

@Dao
abstract class SessionDao : EntityDao<UserAuthEntity>() {

    /**
     * Returns the id of the most recently inserted session row, or null when the table is empty.
     */
    @Query("SELECT sessionId FROM userSession ORDER BY rowId DESC LIMIT 1")
    abstract suspend fun getSessionId() : String?

    /**
     * Returns the same newest row as getSessionId, or null when the table is empty.
     */
    @Query("SELECT * FROM userSession ORDER BY rowId DESC LIMIT 1")
    abstract suspend fun getSession() : UserAuthEntity?
}
