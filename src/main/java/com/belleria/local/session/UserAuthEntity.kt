/*
 * Room entity for the user_auth table. It holds one stored OAuth login and converts to and from
 * OAuthToken. The auth type is stored as its enum name and parsed back when the row is read.
 */
package com.belleria.local.session

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belleria.models.converters.MTEntity
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken

@Entity(tableName = "user_auth")
data class UserAuthEntity(

		@PrimaryKey(autoGenerate = true)
		@ColumnInfo(name = "user_auth_id")
		override val id: Long = 0L,

		@ColumnInfo(name = "user_name")
		val userName: String? = null,

		@ColumnInfo(name = "auth_type")
		val authType: String = AuthType.GMAIL.name,

		@ColumnInfo(name = "access_token")
		val accessToken: String? = null,

		@ColumnInfo(name = "refresh_token")
		val refreshToken: String? = null,

		@ColumnInfo(name = "expires_in")
		val expiresIn: Long = 0

) : MTEntity {

	/**
	 * Returns a populated token only when both the access and refresh tokens are stored, and a
	 * default OAuthToken() otherwise. AuthType.valueOf throws if the stored name matches no
	 * constant.
	 */
	fun toOAuthToken(): OAuthToken {
		return if (accessToken != null && refreshToken != null)
			OAuthToken(
					authType = AuthType.valueOf(authType),
					username = userName,
					accessToken = accessToken,
					refreshToken = refreshToken,
					expiresIn = expiresIn
			)
		else
			OAuthToken()
	}

	companion object Factory {
		/**
		 * Maps a token into a new row with id left at 0, so Room autogenerates the key on insert.
		 * The username comes from the parameter, not from the token.
		 */
		fun fromOAuthToken(authType: AuthType,
		                   userName: String?,
		                   authToken: OAuthToken): UserAuthEntity {
			return UserAuthEntity(
					userName = userName,
					authType = authType.name,
					accessToken = authToken.accessToken,
					refreshToken = authToken.refreshToken,
					expiresIn = authToken.expiresIn
			)
		}
	}
}
