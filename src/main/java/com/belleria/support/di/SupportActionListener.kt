/*
 * Declares two accessors that return a channel mode and an approved partner.
 */
package com.belleria.support.di

interface SupportActionListener {

    fun getChannelMode():  String

    fun getApprovedPartner():  String
}
