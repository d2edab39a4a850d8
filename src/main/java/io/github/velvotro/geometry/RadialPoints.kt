package io.github.velvotro.geometry

import androidx.compose.ui.graphics.Color

/**
 * Helper object for building colors whose hues are spread evenly around the color wheel.
 */
object RadialPoints {

    /**
     * The centre arguments become saturation and lightness, so each must lie in 0..1.
     */
    fun defaultRadialOffsets(
        points: Int,
        centerX: Float = 0.5f,
        centerY: Float = 0.5f
    ): List<Color> {
        return radialOffsets(points, centerX, centerY)
    }

    private fun radialOffsets(
        points: Int,
        saturation: Float,
        lightness: Float
    ): List<Color> {
        // The hues step evenly from 0. With 4 points they are 0, 90, 180 and 270. Zero or negative
        // points give an empty list.
        val radialInterval = 360f / points
        return buildList {
            for (i in 0 until points) {
                add(Color.hsl(radialInterval * i, saturation, lightness))
            }
        }
    }

}
