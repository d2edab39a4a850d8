/*
 * Wraps a Double as an Angle, printed as the bare number.
 */
package io.github.velvotro.geometry

@JvmInline
value class Degrees(val degrees: Double) : Angle {
    override fun toString(): String = degrees.toString()
}
