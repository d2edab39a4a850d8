/*
 * Opens a desktop window whose content sits inside TooltipContent and shows six coloured boxes in
 * a row, each wrapped so that hovering it shows a white "Box n" label.
 */
package io.github.velvotro.geometry.example

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import io.github.velvotro.geometry.RadialPoints
import io.github.velvotro.geometry.TooltipContent

/** A window of boxes in hues spread around the colour wheel; hovering one names it above the pointer. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "TooltipContent example") {
        // The lambda runs with TooltipWrapper as its receiver, which is what makes wrapWithTooltip
        // callable on the boxes below.
        TooltipContent {
            Row(Modifier.padding(20.dp), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                // defaultRadialOffsets(6) yields six colours, so index runs 0..5 and the labels
                // read Box 1 to Box 6.
                RadialPoints.defaultRadialOffsets(6).forEachIndexed { index, color ->
                    Box(Modifier.size(60.dp).background(color).wrapWithTooltip {
                        BasicText("Box ${index + 1}", Modifier.background(Color.White).padding(4.dp))
                    })
                }
            }
        }
    }
}
