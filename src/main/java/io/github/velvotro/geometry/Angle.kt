package io.github.velvotro.geometry

/**
 * Sealed interface for an angle. Must be subclassed by [Radians] or [Degrees].
 */
sealed interface Angle
