/*
 * Empty base type that bounds the config a TrackingProvider may accept.
 */
package com.belleria.analytics.core;

public abstract class ConfigProvider {}
