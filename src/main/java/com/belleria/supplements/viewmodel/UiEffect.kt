/*
 * Marker type for one-off effects that BaseViewModel sends through a channel.
 */
package com.belleria.supplements.viewmodel

interface UiEffect
