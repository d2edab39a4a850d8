/*
 * Listens for pointer events while the calling coroutine stays active and passes the pointer
 * position to the callback on each enter or move event. Other event types are ignored.
 */
package io.github.velvotro.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.isActive

import kotlin.coroutines.coroutineContext

internal class PointerCallbackHandler(
    private val callback: (Offset) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The outer coroutine context is captured so the loop can stop once the pointer input
        // coroutine is cancelled.
        val context = coroutineContext
        awaitPointerEventScope {
            while (context.isActive) {
                val event = awaitPointerEvent()
                when (event.type) {
                    PointerEventType.Enter, PointerEventType.Move -> {
                        // Events with more than one change, such as multi-touch, do not call the
                        // callback.
                        if (event.changes.size == 1) {
                            callback(event.changes[0].position)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
