/*
 * An angle stored as a raw radian value, wrapped as an inline value class.
 */
package io.github.velvotro.geometry

@JvmInline
value class Radians(val radians: Double) : Angle
