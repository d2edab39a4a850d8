/*
 * Passes the position of the last change in every pointer event to update until the calling
 * coroutine is cancelled.
 */
package io.github.velvotro.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Continuously collect hover positions
 */
internal suspend fun PointerInputScope.collectHoverPositions(update: (Offset) -> Unit) {
    // Read outside the event scope, because that restricted scope cannot call this suspend
    // function.
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        while (currentContext.isActive) {
            val event = awaitPointerEvent()

            update(event.changes.last().position)
        }
    }
}
