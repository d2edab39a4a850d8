/*
 * A thin forwarder: editTooltip hands its arguments to onTooltip unchanged, with isDisplayed
 * passed as isVisible.
 */
package io.github.velvotro.geometry

import androidx.compose.runtime.Composable

/**
 * Passes each tooltip change on to the [callback].
 */
internal class TooltipState(private val callback: TooltipCallback) {
    fun editTooltip(content: @Composable () -> Unit, isDisplayed: Boolean) {
        callback.onTooltip(content, isDisplayed)
    }
}
