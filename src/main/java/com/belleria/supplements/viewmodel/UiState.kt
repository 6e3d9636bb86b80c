/*
 * Marker type for screen state held in BaseViewModel's StateFlow.
 */
package com.belleria.supplements.viewmodel

interface UiState
