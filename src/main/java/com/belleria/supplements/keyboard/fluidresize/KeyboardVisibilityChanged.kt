/*
 * Carries one keyboard visibility change, with content heights after and before the resize.
 */
package com.belleria.supplements.keyboard.fluidresize

data class KeyboardVisibilityChanged(
    val visible: Boolean,
    val contentHeight: Int,
    val contentHeightBeforeResize: Int
)
