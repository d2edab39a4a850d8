package io.github.velvotro.geometry

/**
 * Wraps composables with a [HoverTooltipWrapper] that reports to the [callback].
 */
internal class TooltipWrapperImpl(callback: TooltipCallback) :
    TooltipWrapper by HoverTooltipWrapper(TooltipState(callback))
