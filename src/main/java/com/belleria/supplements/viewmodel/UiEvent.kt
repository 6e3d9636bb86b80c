/*
 * Marker type for inputs that BaseViewModel passes to handleEvent.
 */
package com.belleria.supplements.viewmodel

interface UiEvent
