/*
 * Tests the geometry helpers: angle conversion and arithmetic, points on a circle, polar form, the
 * arcsine pair, the Path helpers, Offset packing and the hue lists from RadialPoints. Floating
 * results are compared within eps, since pi-based conversions are rarely exact in Double or Float.
 */
package io.github.velvotro.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import kotlin.math.PI
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class GeometryTest {
    private val eps = 1e-5

    @Test
    fun angleArithmetic() {
        // Degrees passes through toDegrees unchanged, so exact equality works here.
        assertEquals(180.0, Degrees(180.0).toDegrees())
        assertEquals(180.0, Radians(PI).toDegrees(), eps)
        assertEquals(-1.0, Degrees(180.0).cosine, eps)
        assertEquals(1.0, Radians(PI / 2).sine, eps)
        // Two Radians operands still sum to Degrees: 180 plus 90 gives 270.
        val sum = Radians(PI) + Radians(PI / 2)
        assertTrue(sum is Degrees)
        assertEquals(270.0, sum.degrees, eps)
        assertEquals(Degrees(45.0), Degrees(90.0) half 3f)
        // Radians input also comes back halved in Degrees, so pi gives 90.
        assertEquals(90.0, (Radians(PI) half 2f).toDegrees(), eps)
        assertEquals("90.0", Degrees(90.0).toString())
    }

    @Test
    fun pointOnCircle() {
        // 90 degrees has cosine 0 and sine 1, so length 2 lands at (0, 2).
        val up = 2f.toOffset(Degrees(90.0))
        assertEquals(0f, up.x, 1e-5f)
        assertEquals(2f, up.y, 1e-5f)
        // Radians takes the Angle overload; pi has cosine -1, which gives (-2, 0).
        val left = 2f.toOffset(Radians(PI) as Angle)
        assertEquals(-2f, left.x, 1e-5f)
        assertEquals(0f, left.y, 1e-5f)
    }

    @Test
    fun polarForm() {
        // A 3-4-5 triangle gives distance 5. acos(3/5) is about 0.9273 and is negated because y is
        // negative.
        val polar = Offset(3f, -4f).toPolar()
        assertEquals(5f, polar.distance)
        assertEquals(-0.9272952, polar.angle.radians, eps)
        assertEquals(PI / 2, Offset(0f, 1f).toPolar().angle.radians, eps)
        // The zero offset takes the early return, with angle 0.
        assertEquals(Polar(0f, Radians(0.0)), Offset.Zero.toPolar())
    }

    @Test
    fun arcsinGivesBothAngles() {
        val (first, second) = arcsinPair(1f, 2f)
        assertEquals(PI / 6, first.toDouble(), eps)
        assertEquals(5 * PI / 6, second.toDouble(), eps)
    }

    @Test
    fun pathFollowsOffsets() {
        val path = Path()
        path.moveToOffset(Offset(1f, 2f))
        path.lineToOffset(Offset(5f, 8f))
        // The bounds span the two visited points: left 1, top 2, right 5, bottom 8.
        assertEquals(Rect(1f, 2f, 5f, 8f), path.getBounds())
    }

    @Test
    fun packKeepsEachHalf() {
        // 1f is 0x3F800000 and -2f is 0xC0000000.
        assertEquals(0x3F800000_C0000000uL.toLong(), OffsetPacker.pack(1f, -2f).packedValue)
    }

    @Test
    fun huesStepEvenlyAroundTheWheel() {
        // Four hues 90 degrees apart, at saturation 1 and lightness 0.5, give red, (0.5, 1, 0),
        // cyan and (0.5, 0, 1). Comparing ARGB ints ignores float differences smaller than one
        // 8-bit step.
        val colors = RadialPoints.defaultRadialOffsets(4, 1f, 0.5f)
        val expected = listOf(Color.Red, Color(0.5f, 1f, 0f), Color.Cyan, Color(0.5f, 0f, 1f))
        assertEquals(expected.map { it.toArgb() }, colors.map { it.toArgb() })
        // The defaults give saturation and lightness 0.5.
        assertEquals(Color(0.75f, 0.25f, 0.25f).toArgb(), RadialPoints.defaultRadialOffsets(1).single().toArgb())
        // A count of zero yields an empty list.
        assertEquals(emptyList(), RadialPoints.defaultRadialOffsets(0))
    }
}
