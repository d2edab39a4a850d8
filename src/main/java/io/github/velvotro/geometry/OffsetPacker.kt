/*
 * Packs x and y float bits into one Long's high and low halves.
 */
package io.github.velvotro.geometry

object OffsetPacker {
    fun pack(x: Float, y: Float): Point {
        return Point((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffff))
    }
}
