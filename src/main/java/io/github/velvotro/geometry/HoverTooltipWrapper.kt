/*
 * Builds a modifier that tells a shared tooltip state to show the given content when the pointer
 * enters the element and to hide it when the pointer leaves. A pointer-input loop turns Enter and
 * Exit events into calls that flip a remembered hover marker. The marker stops repeated Enter or
 * Exit events from sending duplicate edits. A disposable effect also hides the tooltip when the
 * modifier leaves composition.
 */
package io.github.velvotro.geometry

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Hover tooltip wrapper allow you to render tooltip on pointer hover.
 *
 * @param [tooltipState] receives the tooltip content when the pointer enters or leaves
 *
 * @see TooltipState
 */
internal class HoverTooltipWrapper(private val tooltipState: TooltipState) : TooltipWrapper {
    override fun Modifier.wrapWithTooltip(onTooltip: @Composable () -> Unit): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        // Non-null while the tooltip is shown. Only whether it is null is ever read, so the stored
        // Enter object serves just as a marker.
        var hoverState by remember { mutableStateOf<HoverInteraction.Enter?>(null) }

        fun showTooltip() {
            if (hoverState == null) {
                val interaction = HoverInteraction.Enter()
                tooltipState.editTooltip(content = onTooltip, isDisplayed = true)
                hoverState = interaction
            }
        }

        fun hideTooltip() {
            if (hoverState != null) {
                tooltipState.editTooltip(content = onTooltip, isDisplayed = false)
                hoverState = null
            }
        }

        // The key is the remembered source, which never changes, so onDispose runs only on leaving
        // composition. This covers removal while the pointer is still hovering, when no Exit event
        // arrives.
        DisposableEffect(interactionSource) {
            onDispose {
                tooltipState.editTooltip(content = onTooltip, isDisplayed = false)
            }
        }

        Modifier.pointerInput(interactionSource) {
            coroutineScope {
                val currentContext = currentCoroutineContext()
                val outerScope = this
                // Collect hover events and show/hide tooltips on hover enter/exit.
                awaitPointerEventScope {
                    while (currentContext.isActive) {
                        val event = awaitPointerEvent()

                        when (event.type) {
                            // The launch goes through the outer scope because the event scope
                            // restricts suspension. UNDISPATCHED makes the non-suspending
                            // showTooltip finish before the next event is awaited. Other event
                            // types, such as Move, are ignored.
                            PointerEventType.Enter -> outerScope.launch(start = CoroutineStart.UNDISPATCHED) {
                                showTooltip()
                            }

                            PointerEventType.Exit -> outerScope.launch(start = CoroutineStart.UNDISPATCHED) {
                                hideTooltip()
                            }
                        }
                    }
                }
            }
        }
    }
}
