/*
 * Converts between the two Angle forms, Radians and Degrees, and uses them for circle geometry. A
 * length and an angle become an Offset, an Offset becomes a Polar, and an arcsine yields both
 * matching angles. Every conversion uses the same pi/180 factor, and both toOffset overloads end
 * in toOffsetRadians. Sums and halves always come back as Degrees, and two Path helpers take an
 * Offset in place of separate x and y.
 */
package io.github.velvotro.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

/**
 * Radians pass through unchanged, and degrees are scaled by pi/180, so 180 degrees becomes pi.
 */
private fun Angle.toRadians(): Double = when (this) {
    is Radians -> radians
    is Degrees -> degrees * (PI / 180.0)
}

/**
 * Inverse of toRadians: radians are divided by pi/180, so pi becomes 180.
 */
fun Angle.toDegrees(): Double = when (this) {
    is Radians -> radians / (PI / 180.0)
    is Degrees -> degrees
}

/**
 * Returns an [Offset] at this distance from the origin in the direction of the given [Degrees].
 */
fun Float.toOffset(angle: Degrees): Offset {
    // Degrees are scaled to radians inline with the same factor toRadians uses, so 90 degrees at
    // length 2 gives (0, 2).
    return toOffsetRadians(angle.degrees * (PI / 180.0))
}

/**
 * x is length times cosine and y is length times sine, computed in Double and then narrowed to
 * Float. Because Compose's y axis points down, positive angles turn clockwise on screen.
 */
private fun Float.toOffsetRadians(radians: Double): Offset {
    val x = (this.toDouble() * cos(radians)).toFloat()
    val y = (this.toDouble() * sin(radians)).toFloat()
    return Offset(x, y)
}

/**
 * Calculates a point on a circle around the origin. Gives an Offset which represents
 * where this point would be on the circle, ie if it was drawn later.
 *
 * Note that the length to the point is this value, and regardless of the angle,
 * we only go to a place that is the same length as this.
 */
fun Float.toOffset(angle: Angle): Offset {
    return toOffsetRadians(angle.toRadians())
}

/**
 * Both properties convert to radians on every read, so Degrees(180) gives cosine -1.
 */
val Angle.cosine: Double get() = cos(toRadians())
val Angle.sine: Double get() = sin(toRadians())

/**
 * The sum is always returned as Degrees, even when both operands are Radians.
 */
infix operator fun Angle.plus(other: Angle): Angle {
    // Both operands go through toDegrees, so pi plus pi/2 radians gives Degrees(270).
    return Degrees(toDegrees() + other.toDegrees())
}

infix fun Angle.half(by: Float): Angle {
    // The result is always this angle divided by two, in Degrees.
    return Degrees(toDegrees() / 2.0)
}

/**
 * Converts this [Offset] to a [Polar] made of its distance from the origin and
 * its angle in [Radians].
 */
fun Offset.toPolar(): Polar {
    val distance = getDistance()
    // A zero-length offset has no direction, so the angle is fixed at 0 rather than dividing by
    // zero.
    if (distance == 0.0f) {
        return Polar(0.0f, Radians(0.0))
    }
    // acos only yields 0..pi, and negating it for negative y extends the range to -pi..pi; (0, -1)
    // gives -pi/2.
    var angle: Float = acos(x / distance)
    if (y < 0.0f) {
        angle = -angle
    }
    return Polar(distance, Radians(angle.toDouble()))
}

fun arcsinPair(opposite: Float, hypotenuse: Float): Pair<Float, Float> {
    // The supplement of the asin result has the same sine. Opposite 1 with hypotenuse 2 gives pi/6
    // and 5pi/6.
    val angle1 = asin(opposite / hypotenuse)
    // PI is a Double, so the supplement is narrowed back to Float to match the first angle from
    // the Float asin.
    val angle2 = PI - angle1
    return Pair(angle1, angle2.toFloat())
}

/**
 * These let Offsets from toOffset drive a Path directly.
 */
fun Path.moveToOffset(offset: Offset) {
    moveTo(offset.x, offset.y)
}

fun Path.lineToOffset(offset: Offset) {
    lineTo(offset.x, offset.y)
}
