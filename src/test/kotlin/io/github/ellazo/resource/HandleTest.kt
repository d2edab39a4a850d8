/*
 * Checks that a ManagedResource can be passed where a Handle is expected and comes back as the
 * same object.
 */
package io.github.ellazo.resource

import kotlin.test.Test
import kotlin.test.assertSame

class HandleTest {
    private fun pass(handle: Handle): Handle = handle

    @Test
    fun managedResourceIsPassedAsHandle() {
        val resource = object : ManagedResource {}
        assertSame<Any>(resource, pass(resource))
    }
}
