package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The old values of the thread context elements of [context], kept in fold order by
 * prepareThreadContext so updateThreadContext can restore them.
 */
class ThreadState(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField
    val values = arrayOfNulls<Any?>(size)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    @JvmField
    var i = 0
}
