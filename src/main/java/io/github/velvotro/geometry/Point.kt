package io.github.velvotro.geometry

/**
 * Two floats in one value: x's raw bits in the high 32 bits and y's in the low 32 bits.
 */
@JvmInline
value class Point(val packedValue: Long)
