package io.github.velvotro.geometry

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Allows you to wrap composable with custom tooltip wrapper.
 */
@Deprecated(message = "Use ToolTipArea or ToolTipBox instead.")
interface TooltipWrapper {
    /**
     * Deprecated on the member too, so calls to the extension itself warn.
     */
    @Deprecated(message = "Use ToolTipArea or ToolTipBox instead.")
    fun Modifier.wrapWithTooltip(onTooltip: @Composable () -> Unit): Modifier
}
