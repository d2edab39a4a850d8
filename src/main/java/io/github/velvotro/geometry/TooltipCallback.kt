/*
 * A single-method callback that carries each tooltip change; as a fun interface it accepts a
 * lambda.
 */
package io.github.velvotro.geometry

import androidx.compose.runtime.Composable

/**
 * Told which tooltip to show and whether it is visible.
 */
internal fun interface TooltipCallback {
    fun onTooltip(content: @Composable () -> Unit, isVisible: Boolean)
}
