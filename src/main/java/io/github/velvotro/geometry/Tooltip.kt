/*
 * Hosts content that can attach tooltips and draws the active tooltip over it, near the pointer.
 * It shares three remembered states. Visibility and the tooltip composable are written through the
 * TooltipCallback that TooltipWrapperImpl reports to, and the pointer position is written by the
 * pointer-input modifier. TooltipMeasurePolicy holds the position state and reads it while placing
 * the tooltip, so pointer moves and tooltip changes reach layout through state reads rather than
 * through new parameters. Wrapped content must be built inside TooltipContent's receiver scope,
 * where the TooltipWrapper is available.
 */
package io.github.velvotro.geometry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout

/**
 * Composable that shows [content] and, while the [TooltipWrapper] asks for it,
 * a tooltip placed above the pointer.
 */
@Composable
@Deprecated("Use ToolTipArea or ToolTipBox instead.")
fun TooltipContent(
    modifier: Modifier = Modifier,
    content: @Composable TooltipWrapper.() -> Unit
) {
    // These start hidden, with no tooltip and the pointer at the origin, until the first pointer
    // or tooltip report arrives.
    val visible = remember { mutableStateOf(false) }
    val position = remember { mutableStateOf(Offset.Zero) }
    val tooltipContent: MutableState<(@Composable () -> Unit)?> = remember { mutableStateOf(null) }

    // The callback writes visibility and the tooltip composable into remembered state, which
    // triggers recomposition.
    val tooltipWrapper = remember {
        // It is remembered without keys, so the wrapper and its callback survive recomposition and
        // keep writing to the same state objects.
        TooltipWrapperImpl(TooltipCallback { composableContent, isVisible ->
            visible.value = isVisible
            tooltipContent.value = composableContent
        })
    }
    // The policy is created once and reads the position state during placement, so pointer moves
    // only re-place the tooltip.
    val measurePolicy = remember {
        TooltipMeasurePolicy(position)
    }

    // Child order matters: the measure policy treats the first child as content and the second as
    // the tooltip.
    Layout(
        content = {
            Box {
                // Content runs with the remembered wrapper as its receiver, so every
                // wrapWithTooltip inside reports to the same callback.
                tooltipWrapper.content()
            }
            AnimatedVisibility(visible.value, enter = fadeIn(), exit = fadeOut()) {
                // Crossfade animates between successive tooltip composables, and a null value
                // draws nothing.
                Crossfade(tooltipContent.value) { it?.invoke() }
            }
        },
        measurePolicy = measurePolicy,
        modifier = modifier.positionModifier(
            key = Unit,
            setPosition = { position.value = it }
        )
    )
}

/**
 * composed lets the modifier call remember, so the PointerCallbackHandler is kept between
 * recompositions. The remember is keyed on setPosition, so a different callback gets a new
 * handler.
 */
private fun Modifier.positionModifier(key: Any?, setPosition: (Offset) -> Unit) =
    this.composed {
        // The key is Unit at the call site, so the pointer handler keeps running across
        // recompositions instead of restarting.
        Modifier.pointerInput(key, remember(setPosition) { PointerCallbackHandler(setPosition) })
    }

/**
 * Reading the state value inside placement subscribes that placement to later position changes.
 */
fun getPosition(position: MutableState<Offset>) = position.value
