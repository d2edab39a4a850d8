/*
 * Renders TooltipContent in an offscreen 200 by 200 scene at density 1, so dp equal pixels, and
 * drives it with synthetic pointer events. Each check advances the scene clock through pixel,
 * which lets fades finish before a pixel colour is read. The tests cover where the tooltip appears
 * and disappears, its clamping at the top-left corner with the layout size unchanged, and that an
 * event with two pointers does not move it.
 */
package io.github.velvotro.geometry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.scene.ComposeScenePointer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalComposeUiApi::class, InternalComposeUiApi::class)
class TooltipContentTest {
    private val red = Color.Red.toArgb()
    private val white = Color.White.toArgb()
    /**
     * Written by onSizeChanged on TooltipContent's modifier, and read after hovering.
     */
    private var layoutSize = IntSize.Zero
    /**
     * Kept across calls so that frame times only increase within a test.
     */
    private var time = 0L

    // A 100 x 100 white element with a 20 x 20 red tooltip, in a 200 x 200 scene.
    private val scene = ImageComposeScene(200, 200, Density(1f)) {
        TooltipContent(Modifier.onSizeChanged { layoutSize = it }) {
            Box(Modifier.size(100.dp).background(Color.White).wrapWithTooltip {
                Box(Modifier.size(20.dp).background(Color.Red))
            })
        }
    }

    @AfterTest
    fun close() = scene.close()

    /** Renders frames over two seconds so that the fade ends, and reads the pixel at ([x], [y]). */
    private fun pixel(x: Int, y: Int): Int {
        var color = 0
        repeat(20) {
            // The clock is in nanoseconds, so each step is 100 ms.
            time += 100_000_000L
            color = scene.render(time).peekPixels()!!.getColor(x, y)
        }
        return color
    }

    private fun hover(x: Float, y: Float) {
        // Enter comes first, so the pointer is inside the scene before it moves.
        scene.sendPointerEvent(PointerEventType.Enter, Offset(x, y))
        scene.sendPointerEvent(PointerEventType.Move, Offset(x, y))
    }

    @Test
    fun tooltipShowsAbovePointerWhileHovered() {
        // Before any hover, (60, 40) shows the white element.
        assertEquals(white, pixel(60, 40))
        hover(60f, 50f)
        // Centred on x 60 and ending at y 50: it covers 50..69 by 30..49.
        assertEquals(red, pixel(60, 40))
        // (50, 30) is the tooltip's top-left pixel, while (60, 50) and (49, 40) lie just below it
        // and just left of it.
        assertEquals(red, pixel(50, 30))
        assertEquals(white, pixel(60, 50))
        assertEquals(white, pixel(49, 40))
        // Leaving the element hides the tooltip, and the frames rendered afterwards let it fade
        // out.
        scene.sendPointerEvent(PointerEventType.Exit, Offset(150f, 150f))
        assertEquals(white, pixel(60, 40))
    }

    @Test
    fun tooltipStaysInsideTopLeftAndDoesNotEnlargeLayout() {
        hover(4f, 4f)
        // Unclamped, the tooltip would span -6..13 by -16..3. Red at (15, 15) shows it is pushed
        // in to 0..19 on both axes.
        assertEquals(red, pixel(15, 15))
        // The layout keeps the content's 100 by 100 size, so the tooltip does not enlarge it.
        assertEquals(IntSize(100, 100), layoutSize)
    }

    @Test
    fun eventWithTwoPointersDoesNotMoveTooltip() {
        hover(60f, 50f)
        assertEquals(red, pixel(60, 40))
        scene.sendPointerEvent(
            PointerEventType.Move,
            listOf(
                ComposeScenePointer(PointerId(0), Offset(20f, 80f), false),
                ComposeScenePointer(PointerId(1), Offset(80f, 80f), false),
            ),
        )
        assertEquals(red, pixel(60, 40))
        // Had the tooltip followed the first pointer at (20, 80), it would cover 10..29 by 60..79.
        // White at (20, 70) and red at the old spot show that it stayed put.
        assertEquals(white, pixel(20, 70))
    }
}
