/*
 * Lays out a content child and an optional second tooltip child. The layout takes the content's
 * size. The tooltip is drawn above the position that getPosition gives for the shared
 * MutableState, centred horizontally on it and clamped to the layout area.
 */
package io.github.velvotro.geometry

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places the content at the origin and the optional tooltip above the pointer position.
 */
internal class TooltipMeasurePolicy(
    private val position: MutableState<Offset>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measureChildren(measurables, constraints)
        val content = placeables.first
        val tooltip = placeables.second
        // The tooltip never enlarges the layout; only the content decides its size.
        val width = content.width
        val height = content.height
        return layout(width, height) {
            placeTooltip(content, tooltip, constraints, position)
        }
    }

    private fun MeasureScope.measureChildren(
        measurables: List<Measurable>,
        constraints: Constraints
    ): Pair<Placeable, Placeable?> {
        // Measure content here
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // At least one child is required, since an empty list throws here. Relaxing the minimums
        // to zero lets children be smaller than the parent.
        val content = measurables[0].measure(childConstraints)

        // Measure Tooltip Here
        val tooltip = if (measurables.size == 2) measurables[1].measure(childConstraints) else null
        return content to tooltip
    }

    private fun Placeable.PlacementScope.placeTooltip(
        content: Placeable,
        tooltip: Placeable?,
        constraints: Constraints,
        tooltipPosition: MutableState<Offset>,
    ) {
        content.placeRelative(0, 0)
        if (tooltip != null) {
            // Example: with x=110, a tooltip 40 wide and maxWidth 120, 110-20=90 is capped to 80.
            // If the tooltip is wider than maxWidth, the cap goes negative and the final clamp to
            // 0 wins.
            val xPosition = (getPosition(tooltipPosition).x.toInt() - (tooltip.width / 2))
                .coerceAtMost(constraints.maxWidth - tooltip.width).coerceAtLeast(0)
            // A zIndex of 1 draws the tooltip over the content. Near the top edge, y clamps to 0
            // and the tooltip may cover the pointer.
            tooltip.placeRelative(
                x = xPosition,
                // y - height of it will be placed above the pointer
                y = (getPosition(tooltipPosition).y.toInt() - tooltip.height).coerceAtLeast(0),
                zIndex = 1.0f
            )
        }
    }
}
