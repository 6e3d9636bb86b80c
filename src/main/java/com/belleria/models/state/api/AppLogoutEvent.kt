/*
 * Plain data holder with one optional source string that defaults to null.
 */
package com.belleria.models.state.api

data class AppLogoutEvent(val source:String?=null)
