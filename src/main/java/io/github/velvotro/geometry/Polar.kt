package io.github.velvotro.geometry

/**
 * An offset in polar form: its [distance] from the origin and its [angle].
 */
data class Polar(val distance: Float, val angle: Radians)
