package com.belleria.analytics.moengage

/**
 * One user attribute for MoEngage: the attribute's key (one of the tracker's USER_ATTRIBUTE_*
 * names, or a custom key) and its value.
 */
class MoEngageUserProps(val key: String, val value: String)
