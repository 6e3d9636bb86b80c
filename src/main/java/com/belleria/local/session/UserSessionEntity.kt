/*
 * Room entity for the user_session table. It flattens a Session's login state, language and basic
 * user info into columns and rebuilds the nested objects on read. The login state and auth type
 * are stored as enum names and parsed with valueOf, so a stored name that matches no constant
 * throws when the row is read.
 */
package com.belleria.local.session

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belleria.models.converters.MTEntity
import com.belleria.models.oauth.AuthType
import com.belleria.models.session.BasicUserInfo
import com.belleria.models.session.Language
import com.belleria.models.session.LoginState
import com.belleria.models.session.Session
import timber.log.Timber

@Entity(tableName = "user_session")
data class UserSessionEntity(
		@PrimaryKey(autoGenerate = true)
		@ColumnInfo(name = "user_session_id")
		override val id: Long = 0L,

		@ColumnInfo(name = "language_id")
		val languageId: String? = "en",

		@ColumnInfo(name = "language_name")
		val languageName: String? = "english",

		@ColumnInfo(name = "email")
		val email: String? = "",

		@ColumnInfo(name = "phone")
		val phone: String? = "",

		@ColumnInfo(name = "user_name")
		val userName: String? = "",

		@ColumnInfo(name = "state")
		val state: String = LoginState.INITIALIZED.name,

		@ColumnInfo(name = "auth_type")
		val authType: String = ""
) : MTEntity {

	/**
	 * Rebuilds Language and BasicUserInfo from the flat columns, passing nullable columns through
	 * unchanged.
	 */
	fun toSession(): Session {
		return Session(
				loginState = LoginState.valueOf(state),
				language = Language(
						id = languageId,
						displayName = languageName
				),
				basicUserInfo = BasicUserInfo(
						emailId = email,
						phone = phone,
						name = userName,
						authType = AuthType.valueOf(authType)
				)
		)
	}

	companion object Factory {
		/**
		 * The caller supplies id. A value of 0 lets Room autogenerate the key, and an existing id
		 * keeps that row's key. Every other column is copied from the session, with enums reduced
		 * to their names.
		 */
		fun fromSession(id: Long, session: Session): UserSessionEntity {
			Timber.d("ToSave:$session")
			return UserSessionEntity(
					id = id,
					languageId = session.language.id,
					languageName = session.language.displayName,
					email = session.basicUserInfo.emailId,
					phone = session.basicUserInfo.phone,
					userName = session.basicUserInfo.name,
					state = session.loginState.name,
					authType = session.basicUserInfo.authType.name
			)
		}
	}
}
