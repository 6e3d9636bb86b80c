/*
 * Room row for one app permission, tagged with a customer id, with conversions to and from
 * AppPermissionModel.
 */
package com.belleria.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belleria.models.converters.MTEntity
import com.belleria.models.customerdata.AppPermissionModel

@Entity(tableName = "appPermission")
data class AppPermissionEntity(
    @PrimaryKey(autoGenerate = true)
    override val id : Long = 0,
    val customerId : String? = "default",
    val name : String? = null,
    val min : String? = null,
    val max : String? = null,
    val type : String? = null
) : MTEntity {

    companion object {
        /**
         * id is left at 0, so Room assigns a new key on insert.
         */
        fun fromModel(customerId : String? ,appPermissionModel: AppPermissionModel) = AppPermissionEntity(
            customerId = customerId,
            name = appPermissionModel.name,
            min = appPermissionModel.min,
            max = appPermissionModel.max,
            type = appPermissionModel.type
        )
    }

    /**
     * Drops id and customerId; the arguments are passed by position in constructor order.
     */
    fun toPermissionModel() = AppPermissionModel(name,min,max,type)    // Return Model Class
}
